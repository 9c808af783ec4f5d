/*
 * Acts as the main lobby screen: it builds the side-drawer menus, a five-tab strip, the wallet and
 * loyalty header, and a confirm popup shared by exit and logout, and it keeps a Pusher realtime
 * connection for the user. onCreate opens the connection and wires every view. onPause
 * unsubscribes the per-user channel, and onDestroy unsubscribes again and disconnects. A drawer
 * tap reaches onNavigationItemSelected, which picks a target by the item's title; for lobby pages
 * it also sets AIOApplication.retryCount, which getPageTitle later reads to title the lobby.
 * onStart and onStop register and unregister with EventBus so sticky wallet events refresh the
 * balance, and onResume refreshes the balance, the pending-withdrawal badge and
 * AIOApplication.currentScreen.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshReadReceiptAcknowledgement;
import com.wd.games.model.LoyaltyProfileData;
import com.wd.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.wd.games.model.NavigationItemModel;
import com.wd.games.transaction.TransactionHistory;
import com.wd.games.util.AIOApplication;

import com.pusher.client.Pusher;

import com.pusher.client.connection.ConnectionState;

import java.util.ArrayList;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.Drawables;
import app.callbacks.MainActivityClickListener;
import app.callbacks.StringResources;
import app.callbacks.MainActivityResponseCallback;
import app.callbacks.PusherConnectionListener;
import app.callbacks.FeatureFlags;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;

import app.events.BusEvent;

import app.network.ApiClient;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui2.BankAndNavigationAdapter;
import app.ui2.NavigationListener;

import listeners.TabSelectedListener;

import tasks.BackgroundInitTask;

import com.pusher.client.PusherOptions;

import app.storage.prefs.SharedPrefsManager;

/**
 * Implements NavigationListener, and both drawer adapters are built with this activity as
 * activityContext. Several checks use getClass() and instanceof, so subclasses run this same setup
 * and report their own class names.
 */
public class MainActivity extends AIOActivity implements NavigationListener {
    public DrawerLayout drawerLayout;
    /**
     * Set to this at the start of onCreate and used as the Context for intents, resources and the
     * AIOApplication helpers; the static helpers reach it through their activity argument.
     */
    public MainActivity activityContext;
    public RecyclerView navigationRecycler, profileNavigationRecycler;
    /**
     * Main drawer list with six fixed entries, plus up to two loyalty entries when the loyalty
     * feature is on.
     */
    public final ArrayList<NavigationItemModel> navigationItems = new ArrayList<>();
    /**
     * Three footer entries, passed as the second list to both drawer adapters.
     */
    public final ArrayList<NavigationItemModel> secondary = new ArrayList<>();
    public BankAndNavigationAdapter navigationAdapter, profileNavigationAdapter;
    /**
     * Static, so it is shared across instances; it is only ever set to true here, when "Spin
     * Wheel" is chosen and just before the lobby opens on page 5.
     */
    public static boolean spinWheelRequested = false;
    public TabLayout sportsTabLayout;
    /**
     * Account drawer list: fourteen fixed entries, and sixteen when both loyalty entries are
     * added.
     */
    public final ArrayList<NavigationItemModel> accountNavigationItems = new ArrayList<>();
    public final ArrayList<JoshAllWithdrawalTransactionsResponseData> placeholderItems = new ArrayList<>();
    public final ArrayList<JoshAllWithdrawalTransactionsResponseData> placeholderItems2 = new ArrayList<>();
    public ImageView aioIcon, addBalanceIcon, logoutIcon;
    public ConstraintLayout loyaltyLayout, walletLayout;
    public LinearLayout ratingStarsLayout, profileDetailsLayout;
    public AppCompatImageView loyaltyHeaderImage, userLoyaltyLevelImage, profilePicImage;
    public TextView exitConfirmTitle, exitConfirmMessage, cancelText, appVersionText, okText, cashValueText, logoutText;
    public CardView profilePicCard;
    public View exitPopup;
    public AppCompatTextView userNameText;
    public RelativeLayout pendingWithdrawLayout;
    public TextView withdrawMsgText;
    /**
     * Created in onCreate and used again in onPause and onDestroy, so those callbacks rely on
     * onCreate having run first.
     */
    public Pusher pusherClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity's setup runs before this screen builds anything on top of it.
        super.onCreate(savedInstanceState);
        activityContext = this;

