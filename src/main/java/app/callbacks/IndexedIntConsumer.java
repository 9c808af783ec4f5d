package app.callbacks;

import android.view.KeyEvent;

import com.wd.games.WDLobbyActivity;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import androidx.viewpager.widget.ViewPager;

/**
 * One listener class serves two targets, chosen by kind. Kind 0 needs a WDLobbyActivity and every
 * other kind needs a WrapContentViewPager; a mismatch throws ClassCastException in onPageSelected.
 */
public final class IndexedIntConsumer extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public IndexedIntConsumer(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int value) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                // The retry count is stored globally before the tab bar refresh, so the refresh
                // sees the new value.
                AIOApplication.retryCount = value;
                WDLobbyActivity activity = (WDLobbyActivity) target;
                int oldIndex = WDLobbyActivity.INITIAL_STATE;
                activity.updateTabBarVisibility();
                break;
            default:
                ((WrapContentViewPager) target).requestLayout();
                break;
        }
    }
}
