/*
 * Keeps the OnboardActivity start button enabled only while the watched compound button is
 * checked, and disables it again when it is unchecked.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.wd.games.OnboardActivity;

public final class OnboardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final OnboardActivity activity;

    public OnboardCheckedListener(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked)
            this.activity.startButton.setEnabled(true);
        else {
            this.activity.startButton.setEnabled(false);
        }
    }
}
