package androidx.appcompat.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.betby.HomeFragment;

/**
 * The app's touch listeners that the build merged into this package; kind picks the screen.
 * 6: a touch on HomeFragment's page takes the focus from the search box and closes the keyboard.
 * The touch is never consumed, so the page still scrolls.
 */
public final class y1_2 implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public y1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 6: {
                HomeFragment fragment = (HomeFragment) owner;
                if (fragment.searchEdit.hasFocus()) {
                    fragment.searchEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }
}
