/*
 * Drives the main lobby screen: a swipe-locked pager of six game pages under a strip of five tabs,
 * two side drawers with menu lists, one exit/logout popup, a bonus popup and a lucky-wheel
 * overlay. onCreate binds the views, builds the menus and the pager, then requests balance and
 * profile data, answered through AccountDataCallback. The back key, drawer items, the rummy label
 * and deep-link extras all change pages through viewPager.currentItem, with page 5 as Home.
 * AIOApplication.retryCount is shared state: 5 gives the Home tab colors and 2 or 3 hide the tab
 * strip. EventBus events, registered in onStart and released in onStop, refresh the balance,
 * profile and withdrawal badge.
 */
package com.wd.games

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.c_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.firebase_auth_api.AppHelpers
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.wd.games.ApiCalls.AIOServicesInterface
import com.wd.games.SpinningLuckyWheel.VumeLuckyWheelView
import com.wd.games.model.FantasyAllPromotionsResponseData
import com.wd.games.model.JoshProfileDetailsResponseData
import com.wd.games.model.NavigationItemModel
import com.wd.games.transaction.TransactionHistory
import com.wd.games.util.AIOApplication
import com.wd.games.util.CustomSwipeviewPager

import com.moengage.inapp.MoEInAppHelper

import app.log.AppLogger
import app.dispatch.CallbackDispatcher
import app.network.ApiClient
import app.callbacks.AccountDataCallback
import app.callbacks.ColorIds
import app.callbacks.Drawables
import app.callbacks.DrawableRes
import app.callbacks.FeatureFlags
import app.callbacks.LayoutIds
import app.callbacks.IndexedIntConsumer
import app.callbacks.StringResources
import app.callbacks.TeenPattiCallback
import app.callbacks.ViewIds
import app.callbacks.WDLobbyClickListener
import app.betby.GameWebFragment2
import app.betby.HomeFragment
import app.ui2.BankAndNavigationAdapter
import app.ui2.SportsTabsAdapter

import java.util.Random

import retrofit2.Call

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.wheel.WheelItem
import app.events.BusEvent
import listeners.TabSelectedListener

/**
 * Acts as the single click listener for most lobby views; onClick tells them apart by reference
 * against the stored fields, so a view must be bound to its field before its click can be matched.
 */
open class WDLobbyActivity : MainActivity(), View.OnClickListener {
    /**
     * Set to this at the start of onCreate and used as the Context for intents, toasts and
     * resources; reading it before then throws, because it is lateinit.
     */
    lateinit var lobbyActivity: WDLobbyActivity
    var profilePicImage2: AppCompatImageView? = null
    var navigationRv: RecyclerView? = null
    var profileNavigationRv: RecyclerView? = null
    var navigationAdapter: BankAndNavigationAdapter? = null
    var profileNavigationAdapter2: BankAndNavigationAdapter? = null
    var menuButton: ImageView? = null
    var rightMenuButton: ImageView? = null
    @JvmField var drawerLayout2: DrawerLayout? = null
    var profileDetailsLayout2: LinearLayout? = null
    var ratingLayout: LinearLayout? = null
    var profilePicCard2: CardView? = null
    var appVersionText2: TextView? = null
    var cashValueText2: TextView? = null
    var logoutText2: TextView? = null
    var userNameText2: AppCompatTextView? = null
    var logoutImage: ImageView? = null
    var rummyLabel: ImageView? = null
    var walletLayout2: ConstraintLayout? = null
    var loyaltyLayout2: ConstraintLayout? = null
    @JvmField var luckyWheel: VumeLuckyWheelView? = null
    @JvmField var spinButton: Button? = null
    var loyaltyHeaderImage2: AppCompatImageView? = null
    var userLevelImage: AppCompatImageView? = null
    /**
     * Cleared and refilled by setupNavigationMenus, then given to navigationAdapter for
     * navigationRv.
     */
    val mainMenuItems = ArrayList<NavigationItemModel>()
    /**
     * The same list instance is handed to both drawer adapters, so both show these footer items.
     */
    val footerMenuItems = ArrayList<NavigationItemModel>()
    val profileMenuItems = ArrayList<NavigationItemModel>()
    /**
     * One popup serves both exit and logout; the text in confirmExitTitle records which, and
     * onClick reads it when OK is pressed.
     */
    @JvmField var exitPopup2: View? = null
    var spinWheelLayout: ConstraintLayout? = null
    var cancelButton: TextView? = null
    @JvmField var okButton: TextView? = null
    @JvmField var confirmExitTitle: TextView? = null
    @JvmField var confirmExitMessage: TextView? = null
    /**
     * Holds the six game pages; currentItem is the page index used all through this class, 5 being
     * Home.
     */
    var viewPager: CustomSwipeviewPager? = null
    /**
     * Shows tabs for pages 0 to 4 only; tab indices still equal page indices because the removed
     * Home tab was the last one.
     */
    var tabLayout: TabLayout? = null
    var profileDetails: JoshProfileDetailsResponseData? = null
    /**
     * True while a spin runs; onClick then keeps the wheel overlay open and shows a running-spin
     * toast. resetSpinWheel clears it.
     */
    var isSpinning = false
    /**
     * Cleared together with isSpinning by resetSpinWheel, which also enables spinButton again.
     */
    @JvmField var isWheelBusy = false
    /**
     * Replaced by a new list in setupSpinWheel, one item per reward of the first spin_wheel
     * promotion, and then passed to luckyWheel.setData.
     */
    @JvmField var wheelItems = ArrayList<WheelItem>()
    @JvmField var pendingReward: FantasyAllPromotionsResponseData.PromotionReward? = null
    var closeSpinWheelButton: ImageView? = null
    lateinit var spinWheelHeading: TextView
    lateinit var spinTimerText: TextView
    lateinit var nextSpinLayout: LinearLayout
    lateinit var disableView: View
    lateinit var contactUsText: TextView
    lateinit var alert403Popup: View
    /**
     * Cancelled in onDestroy when set, so its ticks stop once the activity is gone.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var bonusPopup: View
    lateinit var bonusMessageText: TextView
    /**
     * Hides the wheel overlay if shown and goes on in the same press: on the Home page (5), or
     * when the selected tab is neither Exchange (2) nor Sportsbook (3), it shows the exit popup;
     * from Exchange or Sportsbook it returns to Home. For example, back on Casino (page 1) asks to
     * exit, while back on Sportsbook shows Home.
     */
    override fun onBackPressed() {
        if (spinWheelLayout!!.visibility == View.VISIBLE) {
            spinWheelLayout!!.visibility = View.GONE
        }
        if (viewPager!!.currentItem == 5) {
            confirmExitTitle!!.text = "Are you sure you want to exit Demo Arcade?"
            confirmExitMessage!!.text = "Do you really want to exit the app?"
            // Title and OK label are set again here because the same popup may last have shown the
            // logout text; onClick treats any title other than Confirm Logout as exit.
            okButton!!.text = "Exit"
            exitPopup2!!.visibility = View.VISIBLE
        } else if (!tabLayout!!.getTabAt(2)!!.isSelected && !tabLayout!!.getTabAt(3)!!.isSelected) {
            confirmExitTitle!!.text = "Are you sure you want to exit Demo Arcade?"
            confirmExitMessage!!.text = "Do you really want to exit the app?"
            okButton!!.text = "Exit"
            exitPopup2!!.visibility = View.VISIBLE
        } else {
            viewPager!!.currentItem = 5
            // Home has no tab in the strip, so normal and selected text colors are both black and
            // no tab label looks highlighted while Home shows.
            tabLayout!!.setTabTextColors(
                resources.getColor(ColorIds.black), resources.getColor(
                    ColorIds.black
                )
            )
        }
    }

