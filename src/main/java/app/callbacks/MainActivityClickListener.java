/*
 * Handles taps on the main screen, with the action chosen by the index given at construction.
 * Actions include opening the profile, deposit and withdraw screens, toggling the side drawers,
 * running the exit or logout popup, opening two external links, going to the lobby, and opening
 * the loyalty program. Indices 6 and 7 fill the shared popup with logout text, and index 5 later
 * reads that title to tell a logout confirmation from a plain exit. The listener reads and writes
 * the activity's public views and fields directly.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.wd.games.DepositActivityNew;
import com.wd.games.EditProfileActivity;
import com.wd.games.MainActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.util.AIOApplication;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; 12, 13 and any value outside 0 to 13 all open the loyalty
     * program.
     */
    private final int index;
    private final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Intent intent = new Intent(activity.activityContext, EditProfileActivity.class);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent);
                break;
            case 1:
                Intent intent2 = new Intent(activity.activityContext, DepositActivityNew.class);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent2);
                break;
            case 2:
                // Toggle the start drawer
                boolean startDrawerOpen = activity.drawerLayout.isDrawerOpen(8388611);
                // 8388611 is the value of Gravity.START. If there is no start drawer, the else branch
                // runs.
                if (startDrawerOpen) {
                    activity.drawerLayout.closeDrawer(8388611);
                } else {
                    activity.drawerLayout.openDrawer(8388611);
                }
                break;
            case 3:
                // Toggle the end drawer
                boolean endDrawerOpen = activity.drawerLayout.isDrawerOpen(8388613);
                // 8388613 is the value of Gravity.END. If there is no end drawer, the else branch runs.
                if (endDrawerOpen) {
                    activity.drawerLayout.closeDrawer(8388613);
                } else {
                    activity.drawerLayout.openDrawer(8388613);
                }
                break;
            case 4:
                // Only visibility changes here; the popup's title and texts stay as set until
                // indices 6 or 7 overwrite them.
                activity.exitPopup.setVisibility(View.GONE);
                break;
            case 5:
                // The popup title decides what the confirm tap means. "Confirm Logout", set by
                // indices 6 and 7, unsubscribes the user's channel and opens sign-up. Any other
                // title treats the tap as confirming a back press.
                String vStrTitle = activity.exitConfirmTitle.getText().toString();
                if (vStrTitle.equalsIgnoreCase("Confirm Logout")){
                    // The channel name is "user-" followed by the stored user id; for example, id
                    // 42 gives "user-42". Unsubscribing only affects a channel subscribed under
                    // that same name.
                    activity.pusherClient.unsubscribe("user-"+AIOApplication.getUserId(activity.activityContext));
                    activity.openSignUp();
                }else{
                    activity.onBackPressed();
                }
                break;
            case 6:
                // Both logout entries fill the shared popup the same way and close every open
                // drawer before the popup shows.
                activity.okText.setText(activity.activityContext.getResources().getString(StringResources.txt_logout));
                activity.exitConfirmTitle.setText("Confirm Logout");
                activity.exitConfirmMessage.setText("Do you really want to logout?");
                activity.exitPopup.setVisibility(View.VISIBLE);
                activity.drawerLayout.closeDrawers();
                break;
            case 7:
                activity.okText.setText(activity.activityContext.getResources().getString(StringResources.txt_logout));
                activity.exitConfirmTitle.setText("Confirm Logout");
                activity.exitConfirmMessage.setText("Do you really want to logout?");
                activity.exitPopup.setVisibility(View.VISIBLE);
                activity.drawerLayout.closeDrawers();
                break;
            case 8:
                Intent intent3 = new Intent(activity.activityContext, WithdrawCashActivity1.class);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent3);
                break;
            case 9:
                  // Hands the URL to whichever app handles ACTION_VIEW for it.
                  activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/profile.php?id=10000000000000")));
                break;
            case 10:
                  activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://t.me/example_support")));
                break;
            case 11:
                // Going home first resets shared app state: the current screen becomes Home and
                // retryCount is set to 5. Then the drawers close, and the sports tabs lose their
                // selection and get black text for both selected and unselected states.
                AIOApplication.currentScreen = "Home";
                AIOApplication.retryCount = 5;
                activity.drawerLayout.closeDrawers();
                activity.sportsTabLayout.setTabTextColors(activity.activityContext.getResources().getColor(ColorIds.black),activity.activityContext.getResources().getColor(ColorIds.black));
                activity.sportsTabLayout.selectTab(null);
                Intent intent4 = new Intent(activity.activityContext, WDLobbyActivity.class);
                // The extras ask the lobby for page 5 and mark the launch as coming from deep
                // linking.
                intent4.putExtra("lobby_navigate_to_page", 5);
                intent4.putExtra("is_coming_from_deeplinking", true);
                intent4.addFlags(335544320);
                AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent4);
                break;
            case 12:
                activity.openLoyaltyProgram();
                break;
            case 13:
                activity.openLoyaltyProgram();
                break;
            default:
                activity.openLoyaltyProgram();
        }
    }
}
