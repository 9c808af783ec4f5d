/*
 * Reapplies the fixed visibility flags 5894 to the held decor view whenever a visibility change
 * reports bit 4 cleared; otherwise it does nothing.
 */
package app.storage.prefs;

import android.view.View;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {

    public final View decorView;

    public ImmersiveModeListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        if ((i & 4) == 0) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}