    /**
     * Compares the clicked view by reference with the stored fields in the order below; the first
     * match wins and a view with no branch does nothing.
     */
    override fun onClick(v: View) {
        if ((v === loyaltyHeaderImage2) || (v === profileDetailsLayout2) || (v === userLevelImage)) {
            val intent = Intent(this, LoyaltyProgramActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (v === profilePicCard2) {
            val intent = Intent(this, EditProfileActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (v === menuButton) {
            // Toggles the start-side drawer; the right menu button below does the same for the end
            // side.
            val drawerOpen2 = drawerLayout2!!.isDrawerOpen(Gravity.START)
            if (drawerOpen2) {
                drawerLayout2!!.closeDrawer(Gravity.START)
            } else {
                drawerLayout2!!.openDrawer(Gravity.START)
            }
        } else if (v === rightMenuButton) {
            val drawerOpen2 = drawerLayout2!!.isDrawerOpen(Gravity.END)
            if (drawerOpen2) {
                drawerLayout2!!.closeDrawer(Gravity.END)
            } else {
                drawerLayout2!!.openDrawer(Gravity.END)
            }
        } else if (v === walletLayout2) {
            val intent = Intent(lobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (v === cancelButton) {
            exitPopup2!!.visibility = View.GONE
            confirmExitTitle!!.text.toString().equals("Confirm Logout", ignoreCase = true)
        } else if (v === okButton) {
            // The title text is the mode flag: Confirm Logout, set by the Logout drawer item, logs
            // out; any other title means exit.
            if (confirmExitTitle!!.text.toString().equals("Confirm Logout", ignoreCase = true)) {
                // The Pusher channel name is "user-" followed by the user id, for example "user-42".
                // The unsubscribe is issued before openSignUp logs out, while the id is readable.
                pusherClient
                    .unsubscribe("user-" + AIOApplication.getUserId(activityContext))
                openSignUp()
            } else {
                // Calls MainActivity's back handling directly, skipping this class's override so
                // the exit popup is not shown again.
                super@WDLobbyActivity.onBackPressed()
            }
        } else if (v === closeSpinWheelButton) {
            // The overlay cannot be closed while a spin runs; the flag is cleared by
            // resetSpinWheel.
            if (!isSpinning) {
                spinWheelLayout!!.visibility = View.GONE
            } else {
                AIOApplication.showShortToast(
                    lobbyActivity,
                    resources.getString(StringResources.luckywheel_runningerror)
                )
            }
        } else if (v === bonusPopup) {
            bonusPopup.visibility = View.GONE
            val intent = Intent(lobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (v === rummyLabel) {
            // Sets retryCount to 5, the value onCreate reads as the Home state when choosing tab
            // colors, then shows page 5 with no highlighted tab, closes both drawers and redraws
            // the main menu.
            AIOApplication.currentScreen = "Home"
            AIOApplication.retryCount = 5
            viewPager!!.currentItem = 5
            tabLayout!!.setTabTextColors(
                resources.getColor(ColorIds.black), resources.getColor(
                    ColorIds.black
                )
            )
            drawerLayout2!!.closeDrawers()
            navigationAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Order matters: views are bound before setupNavigationMenus reads the loyalty views and
     * recycler views, and the pager and tab strip exist before icons, tab removal and page
     * selection touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.wd_activity_lobby)

        lobbyActivity = this@WDLobbyActivity
        profileDetailsLayout2 = findViewById(ViewIds.profile_details_ll)
        profilePicCard2 = findViewById(ViewIds.profile_pic_cv)
        ratingLayout = findViewById(ViewIds.rating_lp_ll)
        loyaltyHeaderImage2 = findViewById(ViewIds.loyalty_header_iv)
        userLevelImage = findViewById(ViewIds.user_lp_level)
        userNameText2 = findViewById(ViewIds.user_name_lp)
        profilePicImage2 = findViewById(ViewIds.profile_pic_iv)
        loyaltyLayout2 = findViewById(ViewIds.loyalty_rl)
        bonusPopup = findViewById(ViewIds.bonus_popup)
        bonusPopup.setOnClickListener(this)
        bonusMessageText = findViewById(ViewIds.txt_bonus_amount_msg)
        spinWheelLayout = findViewById(ViewIds.spinningwheel_mainlayout)
        disableView = findViewById(ViewIds.view_disable_mood)
        spinWheelHeading = findViewById<TextView>(ViewIds.txt_spinningwheel_heading)
        spinTimerText = findViewById<TextView>(ViewIds.txt_Timer)
        nextSpinLayout = findViewById<LinearLayout>(ViewIds.btn_nextspinewheel_ll)
        spinButton = findViewById(ViewIds.btn_spinthewheel)
        luckyWheel = findViewById(ViewIds.luckyWheel)
        // The wheel ignores touch, so a spin starts only through spinButton, whose listener
        // setupSpinWheel installs.
        luckyWheel!!.setTouchEnabled(false)
        closeSpinWheelButton = findViewById(ViewIds.btn_closespinningwheellayout)
        closeSpinWheelButton!!.setOnClickListener(this)
        exitPopup2 = findViewById(ViewIds.exit_popup)
        cancelButton = findViewById(ViewIds.txt_cancel)
        okButton = findViewById(ViewIds.txt_ok)
        confirmExitTitle = findViewById(ViewIds.label_confirm_exit)
        confirmExitMessage = findViewById(ViewIds.label_confirm_exit_msg)
        menuButton = findViewById(ViewIds.aio_icon)
        rightMenuButton = findViewById(ViewIds.icon_add_bg)
        logoutImage = findViewById(ViewIds.img_logout)
        cashValueText2 = findViewById(ViewIds.txt_cash_value)
        alert403Popup = findViewById(ViewIds.alert403_popup)
        contactUsText = findViewById(ViewIds.txt_contact_us)
        // These views get their own WDLobbyClickListener instances instead of onClick, each with a
        // distinct index: 4 here, 5 for Contact Us, 2 and 3 for the logout views, 0 and 1 for the
        // social icons.
        findViewById<TextView>(ViewIds.txt_alert403_ok).setOnClickListener(
            WDLobbyClickListener(
                this,
                4
            )
        )
        contactUsText.setOnClickListener(
            WDLobbyClickListener(
                this,
                5
            )
        )
        walletLayout2 = findViewById(ViewIds.layout_wallet)
        logoutText2 = findViewById(ViewIds.logout_text)
        rummyLabel = findViewById(ViewIds.label_rummy)
        rummyLabel!!.setOnClickListener(this)
        walletLayout2!!.setOnClickListener(this)
        menuButton!!.setOnClickListener(this)
        rightMenuButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        okButton!!.setOnClickListener(this)
        loyaltyLayout2!!.setOnClickListener(this)
        loyaltyHeaderImage2!!.setOnClickListener(this)
        profilePicCard2!!.setOnClickListener(this)
        profileDetailsLayout2!!.setOnClickListener(this)
        userLevelImage!!.setOnClickListener(this)
        drawerLayout2 = findViewById(ViewIds.my_drawer_layout)
        navigationRv = findViewById(ViewIds.navigation_rv)
        profileNavigationRv = findViewById(ViewIds.profile_navigation_rv)
        val usesTermsRv = findViewById<RecyclerView>(ViewIds.uses_terms_rv)
        appVersionText2 = findViewById(ViewIds.app_version)
        // Shows the version as the name followed by the code in parentheses, with a QA prefix when
        // FeatureFlags.enabledFlag is set; if the package lookup fails, the version line is
        // hidden.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionCode = packageInfo.versionCode
            val versionName = packageInfo.versionName
            if (!FeatureFlags.enabledFlag) appVersionText2!!.text = lobbyActivity!!.resources
                .getString(StringResources.version, "$versionName($versionCode)") else appVersionText2!!.text =
                lobbyActivity!!.resources.getString(
                    StringResources.version,
                    "QA $versionName($versionCode)"
                )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersionText2!!.visibility = View.GONE
        }
        logoutText2!!.setOnClickListener(WDLobbyClickListener(this, 2))
        logoutImage!!.setOnClickListener(WDLobbyClickListener(this, 3))
        // Must run before onResume, which calls notifyDataSetChanged on both adapters created
        // there.
        setupNavigationMenus()
        MoEInAppHelper.getInstance().showInApp(lobbyActivity)
        viewPager = findViewById(ViewIds.main_sports_viewpager)
        // Swiping is locked, so pages change only by tab taps or by code that sets currentItem.
        viewPager!!.swipeLocked = true
        val mainSportsAdapter = SportsTabsAdapter(supportFragmentManager, 0)
        // The title order fixes the page indices used across this class: 0 Live Casino, 1 Casino,
        // 2 Exchange, 3 Sportsbook, 4 Aviator, 5 Home.
        mainSportsAdapter.titles = arrayOf<String?>(
            "Live Casino",
            "Casino",
            "Exchange",
            "Sportsbook",
            "Aviator",
            "Home"
        )
        viewPager!!.adapter = mainSportsAdapter
        tabLayout = findViewById(ViewIds.main_sports_sliding_tabs)
        // setupWithViewPager builds one tab per page title, six in all, before icons are attached
        // to tabs 0 to 4.
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.getTabAt(0)!!.setIcon(getTabIcon(0))
        tabLayout!!.getTabAt(4)!!.setIcon(getTabIcon(4))
        tabLayout!!.getTabAt(3)!!.setIcon(getTabIcon(3))
        tabLayout!!.getTabAt(2)!!.setIcon(getTabIcon(2))
        tabLayout!!.getTabAt(1)!!.setIcon(getTabIcon(1))
        // Remove tab 5 ("Home") from the tab strip; its page stays in the pager
        // (TabLayout.removeTabAt: if Home had been selected, selection moves to tab 4, Aviator.)
        tabLayout!!.removeTabAt(5)
        viewPager!!.addOnPageChangeListener(IndexedIntConsumer(this, 0))
        // Starts on Home, the page whose tab has just been removed from the strip.
        viewPager!!.currentItem = 5
        // retryCount 5 gives the Home look, with selected and normal tab text both black; any
        // other value shows the selected tab in primary_pink.
        if (AIOApplication.retryCount == 5) {
            tabLayout!!.setTabTextColors(
                lobbyActivity!!.resources.getColor(ColorIds.black), lobbyActivity!!.resources
                    .getColor(ColorIds.black)
            )
        } else {
            tabLayout!!.setTabTextColors(
                lobbyActivity!!.resources.getColor(ColorIds.black), lobbyActivity!!.resources
                    .getColor(ColorIds.primary_pink)
            )
        }
        tabLayout!!.addOnTabSelectedListener(TabSelectedListener(this, 2))
        // Balance and profile requests are sent one after the other without waiting; the balance
        // answer goes to an AccountDataCallback with index 1, the profile answer to one with index
        // 0.
        AIOApplication.getRummyBalance2(
            resources.getString(StringResources.aoi_server_api_key),
            AIOApplication.getLoginAuthToken(lobbyActivity)
        )!!.enqueue(AccountDataCallback(this, lobbyActivity, 1))
        fetchUserProfile()

        val facebookView: AppCompatImageView = findViewById(ViewIds.img_facebook)
        val telegramView: AppCompatImageView = findViewById(ViewIds.img_telegram)
        facebookView.setOnClickListener(WDLobbyClickListener(this, 0))
        telegramView.setOnClickListener(WDLobbyClickListener(this, 1))
        // Arriving from the splash, phone verification or sign-up screen marks the Home state by
        // setting currentScreen and retryCount 5.
        if (intent.hasExtra("intent_from_activiy") &&
            (intent.extras!!.getString("intent_from_activiy").equals(
                SplashScreenActivity::class.java.name, ignoreCase = true
            ) || intent.extras!!.getString("intent_from_activiy").equals(
                VerifyPhoneActivity::class.java.name, ignoreCase = true
            ) || intent.extras!!.getString("intent_from_activiy").equals(
                SignUpActivity::class.java.name, ignoreCase = true
            ))
        ) {
            AIOApplication.currentScreen = "Home"
            AIOApplication.retryCount = 5
        }
        // From phone verification or sign-up the deposit screen is also opened on top of the
        // lobby.
        if (intent.hasExtra("intent_from_activiy") && (intent.extras!!.getString(
                "intent_from_activiy"
            ).equals(VerifyPhoneActivity::class.java.name, ignoreCase = true) || intent.extras!!.getString(
                "intent_from_activiy"
            ).equals(SignUpActivity::class.java.name, ignoreCase = true))
        ) {
            val intent = Intent(this@WDLobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        }
        // Runs before the deep-link block below, so it sees retryCount as set by the origin check
        // above or as left from before, not the deep-link page.
        updateTabBarVisibility()
        // Both extras are needed; the page index is applied to the pager and stored in retryCount,
        // so page 3 shows Sportsbook and sets retryCount to 3.
        if (intent.hasExtra("is_coming_from_deeplinking") && intent.hasExtra("lobby_navigate_to_page")) {
            viewPager?.let {
                it.currentItem = intent.extras!!.getInt("lobby_navigate_to_page")
                AIOApplication.retryCount = intent.extras!!.getInt("lobby_navigate_to_page")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Refreshes the balance text and the current-screen title each time the lobby comes back into
     * view, and redraws both drawer lists.
     */
    override fun onResume() {
        super.onResume()
        cashValueText2!!.text = "" + AIOApplication.getCurrentBalanceAmount(lobbyActivity)
        // Strips the package prefix, 13 characters long: com.wd.games.WDLobbyActivity becomes
        // WDLobbyActivity, which MainActivity.getPageTitle turns into the screen title.
        val activityName: String =
            javaClass.name.substring(javaClass.name.indexOf("com.wd.games.") + 13)
        AIOApplication.currentScreen = MainActivity.getPageTitle(activityName)
        navigationAdapter!!.notifyDataSetChanged()
        profileNavigationAdapter2!!.notifyDataSetChanged()
    }

    /**
     * Asks MoEInAppHelper for in-app messages and nudges on each start, and registers with
     * EventBus only when not yet registered, since a second register call for the same subscriber
     * fails.
     */
    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
        val loader = MoEInAppHelper.getInstance()
        loader.showNudge(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        } else {
            AppLogger.logInfo(
                WDLobbyActivity::class.java.name, "EventBus is registered"
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // The sticky BusEvent is removed before unregistering, so it is not delivered again when
        // onStart registers on the next start.
        val currentDriverData = EventBus.getDefault().getStickyEvent(BusEvent::class.java)
        if (currentDriverData != null) {
            EventBus.getDefault().removeStickyEvent(currentDriverData)
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this) else AppLogger.logInfo(
            WDLobbyActivity::class.java.name, "EventBus is not registered"
        )
    }

    /**
     * Runs on the main thread; as a sticky subscriber it also gets the latest BusEvent at
     * registration. Actions are matched without regard to case, and an action with no branch is
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onEvent(busEvent: BusEvent?) {
        if (busEvent!!.source === "com.wd.games.EditProfileActivity" && busEvent.action
                .equals("UPDATE_PROFILE_DETAILS", ignoreCase = true)
        ) {
            // A profile-details update from the edit profile screen reloads the profile from the
            // server.
            fetchUserProfile()
        } else if (busEvent.action.equals(
                "UPDATE_WITHDRAW_PENDING_REQUEST_COUNT",
                ignoreCase = true
            )
        ) {
            val fragment: Fragment?
            try {
                // Finds the pager's current fragment by the tag FragmentPagerAdapter gives it,
                // android:switcher:<pager id>:<position>; any exception ends the event with no
                // change.
                fragment = supportFragmentManager.findFragmentByTag(
                    "android:switcher:" + ViewIds.main_sports_viewpager + ":" + viewPager!!.currentItem
                )
            } catch (e: Exception) {
                return
            }
            try {
                // A count of 0 hides the pending-withdrawal badge on a HomeFragment or
                // GameWebFragment2 page; any other count shows it with the count as text, so 2
                // shows 2. Other fragment types are left alone, and any exception here is caught
                // and ignored.
                when (busEvent.count) {
                    0 -> if (fragment is HomeFragment) {
                        fragment.pendingWithdrawLayout!!.visibility = View.GONE
                    } else if (fragment is GameWebFragment2) {
                        fragment.pendingWithdrawLayout!!.visibility = View.GONE
                    }

                    else -> if (fragment is HomeFragment) {
                        fragment.pendingWithdrawLayout!!.visibility = View.VISIBLE
                        fragment.withdrawalMessage!!.text = busEvent.count.toString()
                    } else if (fragment is GameWebFragment2) {
                        fragment.pendingWithdrawLayout!!.visibility = View.VISIBLE
                        fragment.withdrawalMsgText!!.text = busEvent.count.toString()
                    }
                }
            } catch (e: Exception) {
            }
        } else if (busEvent.action.equals(
                "UPDATE_WALLET_BALANCE_AND_BONUS", ignoreCase = true
            )
        ) {
            // Reads the stored balance again, the same way onResume does.
            cashValueText2!!.text = "" + AIOApplication.getCurrentBalanceAmount(lobbyActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("lobby_navigate_to_poker")) {
            val pokerTarget = intent.extras!!.getString("lobby_navigate_to_poker")
            if ((pokerTarget == null || !pokerTarget.equals("poker", ignoreCase = true)) && pokerTarget != null) {
                pokerTarget.equals("glpoker", ignoreCase = true)
            }
        }
    }

    /**
     * Requests profile details with the server API key and login token; the answer goes to an
     * AccountDataCallback with index 0. onCreate calls it, and onEvent calls it after the profile
     * edit screen reports an update.
     */
    fun fetchUserProfile() {
        AIOApplication.getProfileDetails2(
            lobbyActivity!!.resources.getString(StringResources.aoi_server_api_key),
            AIOApplication.getLoginAuthToken(lobbyActivity)
        )!!.enqueue(AccountDataCallback(this, lobbyActivity, 0))
    }

    /**
     * GameWebFragment.goBackToActivity calls this when the Aviator game URL answer arrives. Like
     * GameWebFragment2.refreshParentActivity for the other game pages, it closes the loading dialog.
     */
    fun refresh() {
        hideProgressDialog()
    }

    /**
     * Hides the tab strip when retryCount is 2 or 3 and shows it for any other value.
     */
    fun updateTabBarVisibility() {
        val retryCount: Int = AIOApplication.retryCount
        if (retryCount == 2 || retryCount == 3) tabLayout!!.visibility =
            View.GONE else tabLayout!!.visibility = View.VISIBLE
    }

    /**
     * Moves the pager and selects the tab at the same index; page 5 has no tab, since onCreate
     * removed it.
     */
    fun selectPage(pageIndex: Int) {
        viewPager?.let {
            it.currentItem = pageIndex
            val tab = tabLayout!!.getTabAt(pageIndex)
            tabLayout!!.selectTab(tab, true)
        }
    }

    /**
     * Rebuilds all three lists from scratch, so calling it again adds no duplicates, and makes new
     * adapters for both recycler views. Loyalty views and entries appear only when
     * AIOApplication.pendingValue is yes, case ignored; the VIP manager entry also needs a
     * non-null llwhatsappurl. With both set the main list has 8 items and the profile list 16;
     * with neither, 6 and 14.
     */
    fun setupNavigationMenus() {
        mainMenuItems.clear()
        profileMenuItems.clear()
        footerMenuItems.clear()
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equals(
                "yes",
                ignoreCase = true
            )
        ) {
            loyaltyLayout2!!.visibility = View.VISIBLE
            loyaltyHeaderImage2!!.visibility = View.VISIBLE
        } else {
            loyaltyLayout2!!.visibility = View.GONE
            loyaltyHeaderImage2!!.visibility = View.GONE
        }
        // Titles are the keys onNavigationItemSelected matches on, so a renamed title needs the
        // same change there.
        mainMenuItems.add(NavigationItemModel(Drawables.sidebar_home_icon, "HOME"))
        mainMenuItems.add(NavigationItemModel(Drawables.sidebar_sportsbook_icon, "SPORTSBOOK"))
        mainMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_sportsexchange_icon,
                "EXCHANGE"
            )
        )
        mainMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_livecasino_icon,
                "LIVE CASINO"
            )
        )
        mainMenuItems.add(NavigationItemModel(Drawables.sidebar_casino_icon, "CASINO"))
        mainMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_promotions_icon,
                "PROMOTIONS"
            )
        )
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equals(
                "yes",
                ignoreCase = true
            )
        ) {
            mainMenuItems.add(
                NavigationItemModel(
                    DrawableRes.loyalty_program_sidebar_icon,
                    "Loyalty Program"
                )
            )
        }
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equals(
                "yes",
                ignoreCase = true
            ) && AIOApplication.loyaltyProfile.llwhatsappurl != null
        ) {
            mainMenuItems.add(
                NavigationItemModel(
                    DrawableRes.whatsapp_icon,
                    "Your VIP Manager"
                )
            )
        }
        footerMenuItems.add(NavigationItemModel(Drawables.sidebar_tc_icon, "About Us"))
        footerMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_policy_icon,
                "Privacy Policy"
            )
        )
        footerMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_policy_icon,
                "Responsible Gaming"
            )
        )
        profileMenuItems.add(NavigationItemModel(Drawables.account_icon, "Account"))
        profileMenuItems.add(NavigationItemModel(Drawables.sidebar_deposit_icon, "Deposit"))
        profileMenuItems.add(NavigationItemModel(Drawables.sidebar_withdraw_icon, "Withdraw"))
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equals(
                "yes",
                ignoreCase = true
            ) && AIOApplication.loyaltyProfile.llwhatsappurl != null
        ) {
            profileMenuItems.add(
                NavigationItemModel(
                    DrawableRes.whatsapp_white,
                    "Your VIP Manager"
                )
            )
        }
        profileMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_transaction_icon,
                "Transaction History"
            )
        )
        profileMenuItems.add(NavigationItemModel(Drawables.txn_history_icon, "Payment History"))
        if (AIOApplication.pendingValue != null && AIOApplication.pendingValue.equals(
                "yes",
                ignoreCase = true
            )
        ) {
            profileMenuItems.add(
                NavigationItemModel(
                    DrawableRes.loyalty_program_sidebar_icon,
                    "Loyalty Program"
                )
            )
        }
        profileMenuItems.add(
            NavigationItemModel(
                Drawables.sidebar_game_history_icon,
                "Game History"
            )
        )
        profileMenuItems.add(NavigationItemModel(Drawables.txn_history_icon, "Bonus History"))
        profileMenuItems.add(NavigationItemModel(Drawables.sidebar_profile_icon, "My Profile"))
        profileMenuItems.add(NavigationItemModel(Drawables.faq_icon, "FAQs"))
        profileMenuItems.add(NavigationItemModel(Drawables.sidebar_profile_icon, "Change Password"))
        profileMenuItems.add(NavigationItemModel(Drawables.sidebar_verification_icon, "Verification"))
        profileMenuItems.add(NavigationItemModel(Drawables.email_white_icon, "Contact Us"))
        profileMenuItems.add(NavigationItemModel(Drawables.headphone_icon, "Support"))
        profileMenuItems.add(NavigationItemModel(Drawables.sidebar_transaction_icon, "Usage & Terms"))
        navigationAdapter = BankAndNavigationAdapter(
            lobbyActivity,
            mainMenuItems,
            footerMenuItems
        )
        AppHelpers.setLinearLayout(1, navigationRv!!)
        navigationRv!!.adapter = navigationAdapter
        profileNavigationAdapter2 = BankAndNavigationAdapter(
            lobbyActivity,
            profileMenuItems,
            footerMenuItems
        )
        AppHelpers.setLinearLayout(1, profileNavigationRv!!)
        profileNavigationRv!!.adapter = profileNavigationAdapter2
    }

    /**
     * Closes the drawers and the wheel overlay first, then picks the action by comparing
     * item.title, case ignored, with the titles below; a title with no branch does nothing more.
     * Page items set currentItem by the title order from onCreate, so SPORTSBOOK shows page 3 and
     * EXCHANGE page 2.
     */
    override fun onNavigationItemSelected(item: NavigationItemModel) {
        drawerLayout2!!.closeDrawers()
        spinWheelLayout!!.visibility = View.GONE
        if (item.title.equals("Loyalty Program", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, LoyaltyProgramActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Your VIP Manager", ignoreCase = true)) {
            // Opens the VIP manager link with an ACTION_VIEW intent only when the link is set.
            if (AIOApplication.loyaltyProfile.llwhatsappurl != null) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(AIOApplication.loyaltyProfile.llwhatsappurl)
                startActivity(i)
            }
        } else if (item.title.equals("HOME", ignoreCase = true)) {
            viewPager!!.currentItem = 5
            tabLayout!!.setTabTextColors(
                resources.getColor(ColorIds.black), resources.getColor(
                    ColorIds.black
                )
            )
        } else if (item.title.equals("CASINO", ignoreCase = true)) {
            viewPager!!.currentItem = 1
        } else if (item.title.equals("LIVE CASINO", ignoreCase = true)) {
            // Sets retryCount to 0, which is not the Home value, and brings back the pink color
            // for the selected tab.
            AIOApplication.retryCount = 0
            viewPager!!.currentItem = 0
            tabLayout!!.setTabTextColors(
                resources.getColor(ColorIds.black), resources
                    .getColor(ColorIds.primary_pink)
            )
        } else if (item.title.equals("PROMOTIONS", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, PromotionsActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Spin Wheel", ignoreCase = true)) {
            // Loads promotions only when the overlay was hidden, so choosing it again while open
            // sends no second request; the answer goes to a CallbackDispatcher with index 4.
            // Without network the overlay stays visible and a toast is shown.
            MainActivity.spinWheelRequested = true
            if (spinWheelLayout!!.visibility == View.GONE) {
                spinWheelLayout!!.visibility = View.VISIBLE
                if (AIOApplication.isNetworkAvailable(lobbyActivity)) {
                    AIOApplication.showProgressDialog(
                        lobbyActivity,
                        resources.getString(StringResources.loading_details)
                    )
                    val apiKey = resources.getString(StringResources.aoi_server_api_key)
                    val authKey = AIOApplication.getLoginAuthToken(lobbyActivity)
                    val apiService = ApiClient.getApiClient().create(
                        AIOServicesInterface::class.java
                    )
                    val callGetAllPromotions =
                        apiService.getAllPromotions(apiKey, authKey) as Call<Any?>
                    callGetAllPromotions.enqueue(CallbackDispatcher(this, 4))
                } else {
                    AIOApplication.showLongToast(
                        lobbyActivity,
                        resources.getString(StringResources.no_internet_err)
                    )
                }
            }
            tabLayout!!.setTabTextColors(
                lobbyActivity!!.resources.getColor(ColorIds.black), lobbyActivity!!.resources
                    .getColor(ColorIds.black)
            )
        } else if (item.title.equals("SPORTSBOOK", ignoreCase = true)) {
            viewPager!!.currentItem = 3
        } else if (item.title.equals("EXCHANGE", ignoreCase = true)) {
            viewPager!!.currentItem = 2
        } else if (item.title.equals("Game History", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, GameHistoryActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Referral", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, GameHistoryActivity::class.java)
            intent.putExtra("raf", "raf")
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Support", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, ChatWidgetActivity::class.java)
            intent.putExtra("support", "support")
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Logout", ignoreCase = true)) {
            okButton!!.text = lobbyActivity!!.resources.getString(StringResources.txt_logout)
            // Sets the title to Confirm Logout, which onClick checks when OK is pressed to log out
            // instead of exiting.
            confirmExitTitle!!.text = "Confirm Logout"
            confirmExitMessage!!.text = "Do you really want to logout?"
            exitPopup2!!.visibility = View.VISIBLE
        } else if (item.title.equals("Contact Us", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, ContactWDActivity::class.java)
            // Passes the stored phone number to the contact screen under the mobilenumber extra.
            intent.putExtra("mobilenumber", AIOApplication.getUserPhoneNumber(lobbyActivity))
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Privacy Policy", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, PrivacyPolicyActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Terms & Conditions", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, TermsAndConditionsActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Transaction History", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, TransactionHistory::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("My Profile", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, EditProfileActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Change Password", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, ChangePasswordActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Account", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, AccountActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Verification", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, KycActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Withdraw", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, WithdrawCashActivity1::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Deposit", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Payment History", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, PaymentHistory::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Bonus History", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, BonusTransactionHistory::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("FAQs", ignoreCase = true)) {
            val intent = Intent(lobbyActivity, FAQActivity::class.java)
            AIOApplication.startActivityWithoutAnimation(lobbyActivity!!, intent)
        } else if (item.title.equals("Usage & Terms", ignoreCase = true)) {
            // Usage & Terms opens the end-side drawer instead of a new screen.
            drawerLayout2!!.openDrawer(Gravity.END)
        }
    }

    /**
     * Static helpers that take the activity as a parameter and work on its fields from outside an
     * instance method.
     */
    companion object {
        const val INITIAL_STATE: Int = 0

        @JvmStatic
        fun resetSpinWheel(lobbyActivity: WDLobbyActivity, message: String?) {
            val activity = lobbyActivity.lobbyActivity
            AIOApplication.dismissProgressDialog()
            lobbyActivity.luckyWheel!!.pieView.rotateTo(INITIAL_STATE, true, Random().nextInt() * 3 % 2)
            lobbyActivity.luckyWheel!!.setRound(INITIAL_STATE)
            AIOApplication.showShortToast(lobbyActivity.lobbyActivity, message)
            lobbyActivity.isWheelBusy = false
            lobbyActivity.isSpinning = false
            lobbyActivity.spinButton!!.isEnabled = true
        }

        @JvmStatic
        fun setupSpinWheel(lobbyActivity: WDLobbyActivity) {
            val s = AIOApplication.instance
            val luckyRewards =
                ArrayList<FantasyAllPromotionsResponseData>()
            for (item in (AIOApplication.cachedItems as ArrayList<FantasyAllPromotionsResponseData>)) {
                if (item.getmPromoType().equals("spin_wheel", ignoreCase = true)) {
                    luckyRewards.add(item)
                }
            }
            if (luckyRewards.size > 0) {
                val item = luckyRewards[0]
                val colorsw = intArrayOf(
                    ColorIds.one_wheel_color,
                    ColorIds.two_wheel_color,
                    ColorIds.three_wheel_color,
                    ColorIds.four_wheel_color,
                    ColorIds.five_wheel_color,
                    ColorIds.six_wheel_color,
                    ColorIds.seven_wheel_color,
                    ColorIds.eight_wheel_color,
                    ColorIds.nine_wheel_color,
                    ColorIds.ten_wheel_color,
                    ColorIds.eleven_wheel_color
                )
                lobbyActivity.wheelItems =
                    ArrayList<WheelItem>()
                var counter = 0
                // One wheel item per reward: a positive value becomes its formatted value plus
                // suffix, so 50.0 with suffix % gives 50%, and zero or less becomes the
                // better-luck text.
                for (reward in item.promotionRewards) {
                    val wheelItem = WheelItem()
                    if (reward.spinWinValue > 0.0) {
                        wheelItem.label =
                            formatSpinValue(reward.spinWinValue) + reward.spinWinValueSuffix
                        wheelItem.valueType =
                            reward.spinWinValueType
                    } else wheelItem.label = lobbyActivity.resources.getString(StringResources.better_luck_nexttime)
                    // Colors cycle through the 11 entries: rewards 1 to 11 use colors 0 to 10, and
                    // the counter then wraps so the 12th reward uses color 0 again.
                    wheelItem.color =
                        lobbyActivity.resources.getColor(colorsw[counter])
                    wheelItem.id = reward.getmID()
                    counter++
                    if (counter >= 11) counter = 0
                    lobbyActivity.wheelItems.add(wheelItem)
                }
                lobbyActivity.luckyWheel!!.setData(lobbyActivity.wheelItems)
                // The spin button's listener is built from index 3, the activity and the chosen
                // promotion; wheel item selections go to a TeenPattiCallback with index 1.
                lobbyActivity.spinButton!!.setOnClickListener(c_2(3, lobbyActivity, item))
                lobbyActivity.luckyWheel!!.setLuckyRoundItemSelectedListener(
                    TeenPattiCallback(
                        lobbyActivity,
                        1
                    )
                )
                lobbyActivity.spinWheelLayout!!.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun formatSpinValue(d: Double): String {
            val db_val = d.toString().substring(d.toString().indexOf(".")).substring(1)
            if (db_val != null && !db_val.isEmpty() && db_val.equals("0", ignoreCase = true)) return String.format(
                "%.0f",
                d
            )
            return d.toString()
        }

        @JvmStatic
        fun getTabIcon(position: Int): Int {
            when (position) {
                0 -> return Drawables.tab_live_casino_icon_selected
                1 -> return Drawables.casino
                2 -> return Drawables.tab_exchange_icon_selected
                3 -> return Drawables.tab_sports_icon_selected
                4 -> return Drawables.aviator
                5 -> return Drawables.tab_home_icon_selected
            }
            return Drawables.aio_icon
        }
    }
}
