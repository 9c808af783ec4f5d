/*
 * Shows the details of one wallet transaction handed in through the intent, and lets the user
 * report a problem with it. onCreate reads "extra_txn_type" to choose which parcelable model to
 * read from "parcelable_extra_txn_object", then fills the labels and records txnId. Raising a
 * concern first makes sure write-storage permission is held, on API 23 and up. This can go through
 * an explanation dialog, the app settings screen or a direct request, and
 * onRequestPermissionsResult resumes after a grant. captureScreenshot then saves the window as a
 * JPEG, and openReportIssue passes the file and txnId to ContactUsActivity.
 */
package com.wd.games;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wd.games.model.AIOWinningsTransactionsResponseData;
import com.wd.games.model.JoshAllTransactionsResponseData;
import com.wd.games.model.JoshBonusesTransactionsResponseData;
import com.wd.games.model.JoshDepositsTransactionsResponseData;
import com.wd.games.util.AIOApplication;

import app.core.common.AppLog;
import app.core.common.format.DateTimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class TransactionHistoryDetailActivity extends AIOActivity implements View.OnClickListener {


    /**
     * Used as the log tag when screenshot capture fails.
     */
    public static final String CLASS_NAME = TransactionHistoryDetailActivity.class.getName();
    public View backButton;
    public TextView txnNumberText, typeValueText, amountValueText, dateValueText, timeValueText, fromValueText, toValueText, descriptionText;
    public Button downloadInvoiceButton, raiseConcernButton;
    public Context context;
    public TextView amountFromText, bonusAmountText, instantCashAmountText;
    public ConstraintLayout bonusLayout;
    public Group nonBonusIdsGroup;
    /**
     * Holds one boolean per permission name, set true once that permission has been asked for from
     * this screen. It is used to tell a first request from a permanent refusal.
     */
    public SharedPreferences permissionPrefs;
    /**
     * Sent to the report screen. It stays 0 when the extra is missing, the parcelable is null or
     * the type is not recognised, and the bonus branch sets it to 0 explicitly.
     */
    public int txnId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txn_history_detail);
        context = this;
        // A private preferences file separate from the app's other settings. The same key is read
        // and written in onClick.
        permissionPrefs = getSharedPreferences("fantasy_permission_status_profile", Context.MODE_PRIVATE);
        backButton = findViewById(R.id.btn_back);
        txnNumberText = findViewById(R.id.txt_txnnumber);
        typeValueText = findViewById(R.id.txt_type_value);
        amountValueText = findViewById(R.id.txt_amount_value);
        dateValueText = findViewById(R.id.txt_date_value);
        timeValueText = findViewById(R.id.txt_time_value);
        fromValueText = findViewById(R.id.txt_from_value);
        toValueText = findViewById(R.id.txt_to_value);
        descriptionText = findViewById(R.id.txt_des_value);
        downloadInvoiceButton = findViewById(R.id.btn_download_invoice);
        raiseConcernButton = findViewById(R.id.btn_raise_a_concern);

        amountFromText = findViewById(R.id.amount_from);
        bonusAmountText = findViewById(R.id.bonus_amount);
        instantCashAmountText = findViewById(R.id.instant_cash_amount);
        bonusLayout = findViewById(R.id.bonus_layout);
        nonBonusIdsGroup = findViewById(R.id.group_non_bonus_ids);


        backButton.setOnClickListener(this);
        raiseConcernButton.setOnClickListener(this);
        downloadInvoiceButton.setOnClickListener(this);

        // Without this extra no branch runs, so every label keeps its layout default and txnId
        // stays 0.
        if (getIntent().hasExtra("extra_txn_type")) {
            // getString returns null if the value is not a String, and equalsIgnoreCase below
            // would then throw.
            String txn_type = getIntent().getExtras().getString("extra_txn_type");

            // Type names are matched case-insensitively. A name outside All, BONUS, DEPOSIT and
            // WINNINGS fills nothing.
            if (txn_type.equalsIgnoreCase("All")) {
                JoshAllTransactionsResponseData txn = getIntent().getParcelableExtra("parcelable_extra_txn_object");
                if (txn != null) {
                    txnId = txn.getmTxnid();
                    txnNumberText.setText("Transaction ID" + " - " + txn.getmTxnid());
                    // Codes 1 and 4 (Wager and Withdrawal in the mapping below) are the only
                    // debits. Every other code, unknown ones included, shows as Credit; for
                    // example code 6 reads Credit with destination "Withdrawal Reversal".
                    if (txn.getmTxnType() == 1 || txn.getmTxnType() == 4) {
                        typeValueText.setText("Debit");
                    } else {
                        typeValueText.setText("Credit");
                    }
                    // The amount is appended through its default string form, so no currency
                    // formatting or rounding is applied here.
                    amountValueText.setText("₹" + txn.getmTxnAmount());
                    dateValueText.setText(DateTimeUtils.formatDate(txn.getmTxnTimestamp()));
                    timeValueText.setText(DateTimeUtils.formatTime(txn.getmTxnTimestamp()));
                    descriptionText.setText(txn.getmTxnDesc());
                    fromValueText.setText(txn.getmTxnTitle());

                    // Maps codes 1 to 9 to a destination label. Any other code falls back to the
                    // generic "Transaction".
                    if (txn.getmTxnType() == 1) {
                        toValueText.setText("Wager");
                    } else if (txn.getmTxnType() == 2) {
                        toValueText.setText("Winnings Cash");
                    } else if (txn.getmTxnType() == 3) {
                        toValueText.setText("Deposit Cash");
                    } else if (txn.getmTxnType() == 4) {
                        toValueText.setText("Withdrawal");
                    } else if (txn.getmTxnType() == 5) {
                        toValueText.setText("Bonus Cash");
                    } else if (txn.getmTxnType() == 6) {
                        toValueText.setText("Withdrawal Reversal");
                    } else if (txn.getmTxnType() == 7) {
                        toValueText.setText("Refund");
                    } else if (txn.getmTxnType() == 8) {
                        toValueText.setText("Adjust Balance");
                    } else if (txn.getmTxnType() == 9) {
                        toValueText.setText("Rewards");
                    } else {
                        toValueText.setText("Transaction");
                    }



                }
            } else if (txn_type.equalsIgnoreCase("BONUS")) {
                JoshBonusesTransactionsResponseData txn = getIntent().getParcelableExtra("parcelable_extra_txn_object");
                // Bonus records carry no transaction id. txnId is zeroed before the null check,
                // and the id line is hidden when a record is present.
                txnId = 0;
                if (txn != null) {

                    txnNumberText.setVisibility(View.GONE);
                    typeValueText.setText("Credit");
                    // The headline amount is bonus plus cash as a float, so bonus 50 and cash 20
                    // print as "₹70.0".
                    float totalBonusAmount = txn.getBonus()+txn.getCash();
                    amountValueText.setText("₹" + totalBonusAmount);
                    dateValueText.setText(DateTimeUtils.formatDate(txn.getCreatedAt()));
                    timeValueText.setText(DateTimeUtils.formatTime(txn.getCreatedAt()));
                    descriptionText.setText("NA");
                    fromValueText.setText(txn.getName());
                    // amountFromText is set again below; both writes use the same name.
                    amountFromText.setText(txn.getName());
                    toValueText.setText("Bonus Cash");

                    // The breakdown panel and the non-bonus id group are both shown only for bonus
                    // records. Their default visibility comes from the layout.
                    bonusLayout.setVisibility(View.VISIBLE);
                    nonBonusIdsGroup.setVisibility(View.VISIBLE);
                    amountFromText.setText(txn.getName());
                    bonusAmountText.setText("1. ₹" + txn.getBonus() + " - Bonus Cash");
                    // The second breakdown line shows getCashLocked, while the headline total
                    // above adds getCash. The two figures are therefore read from different
                    // fields.
                    instantCashAmountText.setText("2. ₹" + txn.getCashLocked() + " - Instant Cash");
                }
            } else if (txn_type.equalsIgnoreCase("DEPOSIT")) {
                JoshDepositsTransactionsResponseData txn = getIntent().getParcelableExtra("parcelable_extra_txn_object");
                if (txn != null) {
                    // Deposits are always shown as a Credit from "User" into Deposit Cash. The
                    // description is fixed to "NA" because the model gives none here.
                    txnId = txn.getmTxnid();
                    txnNumberText.setText("Transaction ID" + " - " + txn.getmTxnid());
                    typeValueText.setText("Credit");
                    amountValueText.setText("₹" + txn.getmTxnAmount());
                    dateValueText.setText(DateTimeUtils.formatDate(txn.getTimestamp()));
                    timeValueText.setText(DateTimeUtils.formatTime(txn.getTimestamp()));
                    descriptionText.setText("NA");
                    fromValueText.setText("User");
                    toValueText.setText("Deposit Cash");
                }
            } else if (txn_type.equalsIgnoreCase("WINNINGS")) {
                AIOWinningsTransactionsResponseData txn = getIntent().getParcelableExtra("parcelable_extra_txn_object");
                if (txn != null) {
                    txnId = txn.getmTxnid();
                    txnNumberText.setText("Transaction ID" + " - " + txn.getmTxnid());
                    amountValueText.setText("₹" + txn.getmTxnAmount());
                    dateValueText.setText(DateTimeUtils.formatDate(txn.getmTxnTimestamp()));
                    timeValueText.setText(DateTimeUtils.formatTime(txn.getmTxnTimestamp()));
                    descriptionText.setText(txn.getmTxnDesc());
                    fromValueText.setText("NA");

                    // A winnings record of exactly zero shows "-" for both type and destination
                    // instead of Credit.
                    if (txn.getmTxnAmount() == 0)
                    {
                        toValueText.setText("-");
                        typeValueText.setText("-");
                    }
                    else {
                        typeValueText.setText("Credit");
                        toValueText.setText("Winnigs Cash");
                    }
                }
            }
        }
    }

    /**
     * Opens the report screen with the screenshot as a file Uri and the current txnId. The
     * no-animation flag removes the opening transition and overridePendingTransition(0, 0) removes
     * the outgoing one. The cast to Activity holds because onCreate sets context to this activity.
     */
    public final void openReportIssue(File imgPath) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("report_issue_image", Uri.fromFile(imgPath));
        intent.putExtra("report_issue_txn_id", txnId);
        AIOApplication application = AIOApplication.instance;
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == raiseConcernButton) {
            // Below API 23 storage permission is granted at install, so the screenshot is taken at
            // once.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // This returns true after an earlier denial without "don't ask again". The
                    // dialog explains why, and Grant repeats the request with code 2925.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        new AlertDialog.Builder(context).setTitle(getResources().getString(R.string.app_name))
                                .setMessage(getResources().getString(R.string.ask_storage_permission_message))
                                .setPositiveButton(getResources().getString(R.string.grant), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(TransactionHistoryDetailActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2925);
                                    }
                                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        }).show();


                    } else if (permissionPrefs.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {

                        new AlertDialog.Builder(context).setTitle(getResources().getString(R.string.app_name))
                                .setMessage(getResources().getString(R.string.ask_storage_permission_message))
                                .setPositiveButton(getResources().getString(R.string.grant), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
                                        Toast.makeText(context, getResources().getString(R.string.allow_storage_permission_message), Toast.LENGTH_LONG).show();
                                    }

                                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                    } else {
                        // First request from this screen: ask the system directly. The result
                        // arrives in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2925);
                    }

                    // The flag is set after every branch above, so a later refusal without
                    // rationale leads to the settings route. commit writes it synchronously before
                    // the click handler returns.
                    SharedPreferences.Editor editor = permissionPrefs.edit();
                    editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    editor.commit();
                } else {
                    // Permission is already held, so capture proceeds without any dialog.
                    captureScreenshot();
                }
            } else {
                captureScreenshot();
            }
        } else if (v == downloadInvoiceButton) {
            // The invoice button only shows a toast; no download happens.
            AIOApplication.showToast(context, "Coming Soon..");
        }
    }

    /**
     * The request code is not checked. The grant is recognised only by the first permission name
     * and its result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Arrays are empty when the permission request was interrupted
        if (grantResults.length > 0 && permissions.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A denial does nothing further; the user has to tap the concern button again.
            captureScreenshot();
        }
    }


    /**
     * Saves the whole window as a JPEG in a folder named after the app on external storage, then
     * opens the report screen with it. Any failure is logged and shown to the user, and the report
     * screen does not open.
     */
    public final void captureScreenshot() {
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
        try {
            // The folder is named after the app and sits at the root of external storage. The
            // mkdirs result is ignored, so a folder that already exists is simply reused.
            File mainDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            mainDir.mkdirs();
            // The decor view's root covers the whole window, including the title area, not just
            // this layout.
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bmp = v1.getDrawingCache();
            // The copy is made before the cache is turned off, because turning it off destroys the
            // cached bitmap that bmp points to.
            Bitmap bmp_copy = Bitmap.createBitmap(bmp);
            v1.setDrawingCacheEnabled(false);

            // A millisecond timestamp keeps names unique between reports, giving names like
            // "aio12345txn.jpg".
            File imagePath = new File(mainDir, "aio" + System.currentTimeMillis() + "txn.jpg");
            FileOutputStream fos = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG setting the compressor accepts.
            bmp_copy.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            openReportIssue(imagePath);
        } catch (Throwable e) {
            e.getMessage();
            int logLevel = AppLog.level;
            Log.e(CLASS_NAME, "Could not save screenshot for report", e);
            AIOApplication.showToast(context, "Unable to capture screenshot. Please try again.");
        }
    }
}
