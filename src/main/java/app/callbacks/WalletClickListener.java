/*
 * Hides the wallet screen's overlay view on a tap. Index 0 and every other index do the same
 * thing, so the index given at construction does not change the outcome.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.WalletActivity;

public final class WalletClickListener implements View.OnClickListener {
    private final int index;
    private final WalletActivity activity;

    public WalletClickListener(WalletActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.overlayView.setVisibility(View.GONE);
                break;
            default:
                activity.overlayView.setVisibility(View.GONE);
        }
    }
}
