package app.callbacks;

import android.view.View;

import com.wd.games.AIOActivity;

/**
 * Only the FULLSCREEN bit (4) is tested. Once 5894 is applied, the next callback has that bit set,
 * so the flags are not re-applied in a loop.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public SystemUiVisibilityListener(View view) {
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int noFlags = AIOActivity.NO_FLAGS;
        // Re-apply the immersive full-screen flags once the system bars come back.
        if ((visibility & 4) == 0) {
            // 5894 is 0x1706: IMMERSIVE_STICKY | LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION |
            // LAYOUT_FULLSCREEN | FULLSCREEN | HIDE_NAVIGATION.
            view.setSystemUiVisibility(5894);
        }
    }
}
