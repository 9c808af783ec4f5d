/*
 * Click handler for OnboardActivity whose index picks the action. Indexes 0 and 1 both open
 * SignUpActivity, store aio_completed_onboarding as true in shared preferences and finish the
 * onboarding screen. Any other index advances the carousel by one page.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.storage.prefs.SharedPrefsManager;

import com.wd.games.OnboardActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.util.AIOApplication;

public final class OnboardClickListener implements View.OnClickListener {
    public final OnboardActivity activity;
    public final int index;

    public OnboardClickListener(OnboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.index;
        Intent intent;
        if (kind == 0) {
            intent = new Intent(this.activity, SignUpActivity.class);
            this.activity.startActivity(intent);
            AIOApplication app = AIOApplication.instance;
            // SharedPrefsManager.getInstance is called with the activity before the static
            // putBoolean, and both happen after sign-up is started and before finish().
            SharedPrefsManager.getInstance(this.activity);
            SharedPrefsManager.putBoolean("aio_completed_onboarding", true);
            this.activity.finish();
        } else if (kind == 1) {
            intent = new Intent(this.activity, SignUpActivity.class);
            this.activity.startActivity(intent);
            AIOApplication app = AIOApplication.instance;
            SharedPrefsManager.getInstance(this.activity);
            SharedPrefsManager.putBoolean("aio_completed_onboarding", true);
            this.activity.finish();
        } else {
            OnboardActivity onboard = this.activity;
            // updatePageIndicators receives the next page number, and the pager then moves to
            // currentPage as read after that call, so the pager follows whatever that call leaves
            // in currentPage.
            onboard.updatePageIndicators(onboard.currentPage + 1);
            this.activity.carouselPager.setCurrentItem(this.activity.currentPage);
        }
    }
}
