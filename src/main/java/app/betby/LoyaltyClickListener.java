/*
 * Handles taps on the loyalty privileges screen, choosing by mode number: open the profile's
 * contact URL, start the deposit screen, close the screen, or toggle a busy flag.
 */
package app.betby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wd.games.DepositActivityNew;
import com.wd.games.LoyaltyProgramActivity;
import com.wd.games.util.AIOApplication;

public final class LoyaltyClickListener implements View.OnClickListener  {
    public final int action;
    public final LoyaltyPrivilegesFragment fragment;

    public LoyaltyClickListener(LoyaltyPrivilegesFragment loyaltyPrivilegesFragment, int i) {
        this.action = i;
        this.fragment = loyaltyPrivilegesFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LoyaltyPrivilegesFragment loyaltyPrivilegesFragment = this.fragment;
        switch (i) {
            case 0: {
                // The fragment's adapter field holds the LoyaltyProgramActivity, which serves as
                // the Context for starting activities.
                Context activity = (LoyaltyProgramActivity) loyaltyPrivilegesFragment.adapter;
                // Nothing opens when the loyalty profile has no URL; when it has one, the URL is
                // opened with an ACTION_VIEW intent.
                if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                    String whatsappUrl = AIOApplication.loyaltyProfile.getLlwhatsappurl();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(whatsappUrl));
                    activity.startActivity(intent);
                }
                return;
            }
            case 1: {
                Context loyaltyProgramActivity = (LoyaltyProgramActivity) loyaltyPrivilegesFragment.adapter;
                loyaltyProgramActivity.startActivity(new Intent(loyaltyProgramActivity, DepositActivityNew.class));
                return;
            }
            case 2:
                ((LoyaltyProgramActivity) loyaltyPrivilegesFragment.adapter).finish();
                return;
            default:
                // Any other mode flips AIOApplication.isBusy (true becomes false, false becomes
                // true), and in both cases marks the fragment as visible to the user.
                if (AIOApplication.isBusy) {
                    AIOApplication.isBusy = false;
                    loyaltyPrivilegesFragment.setUserVisibleHint(true);
                    return;
                }
                AIOApplication.isBusy = true;
                loyaltyPrivilegesFragment.setUserVisibleHint(true);
                return;
        }
    }
}
