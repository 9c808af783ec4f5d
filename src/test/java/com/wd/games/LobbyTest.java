/*
 * Exercises the lobby screen for a signed-in user under Robolectric: its pager pages, tabs and
 * side drawers, menu navigation, exit and logout, the home and casino pages, game tiles, paging of
 * all games, the web pages for exchange, sportsbook and Aviator, promotions, deep links, the
 * shared shell, push messages and the spin wheel. setUp gives the user a deposit and a bonus in
 * the server state and writes the sign-in preferences. The helpers find views by their shown text,
 * climb to a clickable parent, step drawer animations frame by frame and read started intents and
 * toasts. Push tests start the driver's pusher before the lobby opens and wait for the user
 * channel subscription before sending.
 */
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

import app.betby.GameJsInterface;
import app.betby.GameWebFragment;
import app.betby.GameWebFragment2;
import app.betby.HomeFragment;
import app.betby.JsBridge;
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

import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** The lobby, its pages and the screens it leads to, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    /**
     * A fresh driver for each test, stopped in tearDown; app.api.state holds the user, banners,
     * categories and withdrawals the screens read.
     */
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "lobbyplayer", "secret1");
        user.token = "tok-lobby";
        // The lobby shows the sum of deposit and bonus, so 100 + 20 appears as "120.00".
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
        // Runs after every test so the driver created in setUp is stopped.
        app.stop();
    }

    private WDLobbyActivity lobby(Intent intent) {
        // Casts the launched screen, so this is only used for the lobby class.
        return (WDLobbyActivity) app.launch(WDLobbyActivity.class, intent);
    }

    private Fragment page(WDLobbyActivity lobby) {
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + item id. With
        // item 5, for example, this looks up "android:switcher:<id>:5".
        return lobby.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.main_sports_viewpager + ":" + lobby.getViewPager().getCurrentItem());
    }

    /** Clicks the visible view showing text (or its first clickable ancestor) and runs the main looper. */
    private void tap(View root, String text) {
        // Only a visible view whose text matches exactly is found, and a missing one fails with
        // the text in the message.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Only the main looper is idled here; tests that need the driver's further work call
        // app.follow() afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // A view that is GONE or INVISIBLE hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters only, so styled or spanned text still matches a
        // plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Opens a side drawer with its header button, as a user would (START: main menu, END: profile menu). */
    private void openDrawer(WDLobbyActivity lobby, int gravity) {
        // Settled before the click too, so a slide still running from an earlier open or close
        // cannot swallow this toggle.
        settle(lobby.drawerLayout2);
        (gravity == Gravity.START ? lobby.getMenuButton() : lobby.getRightMenuButton()).performClick();
        settle(lobby.drawerLayout2);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as frames would. */
    private static void settle(DrawerLayout drawer) {
        // Each of the 100 steps advances the drag helper's scroll and 16 ms of looper time, about
        // 1.6 s in all, enough for the slide to finish.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    /** Opens the drawer holding the entry, scrolls its list to it and taps it. */
    private void tapMenu(WDLobbyActivity lobby, String title) {
        // Entries from the main menu open the START drawer and its navigation list, and all other
        // entries use the END profile list. A title in neither list opens the END drawer and then
        // fails in tap.
        boolean main = false;
        // The OR keeps the flag true once any main entry matches.
        for (Object o : lobby.getMainMenuItems()) main |= ((NavigationItemModel) o).title.equals(title);
        openDrawer(lobby, main ? Gravity.START : Gravity.END);
        RecyclerView list = main ? lobby.getNavigationRv() : lobby.getProfileNavigationRv();
        java.util.List<NavigationItemModel> items = main ? lobby.getMainMenuItems() : lobby.getProfileMenuItems();
        // Scrolling lays out the entry's row so that find can reach it. With duplicate titles the
        // last index wins.
        for (int i = 0; i < items.size(); i++) if (items.get(i).title.equals(title)) list.scrollToPosition(i);
        settle(lobby.drawerLayout2);
        tap(list, title);
    }

    private static java.util.List<String> texts(View v) {
        // Collects the text of every visible, non-empty TextView in depth-first order; EditText
        // content counts, since it is a TextView.
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The texts of every toast shown so far. */
    private static java.util.List<String> toasts() {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Reads all toasts shown in the application, not only those of the current screen.
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Reads custom toast layouts, trying textView1 first and then notification_message. A
            // toast with neither view is left out of the list.
            View v = t.getView() == null ? null : t.getView().findViewById(ViewIds.textView1);
            if (v == null && t.getView() != null) v = t.getView().findViewById(ViewIds.notification_message);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private Intent nextStarted() {
        // Each call takes one intent off the application's started queue and returns null when
        // none is left, so a test sees the intents in the order they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }


    @Test
    public void lobbyOpensOnHomeWithBalanceAndName() {
        WDLobbyActivity lobby = lobby(new Intent());
        // With no extras the lobby opens on item 5, the home page, which has no tab of its own in
        // this test's tab loop.
        assertEquals(5, lobby.getViewPager().getCurrentItem());
        assertEquals("120.00", lobby.getCashValueText2().getText().toString());
        assertEquals("lobbyplayer", lobby.getUserNameText2().getText().toString());
        assertTrue(app.texts().contains("Popular"));
    }

    @Test
    public void deepLinkExtrasOpenTheAskedPage() {
        // Both deep-link extras are set: the flag and the page index, which here is 0, the live
        // tables page.
        Intent intent = new Intent().putExtra("is_coming_from_deeplinking", true).putExtra("lobby_navigate_to_page", 0);
        WDLobbyActivity lobby = lobby(intent);
        assertEquals(0, lobby.getViewPager().getCurrentItem());
        assertTrue(app.texts().contains("Live Tables"));
    }

    @Test
    public void eachPageOpensFromItsTab() {
        WDLobbyActivity lobby = lobby(new Intent());
        // The expected page class for tab positions 0 to 4 in order. After the loop, the HOME menu
        // entry brings the pager back to item 5.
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
        // Kept in insertion order, so the entries are tapped in the listed order and a failure
        // names its entry through the message argument.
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
            // Each tap's intent is taken off the queue before the next tap, so every check sees
            // only its own entry's intent.
            Intent next = nextStarted();
            assertNotNull(e.getKey(), next);
            assertEquals(e.getKey(), e.getValue().getName(), next.getComponent().getClassName());
        }
        // These three entries switch the lobby pager rather than start a screen: SPORTSBOOK goes
        // to 3, EXCHANGE to 2 and CASINO to 1.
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
        // The START header button toggles the drawer: the first click opens it and the second
        // closes it.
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
        // Searched from the decor view because the profile drawer lies outside any single page.
        tap(lobby.getWindow().getDecorView(), "Logout");
        assertEquals(View.VISIBLE, lobby.exitPopup2.getVisibility());
        assertEquals("Confirm Logout", lobby.confirmExitTitle.getText().toString());
        // Confirming the logout popup leads to the sign-up screen and leaves the stored token
        // empty.
        lobby.okButton.performClick();
        Activity now = app.follow();
        assertEquals(SignUpActivity.class, now.getClass());
        assertEquals("", SharedPrefsManager.preferences.getString("aoi_login_authtoken_callbreak", ""));
    }

    @Test
    public void backOnHomeAsksToExit() {
        WDLobbyActivity lobby = lobby(new Intent());
        // Back on the home page asks before leaving. Cancel hides the popup without finishing, and
        // a second back followed by OK finishes the lobby.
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
        // Back from the exchange page returns to item 5 without showing the exit popup.
        lobby.onBackPressed();
        assertEquals(5, lobby.getViewPager().getCurrentItem());
        assertEquals(View.GONE, lobby.exitPopup2.getVisibility());
    }

    // ---- Home and casino pages ----

    private HomeFragment home(WDLobbyActivity lobby) {
        return (HomeFragment) page(lobby);
    }

    @Test
    public void homePageShowsBannersTickerAndCategoriesFromTheStandIn() {
        WDLobbyActivity lobby = lobby(new Intent());
        HomeFragment home = home(lobby);
        // Counts the banners whose page is "1" in the server state; the home pager shows exactly
        // that many, both in its list and in its adapter.
        long banners = app.api.state.banners.stream().filter(b -> "1".equals(b.get("page"))).count();
        assertEquals(banners, home.banners.size());
        assertEquals(banners, home.bannerPager.getAdapter().getCount());
        assertTrue(home.marqueeText.getText().toString().contains("New tables every day"));
        // containsAll checks only that each text is present somewhere in the page, not its order.
        assertTrue(texts(home.getView()).containsAll(java.util.List.of("Popular", "5+ Games", "Go to Popular", "Lucky Wheel")));
    }

    @Test
    public void bannerTapGoesWhereTheRouterSays() {
        WDLobbyActivity lobby = lobby(new Intent());
        HomeFragment home = home(lobby);
        // Clicks the first aio_banner view found in the pager. That banner's route opens deposit
        // with the deep-link flag set.
        home.bannerPager.findViewById(ViewIds.aio_banner).performClick();
        Intent next = nextStarted();
        assertEquals(DepositActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_coming_from_deeplinking", false));
    }

    @Test
    public void searchShowsTheGamesOfTheTypedText() {
        // Page 1, the casino page, is another HomeFragment, so the same fields are read as on
        // home.
        WDLobbyActivity lobby = lobby(new Intent().putExtra("is_coming_from_deeplinking", true).putExtra("lobby_navigate_to_page", 1));
        HomeFragment casino = home(lobby);
        assertTrue(texts(casino.getView()).containsAll(java.util.List.of("Lucky Wheel", "Card Table")));
        // The search runs when the icon is clicked. The lower-case "card" still finds "Card
        // Table", and clearing the field restores the full list without another click.
        casino.searchEdit.setText("card");
        casino.searchIcon.performClick();
        app.follow();
        java.util.List<String> texts = texts(casino.getView());
        assertTrue(texts.contains("Card Table"));
        assertFalse(texts.contains("Lucky Wheel"));
        casino.searchEdit.setText("");
        app.follow();
        assertTrue(texts(casino.getView()).contains("Lucky Wheel"));
    }

    @Test
    public void providerFilterListsThePageProviders() {
        WDLobbyActivity lobby = lobby(new Intent().putExtra("is_coming_from_deeplinking", true).putExtra("lobby_navigate_to_page", 1));
        home(lobby).providerTypeText.performClick();
        // The latest dialog is the provider list. "All Providers" comes first, followed by the
        // providers of the page's games.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListAdapter items = dialog.getListView().getAdapter();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) names.add(String.valueOf(items.getItem(i)));
        assertEquals(java.util.List.of("All Providers", "Provider One", "Provider Two"), names);
    }

    @Test
    public void providerFilterShowsOnlyTheChosenProvidersGames() {
        ((java.util.List<Object>) app.api.state.categories.get(1).get("games")).add(new java.util.LinkedHashMap<>(java.util.Map.of("gameId", 300,
                "gameName", "Mega Spin", "gameProviderName", "Provider Two", "gameCode", "m-1", "gameType", "casino", "gameImage", "", "orientation", "portrait")));
        // The Mega Spin entry added above is wrapped in a LinkedHashMap because Map.of gives an
        // immutable map. It is added before launch so that the casino page loads it.
        WDLobbyActivity lobby = lobby(new Intent().putExtra("is_coming_from_deeplinking", true).putExtra("lobby_navigate_to_page", 1));
        HomeFragment casino = home(lobby);
        casino.providerTypeText.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 is "Provider Two" (0 is "All Providers" and 1 is "Provider One"), and the
        // positive button applies the choice.
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        app.follow();
        java.util.List<String> texts = texts(casino.getView());
        assertTrue(texts.contains("Mega Spin"));
        assertFalse(texts.contains("Lucky Wheel"));
    }

    // ---- A game tile ----

    @Test
    public void gameTileOpensTheGamePageAtTheStandInUrl() {
        WDLobbyActivity lobby = lobby(new Intent());
        // With stopBefore set, the driver records the intent aimed at the game web screen in
        // app.stoppedAt, where the URL and name are read.
        app.stopBefore = PokerGameWebviewActivity.class;
        tap(home(lobby).getView(), "Lucky Wheel");
        app.follow();
        String url = app.stoppedAt.getStringExtra("aio_pokergameurl");
        // The provider name and game code are joined by ':' and percent-encoded (space as %20,
        // colon as %3A), followed by the user's token.
        assertTrue(url, url.startsWith(app.api.baseUrl() + "play/Provider%20One%3Agame-100?token=" + user.token));
        assertEquals("Lucky Wheel", app.stoppedAt.getStringExtra("poker_game_name"));
    }

    @Test
    public void gameTileInARestrictedStateShowsTheRestriction() {
        // Set before the tap, so the server refuses the game: the lobby stays current and shows
        // the "State Restriction" toast.
        user.state = "Assam";
        WDLobbyActivity lobby = lobby(new Intent());
        tap(home(lobby).getView(), "Lucky Wheel");
        app.follow();
        assertEquals(WDLobbyActivity.class, app.current.getClass());
        assertEquals("State Restriction", AppDriver.toast());
    }

    // ---- All games of a category ----

    @Test
    public void allGamesOfACategoryPageOnScroll() {
        // Twelve extra games are added to the casino's second category before launch, so there are
        // more than the first page of 10 holds.
        java.util.List<Object> games = (java.util.List<Object>) app.api.state.categories.get(1).get("games");
        for (int i = 0; i < 12; i++)
            games.add(new java.util.LinkedHashMap<>(java.util.Map.of("gameId", 200 + i, "gameName", "Extra " + i, "gameProviderName", "Provider One",
                    "gameCode", "x-" + i, "gameType", "casino", "gameCategory", "Popular", "gameImage", "", "orientation", "portrait")));
        WDLobbyActivity lobby = lobby(new Intent().putExtra("is_coming_from_deeplinking", true).putExtra("lobby_navigate_to_page", 1));
        tap(home(lobby).getView(), "Show All");
        AllGamesActivity all = (AllGamesActivity) app.follow();
        assertEquals("Popular", ((TextView) all.findViewById(ViewIds.tvTitle)).getText().toString());
        // The first load holds 10 games. Scrolling to the last one and 100 px further loads the
        // rest, until the count matches the category's full list.
        assertEquals(10, all.games.size());
        all.gamesRecyclerView.scrollToPosition(all.games.size() - 1);
        all.gamesRecyclerView.scrollBy(0, 100);
        app.follow();
        assertEquals(games.size(), all.games.size());
    }

    // ---- Sports, exchange and Aviator pages ----

    private static String loaded(android.webkit.WebView web) {
        // Shadows do not run page loads, so the last URL passed to loadUrl is what the tests
        // compare.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void exchangePageLoadsTheStandInUrl() {
        WDLobbyActivity lobby = lobby(new Intent());
        lobby.getTabLayout().getTabAt(2).select();
        app.follow();
        GameWebFragment2 exchange = (GameWebFragment2) page(lobby);
        // The exchange page hides the lobby tabs. Its two buttons reload the same web view with
        // other provider URLs, the second of which has no provider parameter.
        assertEquals(app.api.baseUrl() + "play/sevens?token=" + user.token + "&provider=sevens", loaded(exchange.webView));
        assertEquals(View.VISIBLE, exchange.exchangeTitleLayout.getVisibility());
        assertEquals(View.GONE, lobby.getTabLayout().getVisibility());
        exchange.fairExchangeButton.performClick();
        app.follow();
        assertEquals(app.api.baseUrl() + "play/sportsexchange?token=" + user.token + "&provider=dreamsports", loaded(exchange.webView));
        exchange.betExchangeButton.performClick();
        app.follow();
        assertEquals(app.api.baseUrl() + "play/WD?token=" + user.token, loaded(exchange.webView));
    }

    @Test
    public void sportsbookPageGivesTheRendererItsToken() {
        WDLobbyActivity lobby = lobby(new Intent());
        lobby.getTabLayout().getTabAt(3).select();
        app.follow();
        GameWebFragment2 sports = (GameWebFragment2) page(lobby);
        assertEquals(View.VISIBLE, sports.sportsbookTitleLayout.getVisibility());
        String page = loaded(sports.webView);
        assertTrue(page, page.startsWith("file:///android_asset/btrenderer"));
        // onPageFinished is called by hand, so the page's JavaScript init call loads next,
        // carrying a JSON object with the user's token.
        shadowOf(sports.webView).getWebViewClient().onPageFinished(sports.webView, page);
        assertTrue(loaded(sports.webView).startsWith("javascript:initializeBTRenderer("));
        assertTrue(loaded(sports.webView).contains("\"token\":\"" + user.token + "\""));
        ((GameJsInterface) shadowOf(sports.webView).getJavascriptInterface("Android")).onRecharge();
        // The renderer's recharge command opens deposit.
        assertEquals(DepositActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aviatorPageLoadsAndItsCommandsOpenScreens() {
        WDLobbyActivity lobby = lobby(new Intent());
        lobby.getTabLayout().getTabAt(4).select();
        app.follow();
        GameWebFragment aviator = (GameWebFragment) page(lobby);
        // The bridge accepts a JSON object with a "type" as well as a bare command string.
        // goToWallet opens deposit with the add-cash flag, and the other two commands open account
        // and the lobby.
        assertEquals(app.api.baseUrl() + "play/dreamcasino%3Aspribe_aviator?token=" + user.token + "&provider=dreamcasino", loaded(aviator.webView));
        JsBridge bridge = (JsBridge) shadowOf(aviator.webView).getJavascriptInterface("Android");
        bridge.receiveMessage("{\"type\":\"goToWallet\"}");
        Intent wallet = nextStarted();
        assertEquals(DepositActivityNew.class.getName(), wallet.getComponent().getClassName());
        assertTrue(wallet.getBooleanExtra("is_coming_from_addcash", false));
        bridge.receiveMessage("goToBalanceHistory");
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.receiveMessage("goToLobby");
        assertEquals(WDLobbyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void gamePageUrlErrorShowsTheServerMessage() {
        WDLobbyActivity lobby = lobby(new Intent());
        // Set after the lobby has loaded and before the tab switch, so only the exchange URL
        // request is refused: nothing is loaded and both server messages show as toasts.
        user.state = "Assam";
        lobby.getTabLayout().getTabAt(2).select();
        app.follow();
        GameWebFragment2 exchange = (GameWebFragment2) page(lobby);
        assertEquals("", loaded(exchange.webView));
        assertTrue(toasts().containsAll(java.util.List.of("State Restriction, Please contact support", "Paid games are not available in your state")));
    }

    // ---- Promotions ----

    private PromotionsActivity promotions() {
        // Gives every promotion banner (page "33") HTML notes before the screen opens through the
        // PROMOTIONS menu entry.
        for (java.util.Map<String, Object> b : app.api.state.banners)
            if ("33".equals(b.get("page"))) b.put("notes", "<p>Bonus up to 500 on the first deposit.</p>");
        WDLobbyActivity lobby = lobby(new Intent());
        tapMenu(lobby, "PROMOTIONS");
        // follow() reports the new current screen, here the promotions screen.
        return (PromotionsActivity) app.follow();
    }

    @Test
    public void promotionsListDetailsAndItsButton() {
        PromotionsActivity promotions = promotions();
        View list = promotions.promotionsRecyclerView;
        assertTrue(texts(list).containsAll(java.util.List.of("Welcome offer", "Get a bonus on your first deposit", "Deposit Now")));
        // "Know more" opens the detail popup. Its play button closes the popup and starts deposit,
        // and the list's own "Deposit Now" does the same.
        tap(list, "Know more");
        assertEquals(View.VISIBLE, promotions.popupView.getVisibility());
        assertEquals("Welcome offer", promotions.promoTitle.getText().toString());
        assertEquals("Deposit Now", promotions.playButton.getText().toString());
        promotions.playButton.performClick();
        assertEquals(View.GONE, promotions.popupView.getVisibility());
        Intent next = nextStarted();
        assertEquals(DepositActivityNew.class.getName(), next.getComponent().getClassName());
        tap(list, "Deposit Now");
        assertEquals(DepositActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void promotionToALobbyPageOpensThatPage() {
        // A call-to-action page of "Casino" changes the button label to "Go To Casino", and the
        // button reopens the lobby on item 1.
        for (java.util.Map<String, Object> b : app.api.state.banners)
            if ("33".equals(b.get("page"))) ((java.util.Map<String, Object>) b.get("cta")).put("page", "Casino");
        PromotionsActivity promotions = promotions();
        tap(promotions.promotionsRecyclerView, "Go To Casino");
        WDLobbyActivity lobby = (WDLobbyActivity) app.follow();
        assertEquals(1, lobby.getViewPager().getCurrentItem());
    }

    @Test
    public void noPromotionsShowsTheEmptyMessage() {
        // With every promotion banner removed, infoText shows the empty_banners string.
        app.api.state.banners.removeIf(b -> "33".equals(b.get("page")));
        PromotionsActivity promotions = promotions();
        assertEquals(View.VISIBLE, promotions.infoText.getVisibility());
        assertEquals(promotions.getString(StringResources.empty_banners), promotions.infoText.getText().toString());
    }

    @Test
    public void homeCategoryBannerOpensTheLobbyPageItsIdNames() {
        WDLobbyActivity lobby = lobby(new Intent());
        HomeFragment home = home(lobby);
        // The home page holds one category banner, and a click on it opens lobby page 1.
        assertEquals(1, home.categoryBannerList.size());
        RecyclerView banners = home.categoryBannersRecycler;
        banners.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.follow();
        assertEquals(1, lobby.getViewPager().getCurrentItem());
    }

    // ---- Deep links ----

    private Activity openLink(String path) {
        // An ACTION_VIEW link on the link host, with the path naming the target. Deposit starts
        // are stopped and recorded in app.stoppedAt.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://link.games.example/" + path));
        app.stopBefore = DepositActivityNew.class;
        return app.launch(IntentForwardActivity.class, link);
    }

    @Test
    public void deepLinkOpensItsPage() {
        // The promotions link opens the screen itself, while the deposit link is stopped with the
        // deep-link flag set.
        openLink("promotions");
        assertEquals(PromotionsActivity.class, app.current.getClass());
        openLink("deposit");
        assertEquals(DepositActivityNew.class.getName(), app.stoppedAt.getComponent().getClassName());
        assertTrue(app.stoppedAt.getBooleanExtra("is_coming_from_deeplinking", false));
    }

    @Test
    public void deepLinkWhenSignedOutOnlyCloses() {
        // An empty token counts as signed out: the forwarding screen finishes and opens nothing
        // else.
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", "");
        Activity forward = openLink("promotions");
        assertTrue(forward.isFinishing());
        assertEquals(IntentForwardActivity.class, app.current.getClass());
    }

    // ---- The shell ----

    @Test
    public void shellShowsTheWalletAmountAndTogglesItsDrawers() {
        // The shell shows the same 120.00 total. Its app icon opens the START drawer and its
        // add-balance icon opens the END drawer.
        PromotionsActivity shell = promotions();
        assertEquals("120.00", shell.cashValueText.getText().toString());
        shell.aioIcon.performClick();
        settle(shell.drawerLayout);
        assertTrue(shell.drawerLayout.isDrawerOpen(Gravity.START));
        shell.addBalanceIcon.performClick();
        settle(shell.drawerLayout);
        assertTrue(shell.drawerLayout.isDrawerOpen(Gravity.END));
    }

    /** Waits until the screen has subscribed to its user's channel on the Pusher stand-in. */
    private void awaitSubscribed() {
        // Polls app.follow() against a 15 s wall-clock deadline and then asserts, so a screen that
        // never subscribes fails with this message.
        long deadline = System.currentTimeMillis() + 15000;
        while (!app.pusher.subscribed("user-" + user.id) && System.currentTimeMillis() < deadline) app.follow();
        assertTrue("the screen listens on its user's channel", app.pusher.subscribed("user-" + user.id));
    }

    /** Sends a message on the user's channel through the Pusher stand-in. */
    private void push(String json) {
        // Waits for the subscription first, otherwise the message would be sent before the screen
        // listens for it.
        awaitSubscribed();
        app.pusher.send("user-" + user.id, "notification", json);
        app.follow();
    }

    private State.Withdrawal pending(double amount) {
        // Inserted at index 0, so the newest withdrawal comes first and withdrawals.get(0) is the
        // last one added. A withdrawal whose status is never set counts as pending.
        State.Withdrawal w = new State.Withdrawal();
        w.id = app.api.state.newId(); w.amount = amount; w.createdAt = System.currentTimeMillis();
        user.withdrawals.add(0, w);
        return w;
    }

    @Test
    public void pendingBadgeIsRefreshedWhenPusherConnects() {
        // Started before the lobby opens, so the screen can subscribe to its user's channel.
        app.startPusher();
        pending(50);
        pending(70).status = "CANCELLED";
        pending(30);
        WDLobbyActivity lobby = lobby(new Intent());
        HomeFragment home = home(lobby);
        awaitSubscribed();
        app.follow();
        assertEquals(View.VISIBLE, home.pendingWithdrawLayout.getVisibility());
        // Three withdrawals less the cancelled one gives a badge of "2".
        assertEquals("2", home.withdrawalMessage.getText().toString());
    }

    @Test
    public void pushMessageIsShownAcknowledgedAndRefreshesThePendingBadge() {
        app.startPusher();
        pending(50);
        pending(30);
        WDLobbyActivity lobby = lobby(new Intent());
        HomeFragment home = home(lobby);
        // A non-empty message shows as a toast, and its reply_id is recorded in the user's
        // readReceipts.
        push("{\"message\":\"Your withdrawal is being processed\",\"reply_id\":\"r-1\"}");
        assertTrue(toasts().contains("Your withdrawal is being processed"));
        assertTrue(user.readReceipts.contains("r-1"));
        // Index 0 is the last one added (30). Cancelling it leaves one pending, and even a push
        // with an empty message refreshes the badge to "1".
        user.withdrawals.get(0).status = "CANCELLED";
        push("{\"message\":\"\",\"reply_id\":\"r-2\"}");
        assertEquals("1", home.withdrawalMessage.getText().toString());
        home.pendingWithdrawLayout.performClick();
        assertEquals(WithdrawCashActivity1.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pendingCountKeptFromBeforeShowsOnResume() {
        app.startPusher();
        pending(50);
        lobby(new Intent());
        // The count received while on the lobby is kept and shows on the shell once promotions
        // opens.
        push("{\"message\":\"\",\"reply_id\":\"r-3\"}");
        PromotionsActivity shell = promotions();
        assertEquals(View.VISIBLE, shell.pendingWithdrawLayout.getVisibility());
        assertEquals("1", shell.withdrawMsgText.getText().toString());
    }

    // ---- Spin wheel (no menu entry adds "Spin Wheel"; its handler is driven directly) ----

    @Test
    public void spinWheelCreditsTheRewardItLandsOn() {
        WDLobbyActivity lobby = lobby(new Intent());
        // The handler is called directly with a model titled "Spin Wheel", which opens the wheel
        // layout.
        lobby.onNavigationItemSelected(new NavigationItemModel(0, "Spin Wheel"));
        app.follow();
        assertEquals(View.VISIBLE, lobby.getSpinWheelLayout().getVisibility());
        assertEquals(2, lobby.wheelItems.size());
        double before = user.cash() + user.bonus;
        lobby.spinButton.performClick();
        app.follow();
        assertNotNull(lobby.pendingReward);
        // The user's cash plus bonus grows by exactly the reward's cash and bonus, checked with a
        // 0.001 tolerance for doubles.
        assertEquals(before + lobby.pendingReward.getmCash() + lobby.pendingReward.getmBonus(), user.cash() + user.bonus, 0.001);
        // The wheel stays busy after a successful spin.
        assertTrue(lobby.isWheelBusy);
    }

    @Test
    public void secondSpinIsRefusedWithTheServerMessage() {
        WDLobbyActivity lobby = lobby(new Intent());
        lobby.onNavigationItemSelected(new NavigationItemModel(0, "Spin Wheel"));
        app.follow();
        // Marking SPIN as redeemed makes the server refuse: its message shows as a toast, the
        // button stays enabled and the wheel is not left busy.
        user.redeemed.add("SPIN");
        lobby.spinButton.performClick();
        app.follow();
        assertEquals("You have already spun the wheel, come back tomorrow", AppDriver.toast());
        assertTrue(lobby.spinButton.isEnabled());
        assertFalse(lobby.isWheelBusy);
    }
}
