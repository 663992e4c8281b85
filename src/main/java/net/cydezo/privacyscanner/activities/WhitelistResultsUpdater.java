/*
 * Runs on the UI thread with a non-empty whitelist. It wraps the list in a WhitelistAdapter,
 * stores that adapter in resultAdapter, sets it as the list adapter and then dismisses the loading
 * dialog.
 */
package net.cydezo.privacyscanner.activities;

import java.util.List;

class WhitelistResultsUpdater implements Runnable {

    final WhitelistLoader loader;
    final List list;

    WhitelistResultsUpdater(WhitelistLoader loader, List list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public void run() {
        this.loader.activity.resultAdapter = new WhitelistAdapter(this.loader.activity.activity, this.list);
        this.loader.activity.setListAdapter(this.loader.activity.resultAdapter);
        // The dialog is dismissed only after the adapter is set, so it covers the screen until the
        // list is filled.
        this.loader.dialog.dismiss();
    }

}
