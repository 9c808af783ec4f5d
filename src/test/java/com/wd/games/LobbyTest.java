package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wd.games.model.NavigationItemModel;
import com.wd.games.transaction.TransactionHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** L1–L8: the lobby, its pages and the screens it leads to, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "lobbyplayer", "secret1");
        user.token = "tok-lobby";
        user.deposit = 100;
        user.bonus = 20;
        // As the sign-in callbacks store it (AIOApplication setters over SharedPrefsManager).
        SharedPrefsManager.instance = null;
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private WDLobbyActivity lobby(Intent intent) {
        return (WDLobbyActivity) app.launch(WDLobbyActivity.class, intent);
    }

    private Fragment page(WDLobbyActivity lobby) {
        return lobby.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.main_sports_viewpager + ":" + lobby.getViewPager().getCurrentItem());
    }

    /** Clicks the visible view showing text (or its first clickable ancestor) and runs the main looper. */
    private void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Opens a side drawer with its header button, as a user would (START: main menu, END: profile menu). */
    private void openDrawer(WDLobbyActivity lobby, int gravity) {
        settle(lobby.drawerLayout2);
        (gravity == Gravity.START ? lobby.getMenuButton() : lobby.getRightMenuButton()).performClick();
        settle(lobby.drawerLayout2);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as frames would. */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    /** Opens the drawer holding the entry, scrolls its list to it and taps it. */
    private void tapMenu(WDLobbyActivity lobby, String title) {
        boolean main = false;
        for (Object o : lobby.getMainMenuItems()) main |= ((NavigationItemModel) o).title.equals(title);
        openDrawer(lobby, main ? Gravity.START : Gravity.END);
        RecyclerView list = main ? lobby.getNavigationRv() : lobby.getProfileNavigationRv();
        java.util.List<NavigationItemModel> items = main ? lobby.getMainMenuItems() : lobby.getProfileMenuItems();
        for (int i = 0; i < items.size(); i++) if (items.get(i).title.equals(title)) list.scrollToPosition(i);
        settle(lobby.drawerLayout2);
        tap(list, title);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // ---- L1 ----

    @Test
    public void lobbyOpensOnHomeWithBalanceAndName() {
        WDLobbyActivity lobby = lobby(new Intent());
        assertEquals(5, lobby.getViewPager().getCurrentItem());
        assertEquals("120.00", lobby.getCashValueText2().getText().toString());
        assertEquals("lobbyplayer", lobby.getUserNameText2().getText().toString());
        assertTrue(app.texts().contains("Popular"));
    }

    @Test
    public void deepLinkExtrasOpenTheAskedPage() {
        Intent intent = new Intent().putExtra("is_coming_from_deeplinking", true).putExtra("lobby_navigate_to_page", 0);
        WDLobbyActivity lobby = lobby(intent);
        assertEquals(0, lobby.getViewPager().getCurrentItem());
        assertTrue(app.texts().contains("Live Tables"));
    }

    @Test
    public void eachPageOpensFromItsTab() {
        WDLobbyActivity lobby = lobby(new Intent());
        String[] kinds = {"HomeFragment", "HomeFragment", "GameWebFragment2", "GameWebFragment2", "GameWebFragment"};
        for (int i = 0; i < 5; i++) {
            lobby.getTabLayout().getTabAt(i).select();
            app.follow();
            assertEquals(i, lobby.getViewPager().getCurrentItem());
            assertEquals(kinds[i], page(lobby).getClass().getSimpleName());
        }
        tapMenu(lobby, "HOME");
        assertEquals(5, lobby.getViewPager().getCurrentItem());
    }

    @Test
    public void sideMenuEntriesOpenTheirScreens() {
        WDLobbyActivity lobby = lobby(new Intent());
        Map<String, Class<?>> entries = new LinkedHashMap<>();
        entries.put("PROMOTIONS", PromotionsActivity.class);
        entries.put("Account", AccountActivity.class);
        entries.put("Deposit", DepositActivityNew.class);
        entries.put("Withdraw", WithdrawCashActivity1.class);
        entries.put("Transaction History", TransactionHistory.class);
        entries.put("Payment History", PaymentHistory.class);
        entries.put("Game History", GameHistoryActivity.class);
        entries.put("Bonus History", BonusTransactionHistory.class);
        entries.put("My Profile", EditProfileActivity.class);
        entries.put("FAQs", FAQActivity.class);
        entries.put("Change Password", ChangePasswordActivity.class);
        entries.put("Verification", KycActivity.class);
        entries.put("Contact Us", ContactWDActivity.class);
        entries.put("Support", ChatWidgetActivity.class);
        for (Map.Entry<String, Class<?>> e : entries.entrySet()) {
            tapMenu(lobby, e.getKey());
            Intent next = nextStarted();
            assertNotNull(e.getKey(), next);
            assertEquals(e.getKey(), e.getValue().getName(), next.getComponent().getClassName());
        }
        tapMenu(lobby, "SPORTSBOOK");
        assertEquals(3, lobby.getViewPager().getCurrentItem());
        tapMenu(lobby, "EXCHANGE");
        assertEquals(2, lobby.getViewPager().getCurrentItem());
        tapMenu(lobby, "CASINO");
        assertEquals(1, lobby.getViewPager().getCurrentItem());
    }

    @Test
    public void drawersOpenAndClose() {
        WDLobbyActivity lobby = lobby(new Intent());
        DrawerLayout drawer = lobby.drawerLayout2;
        openDrawer(lobby, Gravity.START);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        openDrawer(lobby, Gravity.START);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        openDrawer(lobby, Gravity.END);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void logoutPopupSignsOut() {
        WDLobbyActivity lobby = lobby(new Intent());
        openDrawer(lobby, Gravity.END);
        tap(lobby.getWindow().getDecorView(), "Logout");
        assertEquals(View.VISIBLE, lobby.exitPopup2.getVisibility());
        assertEquals("Confirm Logout", lobby.confirmExitTitle.getText().toString());
        lobby.okButton.performClick();
        Activity now = app.follow();
        assertEquals(SignUpActivity.class, now.getClass());
        assertEquals("", SharedPrefsManager.preferences.getString("aoi_login_authtoken_callbreak", ""));
    }

    @Test
    public void backOnHomeAsksToExit() {
        WDLobbyActivity lobby = lobby(new Intent());
        lobby.onBackPressed();
        assertEquals(View.VISIBLE, lobby.exitPopup2.getVisibility());
        assertTrue(lobby.confirmExitTitle.getText().toString().startsWith("Are you sure you want to exit"));
        tap(lobby.getWindow().getDecorView(), "Cancel");
        assertEquals(View.GONE, lobby.exitPopup2.getVisibility());
        assertFalse(lobby.isFinishing());
        lobby.onBackPressed();
        lobby.okButton.performClick();
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void backOnExchangeReturnsHome() {
        WDLobbyActivity lobby = lobby(new Intent());
        lobby.getTabLayout().getTabAt(2).select();
        app.follow();
        lobby.onBackPressed();
        assertEquals(5, lobby.getViewPager().getCurrentItem());
        assertEquals(View.GONE, lobby.exitPopup2.getVisibility());
    }
}
