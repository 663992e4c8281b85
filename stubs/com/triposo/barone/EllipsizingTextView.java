/*
 * Stand-in for the outside library class com.triposo.barone.EllipsizingTextView, which no package
 * registry serves: a TextView that ends overlong text with an ellipsis, within its maxLines.
 */
package com.triposo.barone;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizingTextView extends TextView
{
	public EllipsizingTextView( Context context )
	{
		this( context, null );
	}

	public EllipsizingTextView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setEllipsize( TextUtils.TruncateAt.END );
	}
}
