/*
 * Robolectric test of the about screen, opened through the start screen's about button. It checks
 * the first two text views of the layout against the app name and the about text. It then clicks
 * each button in turn and inspects the toast, the started intents or the finishing state.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.MailTo;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutShowsTheAppAndItsButtonsSendFeedbackOpenTheWebPageAndClose() {
		AboutActivity about = open(startApp(), R.id.main_about_button, AboutActivity.class);
		// The layout root is the first child of android.R.id.content, and the test relies on name
		// and text being its first two children.
		ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app().getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
		assertEquals(app().getString(R.string.about_text), ((TextView) content.getChildAt(1)).getText().toString());

		about.findViewById(R.id.about_feedback_button).performClick();
		assertEquals(app().getString(R.string.about_send_feedback_toast), ShadowToast.getTextOfLatestToast());
		// Feedback starts a chooser that wraps a SENDTO mail intent, and the mailto data of that
		// intent is parsed to check the recipient and the subject.
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		MailTo mailTo = MailTo.parse(mail.getDataString());
		assertEquals("support@mail.example", mailTo.getTo());
		assertEquals(app().getString(R.string.about_send_feedback_email_subject), mailTo.getSubject());

		about.findViewById(R.id.about_homepage_button).performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(app().getString(R.string.homepage_url), page.getDataString());

		// isFinishing turns true as soon as finish is called, so no lifecycle step is needed.
		about.findViewById(R.id.about_close_button).performClick();
		assertTrue(about.isFinishing());
	}
}