        // The setting wd.pusher.url points the client at another server, e.g. ws://127.0.0.1:port.
        java.net.URI pusherUrl = java.net.URI.create(System.getProperty("wd.pusher.url", "wss://ws.pusher.example:443"));
        // With the default URI, the host is ws.pusher.example, TLS is on because the scheme is
        // "wss", and 443 is used for both the plain and the secure port; a "ws" URI turns TLS off
        // and keeps its own port.
        pusherClient = new Pusher("wd-games", new PusherOptions().setHost(pusherUrl.getHost()).setUseTLS("wss".equals(pusherUrl.getScheme()))
                .setWsPort(pusherUrl.getPort()).setWssPort(pusherUrl.getPort()));

        // ConnectionState.ALL makes the listener receive every connection state change rather than
        // a single one.
        pusherClient.connect(new PusherConnectionListener(this, 0), ConnectionState.ALL);

        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(LayoutIds.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        profileDetailsLayout = findViewById(ViewIds.profile_details_ll);
        profilePicCard = findViewById(ViewIds.profile_pic_cv);
        ratingStarsLayout = findViewById(ViewIds.rating_lpm_ll);
        loyaltyHeaderImage = findViewById(ViewIds.loyalty_header_iv);
        userLoyaltyLevelImage = findViewById(ViewIds.user_lp_level);
        userNameText = findViewById(ViewIds.user_name_lp);
        profilePicImage = findViewById(ViewIds.profile_pic_iv);
        loyaltyLayout = findViewById(ViewIds.loyalty_rl);
        exitPopup = findViewById(ViewIds.exit_popup);
        cancelText = findViewById(ViewIds.txt_cancel);
        okText = findViewById(ViewIds.txt_ok);
        exitConfirmTitle = findViewById(ViewIds.label_confirm_exit);
        exitConfirmMessage = findViewById(ViewIds.label_confirm_exit_msg);
        aioIcon = findViewById(ViewIds.aio_icon);
        addBalanceIcon = findViewById(ViewIds.icon_add_bg);
        logoutIcon = findViewById(ViewIds.img_logout);
        cashValueText = findViewById(ViewIds.txt_cash_value);
        walletLayout = findViewById(ViewIds.layout_wallet);
        logoutText = findViewById(ViewIds.logout_text);
        pendingWithdrawLayout = findViewById(ViewIds.pending_withdraw);
        withdrawMsgText = findViewById(ViewIds.withdrawal_msg);

        ImageView rummyIcon = findViewById(ViewIds.label_rummy);
        // Each clickable view gets its own MainActivityClickListener with this activity and an
        // integer code; across onCreate, the codes 0 to 14 are each used exactly once.
        rummyIcon.setOnClickListener(new MainActivityClickListener(this, 11));
        loyaltyHeaderImage.setOnClickListener(new MainActivityClickListener(this, 12));
        profileDetailsLayout.setOnClickListener(new MainActivityClickListener(this, 13));
        userLoyaltyLevelImage.setOnClickListener(new MainActivityClickListener(this, 14));
        profilePicCard.setOnClickListener(new MainActivityClickListener(this, 0));
        walletLayout.setOnClickListener(new MainActivityClickListener(this, 1));
        aioIcon.setOnClickListener(new MainActivityClickListener(this, 2));
        addBalanceIcon.setOnClickListener(new MainActivityClickListener(this, 3));
        cancelText.setOnClickListener(new MainActivityClickListener(this, 4));
        okText.setOnClickListener(new MainActivityClickListener(this, 5));

        drawerLayout = findViewById(ViewIds.my_drawer_layout);
        navigationRecycler = findViewById(ViewIds.navigation_rv);
        profileNavigationRecycler = findViewById(ViewIds.profile_navigation_rv);

        RecyclerView usesTermsRecycler = findViewById(ViewIds.uses_terms_rv);

        appVersionText = findViewById(ViewIds.app_version);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            String versionName = pInfo.versionName;
            // If versionName is "2.1" and versionCode is 21, the resource's placeholder receives
            // "2.1(21)", or "QA 2.1(21)" when FeatureFlags.enabledFlag is set.
            if (!FeatureFlags.enabledFlag)
                appVersionText.setText(activityContext.getResources().getString(StringResources.version, versionName + "(" + versionCode + ")"));
            else
                appVersionText.setText(activityContext.getResources().getString(StringResources.version, "QA " + versionName + "(" + versionCode + ")"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info cannot be read, the version label is hidden instead of showing a
            // partial value.
            appVersionText.setVisibility(View.GONE);
        }

        logoutText.setOnClickListener(new MainActivityClickListener(this, 6));

        logoutIcon.setOnClickListener(new MainActivityClickListener(this, 7));

        // Titles added here must match the strings tested in onNavigationItemSelected, because
        // items are dispatched by title and not by position.
        navigationItems.add(new NavigationItemModel(Drawables.sidebar_home_icon, "HOME"));
        navigationItems.add(new NavigationItemModel(Drawables.sidebar_sportsbook_icon, "SPORTSBOOK"));
        navigationItems.add(new NavigationItemModel(Drawables.sidebar_sportsexchange_icon, "EXCHANGE"));
        navigationItems.add(new NavigationItemModel(Drawables.sidebar_livecasino_icon, "LIVE CASINO"));
        navigationItems.add(new NavigationItemModel(Drawables.sidebar_casino_icon, "CASINO"));
        navigationItems.add(new NavigationItemModel(Drawables.sidebar_promotions_icon, "PROMOTIONS"));

        // The loyalty entries appear only when AIOApplication.pendingValue equals "yes" in any
        // letter case; a null value counts as off.
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equalsIgnoreCase("yes"))
            navigationItems.add(new NavigationItemModel(DrawableRes.loyalty_program_sidebar_icon, "Loyalty Program"));
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equalsIgnoreCase("yes")) {
            // The VIP Manager entry also needs a non-null link on the loyalty profile, which is
            // the same link onNavigationItemSelected opens.
            if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null)
                navigationItems.add(new NavigationItemModel(DrawableRes.whatsapp_icon, "Your VIP Manager"));
        }

        secondary.add(new NavigationItemModel(Drawables.sidebar_tc_icon, "About Us"));
        secondary.add(new NavigationItemModel(Drawables.sidebar_policy_icon, "Privacy Policy"));
        secondary.add(new NavigationItemModel(Drawables.sidebar_policy_icon, "Responsible Gaming"));

        // Order of this list: Account, Deposit, Withdraw, the optional VIP Manager, Transaction
        // History, Payment History, the optional Loyalty Program, and then the fixed tail.
        accountNavigationItems.add(new NavigationItemModel(Drawables.account_icon, "Account"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_deposit_icon, "Deposit"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_withdraw_icon, "Withdraw"));

        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equalsIgnoreCase("yes")) {
            if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null)
                accountNavigationItems.add(new NavigationItemModel(DrawableRes.whatsapp_white, "Your VIP Manager"));
        }

        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_transaction_icon, "Transaction History"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.txn_history_icon, "Payment History"));

        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equalsIgnoreCase("yes"))
            accountNavigationItems.add(new NavigationItemModel(DrawableRes.loyalty_program_sidebar_icon, "Loyalty Program"));

        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_game_history_icon, "Game History"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.txn_history_icon, "Bonus History"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_profile_icon, "My Profile"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_profile_icon, "Change Password"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.faq_icon, "FAQs"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_verification_icon, "Verification"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.email_white_icon, "Contact Us"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.headphone_icon, "Support"));
        accountNavigationItems.add(new NavigationItemModel(Drawables.sidebar_transaction_icon, "Usage & Terms"));
        // Both adapters receive the same secondary list, so the footer entries appear under both
        // the main and the account menus.
        navigationAdapter = new BankAndNavigationAdapter(activityContext, navigationItems, secondary);

        com.google.android.gms.internal.firebase_auth_api.AppHelpers.setLinearLayout(1, navigationRecycler);
        navigationRecycler.setAdapter(navigationAdapter);

        profileNavigationAdapter = new BankAndNavigationAdapter(activityContext, accountNavigationItems, secondary);

        com.google.android.gms.internal.firebase_auth_api.AppHelpers.setLinearLayout(1, profileNavigationRecycler);
        profileNavigationRecycler.setAdapter(profileNavigationAdapter);
        // The pending-withdrawal banner gets click code 8; onResume decides whether the banner is
        // visible.
        pendingWithdrawLayout.setOnClickListener(new MainActivityClickListener(this, 8));

        sportsTabLayout = findViewById(ViewIds.main_sports_sliding_tabs);
        // Tab order matters: index 0 to 4 is Live Casino, Casino, Exchange, Sportsbook and
        // Aviator, which matches the getTabIconRes positions and the retryCount values that
        // getPageTitle maps to the same titles.
        TabLayout.Tab firstTab = sportsTabLayout.newTab();
        firstTab.setText("Live Casino");
        firstTab.setIcon(getTabIconRes(0));
        sportsTabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = sportsTabLayout.newTab();
        secondTab.setText("Casino");
        secondTab.setIcon(getTabIconRes(1));
        sportsTabLayout.addTab(secondTab);

        TabLayout.Tab thirdTab = sportsTabLayout.newTab();
        thirdTab.setText("Exchange");
        thirdTab.setIcon(getTabIconRes(2));
        sportsTabLayout.addTab(thirdTab);

        TabLayout.Tab forthTab = sportsTabLayout.newTab();
        forthTab.setText("Sportsbook");
        forthTab.setIcon(getTabIconRes(3));
        sportsTabLayout.addTab(forthTab);

        TabLayout.Tab fifthTab = sportsTabLayout.newTab();
        fifthTab.setText("Aviator");
        fifthTab.setIcon(getTabIconRes(4));
        sportsTabLayout.addTab(fifthTab);

        // Selected and unselected tab text are both black, so only the white indicator and the
        // icons mark the chosen tab.
        sportsTabLayout.setSelectedTabIndicatorColor(activityContext.getResources().getColor(ColorIds.white));
        sportsTabLayout.setTabTextColors(activityContext.getResources().getColor(ColorIds.black), activityContext.getResources().getColor(ColorIds.black));
        sportsTabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));

        AppCompatImageView whatsappIcon = findViewById(ViewIds.img_facebook);
        AppCompatImageView telegramIcon = findViewById(ViewIds.img_telegram);

        // These two social icons get click codes 9 and 10.
        whatsappIcon.setOnClickListener(new MainActivityClickListener(this, 9));
        telegramIcon.setOnClickListener(new MainActivityClickListener(this, 10));

        // Uses the same pendingValue check as the menu entries; when it is on, the loyalty header,
        // the name, the profile picture and the stars are shown.
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equalsIgnoreCase("yes")) {
            loyaltyLayout.setVisibility(View.VISIBLE);
            loyaltyHeaderImage.setVisibility(View.VISIBLE);
            LoyaltyProfileData profileData = AIOApplication.loyaltyProfile;

            userNameText.setText(AIOApplication.getUsername(activityContext));

            SharedPrefsManager.getInstance(activityContext);
            // getInstance is called before the static preferences field is read, and its return
            // value is ignored. Glide shows the dummy picture until the stored profile URL
            // finishes loading.
            Glide.with(activityContext).load(SharedPrefsManager.preferences.getString("aoi_userprofileurl", "")).placeholder(activityContext.getResources().getDrawable(DrawableRes.dummy_profile_pic)).into(profilePicImage);

            // Both level images load from the same URL with a bronze placeholder; if the URL is
            // null, they keep whatever the layout defines.
            if (AIOApplication.loyaltyProfile.getLoyaltylevelimage() != null) {
                Glide.with(activityContext).load(AIOApplication.loyaltyProfile.getLoyaltylevelimage()).placeholder(activityContext.getResources().getDrawable(DrawableRes.bronze_lp)).into(userLoyaltyLevelImage);

                Glide.with(activityContext).load(AIOApplication.loyaltyProfile.getLoyaltylevelimage()).placeholder(activityContext.getResources().getDrawable(DrawableRes.bronze_lp)).into(loyaltyHeaderImage);
            }


            // For level 2 out of a total of 5, the loop adds two yellow stars followed by three
            // transparent ones; a total of zero or less adds no stars.
            int rating = profileData.getLoyaltylevel() ;
            int totalRating = AIOApplication.loyaltyProfile.getLlTotalLevel();

            for (int i = 0; i < totalRating; i++) {
                ImageView starImageView = new ImageView(this);
                if (i < rating) {
                    starImageView.setImageResource(DrawableRes.star_lp_yellow);
                } else {
                    starImageView.setImageResource(DrawableRes.star_lp_transparent);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Add margin to the left of each star except the first one
                if (i != 0) {
                    // setMargins takes pixels, so the gap between stars is 4 px and does not scale
                    // with screen density.
                    params.setMargins(4, 0, 0, 0);
                }

                starImageView.setLayoutParams(params);

                ratingStarsLayout.addView(starImageView);
            }
        } else {
            // With loyalty off, the header block and its image are removed from layout entirely
            // rather than just made invisible.
            loyaltyLayout.setVisibility(View.GONE);
            loyaltyHeaderImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The event is logged before teardown so it appears even if a later step throws.
        AppLogger.logEvent("Pusher", "Destroyed");

        super.onDestroy();

        // The channel name is "user-" plus the stored user id, so id 42 gives "user-42". onPause
        // builds the same name.
        pusherClient.unsubscribe("user-" + AIOApplication.getUserId(activityContext));
        pusherClient.disconnect();
    }

    /**
     * Static so it can be called with any MainActivity; it builds the same deep-link intent that
     * the drawer uses for lobby pages, with the page number as the only variable.
     */
    public static void navigateToLobbyPage(MainActivity activity, int page) {
        Intent intent = new Intent(activity.activityContext, WDLobbyActivity.class);
        intent.putExtra("lobby_navigate_to_page", page);
        intent.putExtra("is_coming_from_deeplinking", true);
        // CLEAR_TOP brings back an existing lobby by finishing the activities above it, instead of
        // stacking a second lobby.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AIOApplication.startActivityWithoutAnimation(activity.activityContext, intent);
    }

    @Override
    public void onNavigationItemSelected(NavigationItemModel item) {
        // Handle navigation item click based on the selected item
        drawerLayout.closeDrawers();
        // Titles are compared ignoring case, so "Home" and "HOME" both match; a title with no
        // matching branch only closes the drawers.
        if (item.getTitle().equalsIgnoreCase("Loyalty Program")) {
            //Open Loyalty Program Page
            openLoyaltyProgram();
        } else if (item.getTitle().equalsIgnoreCase("Your VIP Manager")) {
            // The link is checked again because the loyalty profile may have changed since the
            // menu was built.
            if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                Intent whatsapp_link = new Intent(Intent.ACTION_VIEW);
                whatsapp_link.setData(Uri.parse(AIOApplication.loyaltyProfile.getLlwhatsappurl()));

                startActivity(whatsapp_link);
            }
        } else if (item.getTitle().equalsIgnoreCase("HOME")) {
            // Setting retryCount to 5 makes getPageTitle return "Home" for the lobby; Live Casino
            // sets 0 the same way.
            AIOApplication.currentScreen = "Home";
            AIOApplication.retryCount = 5;
            Intent intent = new Intent(activityContext, WDLobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 5);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("CASINO")) {
            Intent intent = new Intent(activityContext, WDLobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 1);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("LIVE CASINO")) {
            AIOApplication.retryCount = 0;
            Intent intent = new Intent(activityContext, WDLobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 0);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("PROMOTIONS")) {
            Intent intent = new Intent(activityContext, PromotionsActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Spin Wheel")) {
            // The static flag is set before the lobby starts, so it is already true by the time
            // the lobby can read it.
            spinWheelRequested = true;

            Intent intent = new Intent(activityContext, WDLobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 5);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("SPORTSBOOK")) {
            Intent intent = new Intent(activityContext, WDLobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 3);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("EXCHANGE")) {
            Intent intent = new Intent(activityContext, WDLobbyActivity.class);
            intent.putExtra("lobby_navigate_to_page", 2);
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Game History")) {
            Intent intent = new Intent(activityContext, GameHistoryActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Referral")) {
            Intent intent = new Intent(activityContext, GameHistoryActivity.class);
            intent.putExtra("raf", "raf");
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Support")) {
            Intent intent = new Intent(activityContext, ChatWidgetActivity.class);
            intent.putExtra("support", "support");
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Logout")) {
            // Reuses the exit popup: the OK label, title and message are replaced with logout text
            // before the popup is shown.
            okText.setText(activityContext.getResources().getString(StringResources.txt_logout));
            exitConfirmTitle.setText("Confirm Logout");
            exitConfirmMessage.setText("Do you really want to logout?");
            exitPopup.setVisibility(View.VISIBLE);
        } else if (item.getTitle().equalsIgnoreCase("Contact Us")) {
            Intent intent = new Intent(activityContext, ContactWDActivity.class);
            // The stored phone number is passed along so the contact screen receives it as the
            // "mobilenumber" extra.
            intent.putExtra("mobilenumber", AIOApplication.getUserPhoneNumber(activityContext));
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Privacy Policy")) {
            Intent intent = new Intent(activityContext, PrivacyPolicyActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Terms & Conditions")) {
            Intent intent = new Intent(activityContext, TermsAndConditionsActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Transaction History")) {
            Intent intent = new Intent(activityContext, TransactionHistory.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("My Profile")) {
            Intent intent = new Intent(activityContext, EditProfileActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Change Password")) {
            Intent intent = new Intent(activityContext, ChangePasswordActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Account")) {
            Intent intent = new Intent(activityContext, AccountActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Verification")) {
            Intent intent = new Intent(activityContext, KycActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Withdraw")) {
            Intent intent = new Intent(activityContext, WithdrawCashActivity1.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Deposit")) {
            Intent intent = new Intent(activityContext, DepositActivityNew.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Payment History")) {
            Intent intent = new Intent(activityContext, PaymentHistory.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("Bonus History")) {
            Intent intent = new Intent(activityContext, BonusTransactionHistory.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);
        } else if (item.getTitle().equalsIgnoreCase("FAQs")) {
            Intent intent = new Intent(activityContext, FAQActivity.class);
            AIOApplication.startActivityWithoutAnimation(activityContext, intent);

        } else if (item.getTitle().equalsIgnoreCase("Usage & Terms")) {
            // Instead of opening a new screen, this opens the end-side drawer.
            drawerLayout.openDrawer(Gravity.END);
        }


    }

    /**
     * Closes the end drawer first so it is not left open behind the new screen.
     */
    public final void openLoyaltyProgram() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }

        // If the running screen is already a LoyaltyProgramActivity, no second copy is started.
        if (!(activityContext instanceof LoyaltyProgramActivity)) {
            Intent intent = new Intent(activityContext, LoyaltyProgramActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Registered as sticky and delivered on the main thread, so a BusEvent posted before onStart
     * is delivered as soon as registration happens, and the TextView can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BusEvent event) {
        if (event.source.equalsIgnoreCase("com.wd.games.PokerGameWebviewActivity")) {
            if (event.action.equalsIgnoreCase("UPDATE_WALLET_BALANCE_AND_BONUS")) {
                // Only this source and action pair is handled; the balance is read again from
                // AIOApplication instead of being taken from the event.
                cashValueText.setText("" + AIOApplication.getCurrentBalanceAmount(activityContext));
            }
        }
    }

    /**
     * The server key from resources and the login token go with the request; the call is queued
     * asynchronously, and its result goes to MainActivityResponseCallback with code 2.
     */
    public final void fetchWithdrawRequests() {
        String serverKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activityContext);

        // enqueue the call
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                .getWithdrawRequestListApi(serverKey, authToken)
                .enqueue(new MainActivityResponseCallback(this, activityContext, 2));
    }

    /**
     * Same request setup as fetchWithdrawRequests, but it targets the pending-withdrawals endpoint
     * and its callback uses code 0.
     */
    public final void fetchPendingWithdrawals() {
        String serverKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activityContext);

        // enqueue the call
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                .getWithdrawalsPending(serverKey, authToken)
                .enqueue(new MainActivityResponseCallback(this, activityContext, 0));
    }

    /**
     * Call this only once per activity: inflating removes the ViewStub from the hierarchy, so a
     * second lookup of layout_stub does not find a stub.
     */
    public final void inflateStubLayout(int layoutId) {
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(layoutId);
        stub.inflate();
    }

    /**
     * Same one-time stub inflation; it also hides the sport tabs when the tab layout exists.
     */
    public final void inflateStubLayoutAndHideTabs(int layoutId) {
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(layoutId);
        stub.inflate();
        if (sportsTabLayout != null)
            sportsTabLayout.setVisibility(View.GONE);
    }


    /**
     * The argument is a class name with the package prefix removed, as onResume builds it;
     * matching ignores case, and an unknown name returns "".
     */
    public static String getPageTitle(String activityName) {
        String toolbarTitle = "";
        if (activityName.equalsIgnoreCase("AccountActivity"))
            toolbarTitle = "Account";
        else if (activityName.equalsIgnoreCase("DepositActivityNew"))
            toolbarTitle = "Deposit";
        else if (activityName.equalsIgnoreCase("WithdrawCashActivity1"))
            toolbarTitle = "Withdraw";
        else if (activityName.equalsIgnoreCase("PaymentHistory"))
            toolbarTitle = "Payment History";
        else if (activityName.equalsIgnoreCase("GameHistoryActivity"))
            toolbarTitle = "Game History";
        else if (activityName.equalsIgnoreCase("BonusTransactionHistory"))
            toolbarTitle = "Bonus History";
        else if (activityName.equalsIgnoreCase("EditProfileActivity"))
            toolbarTitle = "My Profile";
        else if (activityName.equalsIgnoreCase("KycActivity"))
            toolbarTitle = "Verification";
        else if (activityName.equalsIgnoreCase("PromotionsActivity"))
            toolbarTitle = "Promotions";
        else if (activityName.equalsIgnoreCase("transaction.TransactionHistory"))
            toolbarTitle = "Transaction History";
        else if (activityName.equalsIgnoreCase("FAQActivity"))
            toolbarTitle = "FAQs";
        else if (activityName.equalsIgnoreCase("ContactWDActivity"))
            toolbarTitle = "Contact Us";
        else if (activityName.equalsIgnoreCase("LoyaltyProgramActivity"))
            toolbarTitle = "Loyalty Program";
        // This is a separate check, not part of the chain above. For the lobby and this class, the
        // title comes from retryCount: 0 gives "Live Casino" and 5 gives "Home", while values
        // outside 0 to 5 leave "".
        if (activityName.equalsIgnoreCase("WDLobbyActivity") || activityName.equalsIgnoreCase("MainActivity")) {
            if (AIOApplication.retryCount == 0)
                toolbarTitle = "Live Casino";
            else if (AIOApplication.retryCount == 1)
                toolbarTitle = "Casino";
            else if (AIOApplication.retryCount == 2)
                toolbarTitle = "Exchange";
            else if (AIOApplication.retryCount == 3)
                toolbarTitle = "Sportsbook";
            else if (AIOApplication.retryCount == 4)
                toolbarTitle = "Aviator";
            else if (AIOApplication.retryCount == 5)
                toolbarTitle = "Home";
        }

        return toolbarTitle;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The registration check avoids registering twice; a second register call with the same
        // subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            AppLogger.logState("com.wd.games.MainActivity", "EventBus is registered");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The sticky event is removed before unregistering, so an already handled wallet event is
        // not delivered again on the next onStart.
        BusEvent stickyEvent = EventBus.getDefault().getStickyEvent(BusEvent.class);
        if (stickyEvent != null)
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        } else {
            AppLogger.logState("com.wd.games.MainActivity", "EventBus is not registered");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refreshed on every resume because other screens may have changed it.
        cashValueText.setText("" + AIOApplication.getCurrentBalanceAmount(activityContext));

        //Fetch whether the user has any pending withdrawals and update the layout
        SharedPrefsManager.getInstance(activityContext);
        // The count comes from shared preferences with a default of 0, so a missing key hides the
        // banner. A count of 3 shows the banner with the text "3".
        int withdrawCount = SharedPrefsManager.preferences.getInt("current_withdraw_pending_txns_count", 0);
        if (withdrawCount == 0){
            //If 0 - layout is hidden
            pendingWithdrawLayout.setVisibility(View.GONE);
        } else {
            //If not 0 - layout is shown and withdraw count is displayed
            pendingWithdrawLayout.setVisibility(View.VISIBLE);
            withdrawMsgText.setText(String.valueOf(withdrawCount));
        }

        // getClass() gives the runtime class, so this branch runs only for that subclass; both of
        // its paths hide the banner.
        if (activityContext.getClass().getSimpleName().equalsIgnoreCase("PokerGameWebviewActivity")) {
            if (pendingWithdrawLayout.getVisibility() == View.VISIBLE) {
                pendingWithdrawLayout.setVisibility(View.GONE);

            } else {
                pendingWithdrawLayout.setVisibility(View.GONE);
            }
        } else {
            final Handler handler = new Handler();
            // The Handler is created on the main thread, so BackgroundInitTask runs there about
            // one second after resume.
            handler.postDelayed(new BackgroundInitTask(this, 10), 1000);
        }

        // "com.wd.games." has 13 characters, so "com.wd.games.transaction.TransactionHistory"
        // becomes "transaction.TransactionHistory", which matches an entry in getPageTitle.
        int i = getClass().getName().indexOf("com.wd.games.") + 13;
        AIOApplication.currentScreen = getPageTitle(getClass().getName().substring(i));
        // Both drawer lists are rebound after currentScreen is updated.
        navigationAdapter.notifyDataSetChanged();
        profileNavigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // The user channel is unsubscribed before super.onPause; the connection itself stays open
        // until onDestroy.
        pusherClient.unsubscribe("user-" + AIOApplication.getUserId(activityContext));

        super.onPause();
    }

    /**
     * Positions 0 to 4 match the five tabs built in onCreate. Position 5 is not used by any tab
     * here, and any other value returns the logo.
     */
    public static int getTabIconRes(int position) {
        switch (position) {
            case 0:
                return Drawables.tab_live_casino_icon_selected;
            case 1:
                return Drawables.casino;
            case 2:
                return Drawables.tab_exchange_icon_selected;
            case 3:
                return Drawables.tab_sports_icon_selected;
            case 4:
                return Drawables.aviator;
            case 5:
                return Drawables.tab_home_icon_selected;
            default:
                return Drawables.wd_logo_secondary; // Default icon
        }
    }

    /**
     * Inflates the custom toast layout, puts the text passed as userName into its message view,
     * and shows it briefly at the bottom edge.
     */
    public static void showCustomToast(MainActivity activity, String userName) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View toastLayout = inflater.inflate(LayoutIds.custom_toast, (ViewGroup) activity.findViewById(ViewIds.custom_toast_layout_id));
        TextView message = toastLayout.findViewById(ViewIds.notification_message);
        message.setText(userName);

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        toast.show();
    }

    /**
     * Sends an acknowledgement that carries replyId, using the same server key and login token as
     * the other requests; the result goes to MainActivityResponseCallback with code 1.
     */
    public static void sendReadReceipt(MainActivity activity, String replyId) {
        String serverKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity.activityContext);

        AIOServicesInterface aioServicesInterface = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        // enqueue the call
        aioServicesInterface.sendReadReceiptAcknowledgement(serverKey, authToken, new JoshReadReceiptAcknowledgement(replyId))
                .enqueue(new MainActivityResponseCallback(activity, activity.activityContext, 1));
    }
}
