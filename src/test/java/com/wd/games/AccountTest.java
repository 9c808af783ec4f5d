package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Account, profile, histories and loyalty: A1–A4 through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9812345678", "player1", "secret1");
        user.token = "tok-player1";
        user.email = "player1@mail.example";
        user.emailVerified = true;
        user.deposit = 120; user.winning = 80; user.bonus = 15;
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        app.current.findViewById(id).performClick();
        app.follow();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private int rows(int recyclerId) {
        RecyclerView rv = app.current.findViewById(recyclerId);
        return rv.getAdapter().getItemCount();
    }

    /** Scrolls a list to its end, as a user flinging down it, and waits for what that loads. */
    private void scrollToEnd(int recyclerId) {
        RecyclerView rv = app.current.findViewById(recyclerId);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.scrollBy(0, 10000);
        app.follow();
    }

    // ---- A1 account ----

    @Test
    public void accountShowsBalancesProfileAndPagedHistory() {
        for (int i = 0; i < 15; i++) app.api.state.txn(user, 3, 10 + i, "Deposit " + i, "UPI");
        app.launch(AccountActivity.class, new Intent());
        assertEquals("₹ 215.00", text(R.id.txtBalanceAmt));
        assertEquals("₹ 120.00", text(R.id.txtDepositAmt));
        assertEquals("₹ 80.0", text(R.id.txtWinningAmt));
        assertEquals("₹ 15.0", text(R.id.txtBonusAmt));
        assertEquals("player1", text(R.id.tvUsername));
        assertEquals("player1@mail.example", text(R.id.tvEmail));
        scrollToEnd(R.id.historyTransactionRv);
        assertEquals(15, rows(R.id.historyTransactionRv));
        assertTrue(app.texts().contains("Deposit 14  -  UPI"));
        assertTrue(app.texts().contains("Deposit 0  -  UPI"));
    }

    @Test
    public void pickedPhotoIsUploadedAndItsUrlShows() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        GalleryProvider.path = photo.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        app.launch(AccountActivity.class, new Intent());

        click(R.id.selectPP);
        Intent pick = shadowOf(app.current).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        shadowOf(app.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        app.follow();

        assertTrue(user.profilePicUrl.contains("/files/"));
        assertEquals(1, app.api.state.files.size());
        assertEquals(user.profilePicUrl, ((AccountActivity) app.current).profileDetails.getmProfilePicUrl());
    }

    @Test
    public void emptyHistoryAndUnreachableServerShowTheirMessages() {
        app.launch(AccountActivity.class, new Intent());
        assertEquals("You do not have any Transactions yet", text(R.id.errorMsg));
        assertEquals(View.GONE, app.current.findViewById(R.id.historyTransactionRv).getVisibility());

        app.api.stop();
        app.launch(AccountActivity.class, new Intent());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.errorMsg).getVisibility());
        assertEquals(getString(R.string.error_tryagain), text(R.id.errorMsg));
    }

    /** The device's media store, answering the "_data" path of a picked image. */
    public static final class GalleryProvider extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
