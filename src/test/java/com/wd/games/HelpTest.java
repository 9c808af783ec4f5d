/*
 * Drives the app's help, support and information screens under Robolectric and checks what each
 * one shows, starts or sends. It does this against the server state that app.api holds. setUp
 * makes a fresh AppDriver and a user, then writes that user's sign-in values into the app's
 * preferences, and tearDown stops the driver. Every test launches a screen with app.launch, acts
 * on app.current through the click, type and choose helpers, each of which ends with app.follow(),
 * and then reads views, toasts, started intents or the concerns the server recorded. Tests that
 * need an unreachable server call app.api.stop() after the screen has loaded, so only the next
 * request fails. GalleryProvider and the FileChooserResult shadow supply the image picks that the
 * contact form and the chat page receive.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import ai.haptik.android.wrapper.sdk.HaptikSDK;
import app.callbacks.JsToastBridge;
import app.callbacks.ToastBridge;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Help and information through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * Built anew in setUp for every test and stopped in tearDown; app.current is the screen all
     * the helpers below act on.
     */
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        // The phone number given here later shows on the contact form as "+91" + user.phone, and
        // the user name is what the bot sign-up and the concern description carry.
        user = app.api.state.addUser("9812345678", "player1", "secret1");
        user.token = "tok-player1";
        // What sign-in stores: token, username, user id and phone number in the app's preferences.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putStringPref("aoi_user_phoneno", "+91" + user.phone);
        // putIntPref takes the value first and the key second, the reverse of putStringPref's
        // key-then-value order above.
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed, so no driver from one
        // test outlives it.
        app.stop();
    }

    // ---- FAQ ----

    @Test
    public void faqListsTheQuestionsOfTheChosenLanguage() {
        // The two English questions asserted below are already in app.api.state.faqs before this
        // Hindi entry is added. A pageName of "*" keeps this entry on the default list rather than
        // on a tab page.
        app.api.state.faqs.add(map("pageName", "*", "language", "Hindi", "question", "Paise kaise jodein?", "answer", "Wallet kholein."));
        FAQActivity faq = (FAQActivity) app.launch(FAQActivity.class, new Intent());

        assertEquals("FAQs", text(R.id.tvTitle));
        // Two languages are offered. Position 1 is Hindi, as the selectedLanguage check after
        // setSelection(1) shows, and the default position lists the English questions.
        assertEquals(2, faq.languageSpinner.getCount());
        assertEquals("How do I add cash? | How do I withdraw?", questions());

        faq.languageSpinner.setSelection(1);
        // Runs the reload that the new selection triggers before the list is read again.
        app.follow();
        assertEquals("Hindi", faq.selectedLanguage);
        assertEquals("Paise kaise jodein?", questions());

        // A tap on a question shows its answer.
        View row = ((RecyclerView) app.current.findViewById(R.id.faq_recyclerview)).getChildAt(0);
        // The answer of the first laid-out row starts hidden, and a click on the row makes it
        // visible with the answer text.
        assertEquals(View.GONE, row.findViewById(R.id.txt_answer).getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_answer).getVisibility());
        assertEquals("Wallet kholein.", ((TextView) row.findViewById(R.id.txt_answer)).getText().toString());
    }

    @Test
    public void faqTabsLoadTheirPageAndAnUnreachableServerIsShown() {
        // Tied to the deposit page name, so the entry shows on the deposit tab and disappears once
        // the home tab is chosen.
        app.api.state.faqs.add(map("pageName", "App-Deposit-Faqs", "question", "Which methods can I pay with?", "answer", "UPI and bank transfer."));
        // With this extra value the screen opens on its deposit tab, with deposit_faq_view
        // visible.
        Intent fromDeposit = new Intent().putExtra("intent_from_activiy", "Deposit Activity");
        app.launch(FAQActivity.class, fromDeposit);
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.deposit_faq_view).getVisibility());
        assertTrue(questions().contains("Which methods can I pay with?"));

        click(R.id.txt_home_faq);
        assertEquals(View.GONE, app.current.findViewById(R.id.deposit_faq_view).getVisibility());
        assertFalse(questions().contains("Which methods can I pay with?"));

        // The server is stopped only after two tabs have loaded, so only the casino tab's request
        // fails: the list is hidden and error_msg shows server_not_responding.
        app.api.stop();
        click(R.id.txt_casino_faq);
        assertEquals(View.GONE, app.current.findViewById(R.id.faq_recyclerview).getVisibility());
        assertEquals(app.current.getString(R.string.server_not_responding), text(R.id.error_msg));
    }

    // ---- Contact us, contact by e-mail, raise a concern ----

    @Test
    public void contactFormIsSentWithThePickedImage() throws Exception {
        // Registers the media provider and the PNG it points at, so the picked content URI
        // resolves to a file path and the sent image value starts with "file:".
        pickableImage();
        // Granted before launch, so the upload click is expected to start the picker intent right
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactUsActivity form = (ContactUsActivity) app.launch(ContactUsActivity.class, new Intent());
        assertEquals("+91" + user.phone, text(R.id.mobileNum));

        choose(R.id.select_category, "Deposit Related");
        type(R.id.contact_email, "player1@mail.example");
        type(R.id.contact_descrption, "My deposit is missing");
        click(R.id.btnUpload);
        // peek leaves the request in place, so receiveResult can answer that exact request with
        // the picked URI.
        Intent pick = shadowOf(app.current).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The URI's authority is "media", the one pickableImage registers GalleryProvider under,
        // so the screen's query for the image path reaches that provider.
        shadowOf(app.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.relative_image).getVisibility());
        assertTrue(app.current.findViewById(R.id.contact_submitbtn).isEnabled());
        click(R.id.contact_submitbtn);

        // The first concern the server recorded. Its fields mix the form input with values from
        // setUp: mobile is "+91" plus the phone, and userId is the user id as a string.
        Map<String, String> sent = app.api.state.concerns.get(0);
        assertEquals("player1@mail.example", sent.get("email"));
        assertEquals("Deposit Related", sent.get("category"));
        assertEquals("My deposit is missing", sent.get("description"));
        assertEquals("+91" + user.phone, sent.get("mobile"));
        assertEquals(String.valueOf(user.id), sent.get("userId"));
        assertTrue(sent.get("image").startsWith("file:"));
        assertEquals("Thank you, we will get back to you soon.", AppDriver.toast());
        // A successful send both shows the thanks toast and finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void contactFormRefusesEmptyOrInvalidFieldsAndShowsAnUnreachableServer() {
        app.launch(ContactUsActivity.class, new Intent());
        View submit = app.current.findViewById(R.id.contact_submitbtn);
        // With every field empty the send button starts disabled.
        assertFalse(submit.isEnabled());

        type(R.id.contact_email, "player1@mail.example");
        type(R.id.contact_descrption, "Help");
        // A valid e-mail and description are not enough while the category is still the
        // placeholder, and txtStar stays visible.
        assertFalse("the category is still the placeholder", submit.isEnabled());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.txtStar).getVisibility());

        choose(R.id.select_category, "Other");
        assertEquals(View.GONE, app.current.findViewById(R.id.txtStar).getVisibility());
        assertTrue(submit.isEnabled());

        type(R.id.contact_email, "player1@mail");
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.email_valid_msg).getVisibility());
        assertFalse(submit.isEnabled());
        type(R.id.contact_email, "player1@mail.example");
        // A description of only spaces counts as empty and disables the button again.
        type(R.id.contact_descrption, "   ");
        assertFalse(submit.isEnabled());

        type(R.id.contact_descrption, "Help");
        // Every field is valid by now, so the click does reach the stopped server; the failure
        // shows something_went_wromg and the form does not finish.
        app.api.stop();
        click(R.id.contact_submitbtn);
        assertEquals(app.current.getString(R.string.something_went_wromg), AppDriver.toast());
        assertFalse(app.current.isFinishing());
    }

    @Test
    public void contactByEmailOffersTheMailApps() {
        app.launch(ContactWDActivity.class, new Intent());
        TextView message = app.current.findViewById(R.id.msg12_txt_tv);
        // The message ends with the support address and holds exactly one ClickableSpan, the link
        // that the next steps follow.
        assertTrue(message.getText().toString().endsWith("help@games.example."));
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(1, links.length);

        // Calls the span's onClick with the TextView as its widget, as a tap on the link would.
        links[0].onClick(message);
        Intent chooser = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT, so the mail intent is
        // read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void concernIsRaisedWithTheTickedReasons() {
        RaiseConcernActivity screen = (RaiseConcernActivity) app.launch(RaiseConcernActivity.class, new Intent());
        // The details list numbers each reason by its place in the list of reasons, so
        // "disconnected" is 1 and "fraud" is 3, and each line ends in a newline.
        click(R.id.disconnected_issue);
        click(R.id.btn_fraud_incident);
        click(R.id.btn_next);
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.raise_concern_details_layouts).getVisibility());
        assertEquals("1. Got disconnected while playing\n3. Report a fraud incident\n", text(R.id.issue_reasons));

        click(R.id.btn_submit);
        Map<String, String> sent = app.api.state.concerns.get(0);
        assertEquals(String.valueOf(user.id), sent.get("userId"));
        // The subject is the same fixed text whatever is ticked, and the category carries the
        // numbered reason list unchanged.
        assertEquals("Raise a concern Test", sent.get("subject"));
        assertEquals("1. Got disconnected while playing\n3. Report a fraud incident\n", sent.get("category"));
        // The description includes the user name stored in preferences in setUp.
        assertTrue(sent.get("description").contains("username: player1"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void concernWithAnUnreachableServerShowsAnErrorAndStays() {
        app.launch(RaiseConcernActivity.class, new Intent());
        click(R.id.other_issues_btn);
        click(R.id.btn_next);
        // Stopped after "next", so the details page has already been shown and only the submit
        // request fails.
        app.api.stop();
        click(R.id.btn_submit);
        assertEquals(app.current.getString(R.string.something_went_wromg), AppDriver.toast());
        assertFalse(app.current.isFinishing());
    }

    // ---- Support: contact, chat and bot ----

    @Test
    public void supportOpensTheContactFormAndStartsTheBotConversation() {
        app.launch(SupportActivity.class, new Intent());
        // The chat entry starts disabled (half opacity); its click starts the bot conversation.
        View chat = app.current.findViewById(R.id.btn_chat);
        // The chat button is disabled, yet View.performClick still runs its click listener, which
        // starts the bot sign-up.
        assertFalse(chat.isEnabled());
        chat.performClick();
        // lastSignup holds the sign-up the click made, and its user name comes from the
        // aoi_username preference.
        assertEquals("player1", HaptikSDK.INSTANCE.lastSignup.getUserName());

        // The e-mail entry opens the contact form, which becomes app.current.
        click(R.id.btn_email);
        assertTrue(app.current instanceof ContactUsActivity);
    }

    @Test
    @Config(shadows = FileChooserResult.class)
    public void chatPageLoadsAndItsImagePickerAnswersThePage() {
        ChatWidgetActivity chat = (ChatWidgetActivity) app.launch(ChatWidgetActivity.class, new Intent());
        assertEquals("https://chat.support-desk.example/chat-widget", shadowOf(chat.webView).getLastLoadedUrl());

        // The page's file input asks for a file: an image picker opens and its pick goes back to the page.
        Uri[][] given = new Uri[1][];
        // The holder is an array because a lambda may only capture effectively final locals; the
        // callback stores the Uri[] the page would receive.
        WebChromeClient client = shadowOf(chat.webView).getWebChromeClient();
        // true means the screen took the callback and will answer it once the picker returns.
        assertTrue(client.onShowFileChooser(chat.webView, (ValueCallback<Uri[]>) value -> given[0] = value, null));
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/9");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The picker's data URI arrives as the only element of the array handed to the page.
        assertEquals(image, given[0][0]);

        // The page's script shows a toast through the bridge.
        ((JsToastBridge) shadowOf(chat.webView).getJavascriptInterface("AndroidFunction")).showToast("Agent joined");
        // The bridge is called directly under its registered name "AndroidFunction", as the page's
        // script would call it.
        assertEquals("Agent joined", ShadowToast.getTextOfLatestToast());

        // The close-confirm button finishes the chat screen.
        click(R.id.btn_close_confirmentry);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void botPageLoadsWithItsToastBridge() {
        BotActivity bot = (BotActivity) app.launch(BotActivity.class, new Intent());
        // The bot page URL asks for a new conversation, and its bridge is registered under "app"
        // with a makeToast method.
        assertTrue(shadowOf(bot.webView).getLastLoadedUrl().contains("new_conversation=true"));
        ((BotActivity.JsToastBridge) shadowOf(bot.webView).getJavascriptInterface("app")).makeToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    // ---- How to play ----

    @Test
    public void howToPlayListOpensEachGamesPage() {
        // Rummy has no table type, while Classic Ludo uses "classic". Lucky Wheel is already in
        // the first category without being added here.
        addGame("Rummy", null);
        addGame("Classic Ludo", "classic");
        app.launch(HowtoPlayActivity.class, new Intent());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.recyclerview_howToPlay).getVisibility());
        assertTrue(app.texts().contains("Rummy"));
        assertTrue(app.texts().contains("Lucky Wheel"));

        tapGame("Rummy");
        assertTrue(app.current instanceof WebVwHowtoplayActivity);
        // The list turns the game name into a page slug on the guide host, with view=app appended.
        assertEquals("https://www.play-guide.example/how-to-play-rummy?view=app",
                shadowOf(((WebVwHowtoplayActivity) app.current).webView).getLastLoadedUrl());
        // btnClose finishes the web page screen that the tap opened.
        click(R.id.btnClose);
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void howToPlayPicksThePageByTableTypeAndSaysComingSoonForOthers() {
        addGame("Classic Ludo", "classic");
        Activity list = app.launch(HowtoPlayActivity.class, new Intent());
        // Lucky Wheel has no guide page, so the tap only shows the coming_soon toast and the list
        // stays the current screen.
        tapGame("Lucky Wheel");
        assertEquals(list, app.current);
        assertEquals(list.getString(R.string.coming_soon), AppDriver.toast());

        tapGame("Classic Ludo");
        // The "classic" table type picks the classic-ludo page, and the link reaches the page
        // screen as the how_to_play_link extra.
        assertEquals("https://www.play-guide.example/how-to-play-classic-ludo?view=app", ((WebVwHowtoplayActivity) app.current).getIntent().getStringExtra("how_to_play_link"));

        // Added after the list has loaded, so the list is launched again for the new game to
        // appear.
        addGame("Teen Patti", null);
        app.launch(HowtoPlayActivity.class, new Intent());
        tapGame("Teen Patti");
        assertEquals("https://www.play-guide.example/how-to-play-teen-patti?view=app", ((WebVwHowtoplayActivity) app.current).getIntent().getStringExtra("how_to_play_link"));
        // Teen Patti's own screen opens how-to-play through txtHowToPlay with a link of its own,
        // which is checked separately from the list's link.
        app.launch(TeenPattiActivity.class, new Intent());
        click(R.id.txtHowToPlay);
        assertEquals("https://www.games.example/how-to-play-teen-patti?view=app", ((WebVwHowtoplayActivity) app.current).getIntent().getStringExtra("how_to_play_link"));
    }

    // ---- Legal pages and bundled pages ----

    @Test
    public void legalPagesShowTheirRawHtml() {
        // Each page's text is checked for a fragment of its HTML content. UsesAndTerms chooses its
        // page and title by which extra key is present: "amp", "res" or "sports".
        app.launch(PrivacyPolicyActivity.class, new Intent());
        assertEquals("Privacy Policy", text(R.id.tvTitle));
        assertTrue(text(R.id.txt_termsofservice).contains("Placeholder text for the privacy policy page."));

        app.launch(TermsAndConditionsActivity.class, new Intent());
        assertEquals("About Us", text(R.id.tvTitle));
        assertTrue(text(R.id.term_condition).contains("Placeholder text for the about us page."));

        app.launch(UsesAndTerms.class, new Intent().putExtra("amp", "amppolicy"));
        assertEquals("Amp Policy", text(R.id.tvTitle));
        assertTrue(text(R.id.txt_terms_uses).contains("anti-money-laundering policy page"));

        app.launch(UsesAndTerms.class, new Intent().putExtra("res", "responsible"));
        assertEquals("Responsible Gaming", text(R.id.tvTitle));
        assertTrue(text(R.id.txt_terms_uses).contains("responsible gaming page"));

        app.launch(UsesAndTerms.class, new Intent().putExtra("sports", "sportsbook"));
        assertEquals("Sportsbook Rules", text(R.id.tvTitle));
        assertTrue(text(R.id.txt_terms_uses).contains("sportsbook rules page"));
        // Only the sportsbook page is checked for a visible navigateBack.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.navigateBack).getVisibility());
    }

    @Test
    public void bundledPagesLoadAndTheirScriptToastShows() {
        JSWebViewActivity page = (JSWebViewActivity) app.launch(JSWebViewActivity.class, new Intent());
        // JSWebViewActivity loads a bundled asset file, and its bridge class is the nested
        // AndroidBridge.
        assertEquals("file:///android_asset/index.2022042811.html", shadowOf(page.webView).getLastLoadedUrl());
        ((JSWebViewActivity.AndroidBridge) shadowOf(page.webView).getJavascriptInterface("AndroidFunction")).showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // The deposit flow registers a different bridge class, ToastBridge, under the same name
        // "AndroidFunction".
        DepositFlowActivity deposit = (DepositFlowActivity) app.launch(DepositFlowActivity.class, new Intent());
        assertEquals("https://games.example/how-to-deposit", shadowOf(deposit.webView).getLastLoadedUrl());
        ((ToastBridge) shadowOf(deposit.webView).getJavascriptInterface("AndroidFunction")).showToast("Deposit steps");
        assertEquals("Deposit steps", ShadowToast.getTextOfLatestToast());
        // navigate_back finishes the deposit flow screen.
        click(R.id.navigate_back);
        assertTrue(deposit.isFinishing());
    }

    // ---- helpers ----

    private String text(int id) {
        // Casts the view to TextView, so an id that is missing from the current screen or is not a
        // TextView fails the test with an exception.
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // The click runs its listener, and follow() then lets any effects of the click take place
        // before the caller asserts.
        app.current.findViewById(id).performClick();
        app.follow();
    }

    private void type(int id, String value) {
        ((EditText) app.current.findViewById(id)).setText(value);
        // setText fires the field's text watchers at once, and follow() then runs whatever they
        // start, such as re-enabling submit.
        app.follow();
    }

    private void choose(int spinnerId, String item) {
        Spinner s = app.current.findViewById(spinnerId);
        // Selects every position whose item string matches, so the last duplicate wins. An absent
        // item leaves the selection unchanged and fails nothing here.
        for (int i = 0; i < s.getCount(); i++) if (item.equals(String.valueOf(s.getItemAtPosition(i)))) s.setSelection(i);
        app.follow();
    }

    /** The questions the FAQ list shows, in order. */
    private String questions() {
        // Only rows the RecyclerView has laid out as children are read, joined with " | "; an
        // empty list gives "".
        RecyclerView rv = app.current.findViewById(R.id.faq_recyclerview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.append(i == 0 ? "" : " | ").append(((TextView) rv.getChildAt(i).findViewById(R.id.txt_question)).getText());
        return out.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        // Even positions are keys and odd ones are values, in insertion order. A null value is
        // kept (addGame passes null table types); an odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private void addGame(String name, String tableType) {
        // Adds to the first category's mutable games list in the server state. The cast is
        // unchecked because the state stores maps of Object.
        @SuppressWarnings("unchecked") List<Map<String, Object>> games = (List<Map<String, Object>>) app.api.state.categories.get(0).get("games");
        // Ids follow the list length, so with two games already present the new id is 302. The
        // table type goes in gameCategory.
        games.add(map("gameId", 300 + games.size(), "gameName", name, "gameProviderName", "Provider One", "gameCategory", tableType, "gameType", "casino"));
    }

    private void tapGame(String name) {
        // Searches only the laid-out rows, compares each txt_title exactly, and clicks the first
        // match.
        RecyclerView rv = app.current.findViewById(R.id.recyclerview_howToPlay);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_title)).getText().toString())) {
                row.performClick();
                app.follow();
                return;
            }
        }
        // Reached when no laid-out row shows the name.
        throw new AssertionError("no game " + name);
    }

    /** An image on the device that the gallery (the media store) returns when picked. */
    private static void pickableImage() throws Exception {
        // Writes a black 40×30 RGB PNG into the app's cache directory, so that a real file stands
        // behind the media query.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "issue.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Registers the provider under the "media" authority used by the picked URIs. The path is
        // set before any test step queries it.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        GalleryProvider.path = photo.getAbsolutePath();
    }

    /** The device's web view reads a file chooser's result as the picked content (Robolectric has no web view provider). */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static final class FileChooserResult {
        /**
         * Returns null when the result is not OK or carries no data URI, otherwise a one-element
         * array holding that URI.
         */
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode != Activity.RESULT_OK || data == null || data.getData() == null ? null : new Uri[]{data.getData()};
        }
    }

    /** The device's media store, answering the "_data" path of a picked image. */
    public static final class GalleryProvider extends ContentProvider {
        /**
         * Static, so every query from every screen answers the single path last set by
         * pickableImage.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection, and always returns one row with the DATA
         * column holding the path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * The insert, delete and update calls change nothing, since the tests only read the image
         * path.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
