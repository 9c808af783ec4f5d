package app.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wd.games.DepositActivityNew;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DepositActivityNew activity;

    public KeyboardLayoutListener(DepositActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int defaultInt = DepositActivityNew.DEFAULT_INT;
        DepositActivityNew activity = this.activity;
        activity.getClass();
        Rect r = new Rect();
        activity.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.rootView.getHeight();

        // The keyboard height is the root height minus the bottom of the visible frame. Example:
        // height 2000 and r.bottom 1200 give 800, which exceeds 2000 × 0.15 = 300, so the web view
        // becomes 1200 tall.
        int keypadHeight = screenHeight - r.bottom;

        // Shrink the web view while the soft keyboard covers more than 15% of the screen.
        if (activity.paymentWebView.getVisibility() == View.VISIBLE) {
            int oldHeight = activity.paymentWebView.getLayoutParams().height;
            if (keypadHeight > screenHeight * 0.15) {
                activity.paymentWebView.getLayoutParams().height = screenHeight - keypadHeight;
            } else {
                // The full height comes back once the keyboard closes or drops to 15% or less.
                activity.paymentWebView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // The LayoutParams are changed in place, which does not relayout by itself, so a
            // layout pass is requested explicitly, only on a change: every layout pass calls this
            // listener again, so an unconditional request relaid the screen without end.
            if (activity.paymentWebView.getLayoutParams().height != oldHeight)
            activity.paymentWebView.requestLayout();
        }
    }
}
