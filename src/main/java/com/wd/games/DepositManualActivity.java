/*
 * Shows the bank, UPI or QR payment details passed in through the launching Intent, lets the user
 * copy each detail to the clipboard and attach a payment screenshot from the gallery, and submits
 * a transaction reference to start a manual deposit. onCreate reads the extras, fills the
 * read-only fields and picks one of three layouts from pgType. onClick routes every tap: it copies
 * text, starts the storage permission flow, or sends the deposit request. The permission flow ends
 * in openGallery, and onActivityResult resolves the picked image into imagePath. ImageLoadTask
 * then decodes that path and swaps the upload area for a preview, while noteDialog keeps the
 * startup popup so onDestroy can close it.
 */
package com.wd.games;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.analytics.DepositEventTracker;
import app.network.ApiClient;
import com.wd.games.model.ARGSManualCryptoType;
import com.wd.games.model.JoshInitiateManualTransactionRequest;
import com.wd.games.model.ManualPGBankDetailsObject;
import com.wd.games.util.AIOApplication;

import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;

import java.util.ArrayList;

/**
 * The activity is the one click listener for every tappable view, so onClick tells the views apart
 * by comparing references against the stored fields.
 */
public class DepositManualActivity extends AIOActivity implements View.OnClickListener {

    public ImageView backButton;
    /**
     * Each label here is paired with an EditText on the next line, and tapping the label copies
     * that field's text rather than the label's own.
     */
    public TextView depositAmountLabel, transactionIdLabel, bankNameLabel, holderNameLabel, accountNumberLabel, accountTypeLabel, ifscCodeLabel;
    public EditText accountNameField, accountHolderNameField, accountNumberField, accountTypeField, ifscCodeField, amountField, utrNumberField, upiIdField, qrUpiIdField;
    public LinearLayout manualLayout, manualUpiLayout, manualUpiScanLayout;
    public Button submitButton;
    public Context context;
    /**
     * Read from the bonus_granted and cash_granted extras and passed unchanged to the
     * deposit-initiated analytics event; getInt gives 0 when an extra is absent.
     */
    public int bonusGranted, cashGranted;
    public static final String LOG_TAG = DepositManualActivity.class.getName();
    /**
     * These start empty but are overwritten in onCreate by the Intent extras. amountValue is later
     * measured for the colour span and parsed with Double.valueOf on submit, so it is expected to
     * hold a numeric string such as "500".
     */
    public String amountValue = "", paymentType = "", couponCode = "", pgCode = "";
    public ManualPGBankDetailsObject bankDetails;
    public ClipboardManager clipboardManager;
    /**
     * Filesystem path of the chosen screenshot, set from the gallery result and read by
     * ImageLoadTask.onPostExecute when it decodes the image.
     */
    public String imagePath;
    public ConstraintLayout uploadImageLayout;
    public ImageView paymentScreenshotView, upiScanView, refreshButton;
    public TextView upiIdLabel, qrUpiIdLabel, utrErrorMessage;
    public boolean isSubmitting;
    /**
     * Backed by the fantasy_permission_status_profile file and keyed by the permission name; the
     * stored flag records whether storage permission was already requested once.
     */
    public SharedPreferences preferences;
    /**
     * Kept so onDestroy can dismiss the note popup if it is still on screen, which prevents a
     * window from outliving the activity.
     */
    private AlertDialog noteDialog;

    public DepositManualActivity() {
        new ArrayList<>();
    }

    /**
     * Sends an "Add Cash Transaction" event whose "Transaction Success" property is always "No".
     */
    public static void trackAddCashTransaction(DepositManualActivity depositManualActivity, String pgName, String pgChannel, String amount, String status, String failureReason) {
        Properties properties = new Properties();
        properties.addAttribute("Payment Gateway", pgName);
        properties.addAttribute("Payment Channel", pgChannel);
        properties.addAttribute("Amount", amount);
        properties.addAttribute("status",status);
        properties.addAttribute("failureReason",failureReason);
        properties.addAttribute("Transaction Success","No");
        // Reads the activity's context field, so the call only works after onCreate has assigned
        // it.
        Context context = depositManualActivity.context;
        MoEAnalyticsHelper.trackEvent(context, "Add Cash Transaction", properties);
    }//end, trackAddCashTransaction method




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_deposit);
        // Stored so that listeners, dialogs and network callbacks created later can reach a
        // Context through this field.
        context = this;
        backButton = findViewById(R.id.go_back);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        depositAmountLabel = findViewById(R.id.label_deposit_amount);
        bankNameLabel = findViewById(R.id.txt_bankname);
        accountNameField = findViewById(R.id.edt_account_name);
        accountHolderNameField = findViewById(R.id.edt_account_holder_name);
        holderNameLabel = findViewById(R.id.txt_holder_name);
        accountNumberField = findViewById(R.id.account_Number);
        accountNumberLabel = findViewById(R.id.txt_account_number);
        accountTypeField = findViewById(R.id.edt_account_type);
        accountTypeLabel = findViewById(R.id.txt_account_type);
        ifscCodeField = findViewById(R.id.edt_ifsc_code);
        ifscCodeLabel = findViewById(R.id.txt_ifsc_code);
        amountField = findViewById(R.id.edt_amount);
        utrNumberField = findViewById(R.id.edt_utr_number);
        submitButton = findViewById(R.id.btn_submit);
        refreshButton = findViewById(R.id.img_refresh);
        transactionIdLabel = findViewById(R.id.label_transactionId);
        utrErrorMessage = findViewById(R.id.utr_empty_error_massage);
        uploadImageLayout = findViewById(R.id.layout_upload_img);
        paymentScreenshotView = findViewById(R.id.img_payment_sc);
        manualLayout = findViewById(R.id.leaner_layout_manual);
        manualUpiLayout = findViewById(R.id.leaner_layout_manual_upi);
        manualUpiScanLayout = findViewById(R.id.leaner_layout_manual_upi_scan);
        qrUpiIdField = findViewById(R.id.edt_qr_upi_id);
        qrUpiIdLabel = findViewById(R.id.txt_qr_upiId);

        backButton.setOnClickListener(this);
        bankNameLabel.setOnClickListener(this);
        uploadImageLayout.setOnClickListener(this);
        holderNameLabel.setOnClickListener(this);
        accountNumberLabel.setOnClickListener(this);
        accountTypeLabel.setOnClickListener(this);
        ifscCodeLabel.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        qrUpiIdLabel.setOnClickListener(this);

        upiIdField = findViewById(R.id.edt_upi_id);
        upiIdLabel = findViewById(R.id.txt_upiId);
        upiIdLabel.setOnClickListener(this);

        upiScanView = findViewById(R.id.img_manual_upi_scan);


        utrNumberField.addTextChangedListener(new UtrTextWatcher(this));

        // Builds the deposit note popup from its own layout with a themed builder and shows it on
        // every creation. Outside taps do not close it, so the user has to use the close button
        // wired below.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View view_s = LayoutInflater.from(context).inflate(R.layout.manual_deposit_note_popup, viewGroup, false);
        dialogBuilder.setView(view_s);
        final AlertDialog alertDialog = dialogBuilder.create();
        ImageView btnClose = view_s.findViewById(R.id.button_close);
        btnClose.setOnClickListener(new DialogCloseListener(this,alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        noteDialog = alertDialog;

        // Must be assigned before requestStoragePermission runs, because that method both reads
        // and writes this store.
        preferences = getSharedPreferences("fantasy_permission_status_profile", Context.MODE_PRIVATE);


        // Starts a session request while setup continues; ApiResponseCallback handles the reply
        // later, so the fields below are filled before any response arrives.
        AIOApplication.getSessionRequest(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getSessionToken(context))
                .enqueue(new ApiResponseCallback(this, context));


        // Every extra comes from getExtras(), so the launching Intent must carry a Bundle. A
        // missing string extra becomes null and a missing int extra becomes 0.
        amountValue = getIntent().getExtras().getString("amount_value");
        paymentType = getIntent().getExtras().getString("pgType");
        couponCode = getIntent().getExtras().getString("coupon_code_value");
        pgCode = getIntent().getExtras().getString("pg_code");
        bankDetails = (ManualPGBankDetailsObject) getIntent().getExtras().getSerializable("bank_details");
        bonusGranted = getIntent().getExtras().getInt("bonus_granted");
        cashGranted = getIntent().getExtras().getInt("cash_granted");

        // Copies the bank details into the read-only fields. Both the UPI and QR UPI fields show
        // the account holder name, and that value is what their copy labels put on the clipboard.
        if (bankDetails != null) {
            if (!bankDetails.equals("")) {
                accountNameField.setText(bankDetails.getBankName());
                accountHolderNameField.setText(bankDetails.getAccountHolderName());
                accountNumberField.setText(bankDetails.getAccountNumber());
                accountTypeField.setText(bankDetails.getAccountType());
                ifscCodeField.setText(bankDetails.getIfscCode());
                upiIdField.setText(bankDetails.getAccountHolderName());
                qrUpiIdField.setText(bankDetails.getAccountHolderName());

                // The QR image is loaded only when the details carry one; Glide shows the default
                // scan drawable until the image arrives.
                if (bankDetails.getQrCode() != null) {
                    Glide.with(context)
                            .load(bankDetails.getQrCode())
                            .placeholder(getResources().getDrawable(R.mipmap.default_manual_upi_scan))
                            .into(upiScanView);
                }
            }
        }

        // Builds "Please Transfer <amount> Exactly To The Below Bank Details." with only the
        // amount in black. For amount "500", the span runs from 0 to 3 and covers all three
        // characters.
        SpannableStringBuilder pleaseTransferTextBuilder = new SpannableStringBuilder();
        pleaseTransferTextBuilder.append("Please Transfer ");
        SpannableString alertText = new SpannableString(amountValue);
        alertText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, amountValue.length(), 0);
        pleaseTransferTextBuilder.append(alertText);
        pleaseTransferTextBuilder.append(" Exactly To The Below Bank Details.");
        depositAmountLabel.setText(pleaseTransferTextBuilder, TextView.BufferType.SPANNABLE);

        amountField.setText(amountValue);

        // Picks one of three mutually exclusive layouts. "manual" shows the bank transfer block,
        // "manual-upi" shows the UPI ID block, and any other value, including null, shows the QR
        // scan block. Both UPI variants relabel the reference input as a UPI transaction ID.
        if (paymentType != null && paymentType.equalsIgnoreCase("manual")) {
            manualLayout.setVisibility(View.VISIBLE);
            manualUpiLayout.setVisibility(View.GONE);
            manualUpiScanLayout.setVisibility(View.GONE);
        } else if (paymentType != null && paymentType.equalsIgnoreCase("manual-upi")) {
            manualLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.VISIBLE);
            manualUpiScanLayout.setVisibility(View.GONE);
            transactionIdLabel.setText("UPI Transaction ID");
            utrNumberField.setHint("Please enter UPI transaction ID");
        } else {
            manualLayout.setVisibility(View.GONE);
            manualUpiLayout.setVisibility(View.GONE);
            manualUpiScanLayout.setVisibility(View.VISIBLE);
            transactionIdLabel.setText("UPI Transaction ID");
            utrNumberField.setHint("Please enter UPI transaction ID");
        }
    }

    @Override
    public void onDestroy() {
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns when the result array is empty, which the platform delivers for an interrupted
        // request, or when the first permission was refused; only the first entry is inspected.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {

            if (permissions[0].equalsIgnoreCase(android.Manifest.permission.CAMERA)) {
                // Camera permission needs no action on this screen

            } else if (requestCode != 29753) {
                if (permissions[0].equalsIgnoreCase(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openGallery();
                }
            }

        }


    }

    public void requestStoragePermission() {

        // Below API 23, permissions are granted at install time, so the gallery opens directly.
        int currentAPIVersion = Build.VERSION.SDK_INT;

        if (currentAPIVersion >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // When the system advises showing a rationale, which happens after an earlier
                // denial, a dialog explains the need and Grant asks again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
                    String title = getResources().getString(R.string.app_name);
                    alertDialog.setTitle(title);
                    String msg = getResources().getString(R.string.ask_storage_permission_message);
                    alertDialog.setMessage(msg);
                    alertDialog.setPositiveButton(getResources().getString(R.string.grant),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();

                                    ActivityCompat.requestPermissions(DepositManualActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2925);
                                }
                            });

                    alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                } else if (preferences.getBoolean(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
                    String title = getResources().getString(R.string.app_name);
                    alertDialog.setTitle(title);
                    String msg = getResources().getString(R.string.ask_storage_permission_message);
                    alertDialog.setMessage(msg);
                    alertDialog.setPositiveButton(getResources().getString(R.string.grant),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, 22531);
                                    AIOApplication.showToast(context, getResources().getString(R.string.go_to_permissions_to_grant_storage));

                                }
                            });

                    alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                } else {
                    // First request: the system prompt appears, and its answer arrives in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2925);
                }
                // Recorded after each of the three branches so the next call can tell a first
                // request from a repeated one; commit writes the flag synchronously.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                editor.commit();

            } else {
                // Permission is already held, so the picker opens straight away.
                openGallery();
            }


        } else {
            openGallery();
        }


    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == bankNameLabel) {
            // Each copy branch checks that its paired field exists and is non-empty, so an empty
            // detail never replaces what is already on the clipboard.
            if (accountNameField != null && !accountNameField.getText().toString().isEmpty()) {
                copyToClipboard(accountNameField.getText().toString());
            }
        } else if (view == holderNameLabel) {
            if (accountHolderNameField != null && !accountHolderNameField.getText().toString().isEmpty()) {
                copyToClipboard(accountHolderNameField.getText().toString());
            }
        } else if (view == accountNumberLabel) {
            if (accountNumberField != null && !accountNumberField.getText().toString().isEmpty()) {
                copyToClipboard(accountNumberField.getText().toString());
            }
        } else if (view == accountTypeLabel) {
            if (accountTypeField != null && !accountTypeField.getText().toString().isEmpty()) {
                copyToClipboard(accountTypeField.getText().toString());
            }
        } else if (view == ifscCodeLabel) {
            if (ifscCodeField != null && !ifscCodeField.getText().toString().isEmpty()) {
                copyToClipboard(ifscCodeField.getText().toString());
            }
        } else if (view == upiIdLabel) {
            if (upiIdField != null && !upiIdField.getText().toString().isEmpty()) {
                copyToClipboard(upiIdField.getText().toString());
            }
        } else if (view == qrUpiIdLabel) {
            if (qrUpiIdField != null && !qrUpiIdField.getText().toString().isEmpty()) {
                copyToClipboard(qrUpiIdField.getText().toString());
            }
        } else if (view == uploadImageLayout) {
            // Both this area and the refresh icon start the permission flow, and that flow reaches
            // openGallery once storage is granted.
            requestStoragePermission();


        }
        else if (view == refreshButton){
            // Hides the current preview and the refresh icon before the next pick; ImageLoadTask
            // shows them again only after it decodes a new image.
            refreshButton.setVisibility(View.GONE);
            paymentScreenshotView.setVisibility(View.GONE);
           requestStoragePermission();
        }
        else if (view == submitButton) {
            // The reference must have at least 5 characters, so "ABCD" gets the toast and "ABCDE"
            // proceeds. The button is disabled before the request so repeated taps cannot queue
            // duplicate submissions, and it is re-enabled here only on the offline branch.
            if (utrNumberField != null && utrNumberField.getText().toString().length() >= 5) {
                submitButton.setEnabled(false);
                String amount = amountValue;
                String couponCode = DepositManualActivity.this.couponCode;

                if (AIOApplication.isNetworkAvailable(context)) {
                    String utrNumberStr = utrNumberField.getText().toString();
                    DepositEventTracker.trackDepositInitiated(context, amount, couponCode, bonusGranted, cashGranted, pgCode);
                    String keyText = getResources().getString(R.string.aoi_server_api_key);
                    String sessionToken = AIOApplication.getSessionToken(context);
                    // Parses the amount string from the extras, so "500" becomes 500.0; a
                    // non-numeric string makes Double.valueOf throw NumberFormatException.
                    double amountInDouble = Double.valueOf(amount);
                    String pgCodeValue = pgCode;

                    ARGSManualCryptoType argsType = new ARGSManualCryptoType();
                    // The platform args carry only "android", and the other five slots are null.
                    argsType.setArgs("android", null, null, null, null, null);

                    AIOServicesInterface aioServicesIner = ApiClient.getClient().create(AIOServicesInterface.class);
                    // Sends the amount, the fixed type offline_manual_dep, the coupon, the gateway
                    // code and the typed reference. ManualTransactionCallback receives the reply
                    // together with the amount and coupon.
                    JoshInitiateManualTransactionRequest joshInitiateManualTransactionRequest = new JoshInitiateManualTransactionRequest(amountInDouble, "offline_manual_dep", couponCode, pgCodeValue, utrNumberStr, argsType);
                    aioServicesIner.getInitiateManualTransactionApi(keyText, sessionToken, joshInitiateManualTransactionRequest)
                            .enqueue(new ManualTransactionCallback(DepositManualActivity.this, amount, couponCode));
                } else {
                    submitButton.setEnabled(true);

                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_err), Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(context, "Enter UTR number", Toast.LENGTH_SHORT).show();
            }

            utrNumberField.addTextChangedListener(new UtrTextWatcher(this));
        }
    }


    /**
     * Puts the text on the clipboard as plain text labelled "Copied Text" and confirms with a
     * toast; in this class it is called only after the caller has rejected empty text.
     */
    public final void copyToClipboard(String text) {
        ClipData clipData;
        clipData = ClipData.newPlainText("Copied Text", text);
        clipboardManager.setPrimaryClip(clipData);
        AIOApplication.showToast(context, "Copied");

    }

    /**
     * Opens the system image picker over external media, and the chosen Uri comes back to
     * onActivityResult under request code 18178.
     */
    public final void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 18178);
    }


    /**
     * Resolves a content Uri to a file path by querying the MediaStore DATA column and reading the
     * first row. loadInBackground runs the query on the calling thread, and getColumnIndexOrThrow
     * throws if the provider lacks that column.
     */
    public final String getImagePath(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};

        CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 2241 branch reads nothing from the result Intent and decodes whatever imagePath
        // already holds; 18178 is the gallery pick started by openGallery.
        if (requestCode == 2241 && resultCode == RESULT_OK) {
            Log.d(LOG_TAG, "getpath CAMERA - " + imagePath);
            AIOApplication.showProgressDialog(context, context.getResources().getString(R.string.updating_profiledata));
            new ImageLoadTask().execute();

        } else if (requestCode == 18178 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            Log.d(LOG_TAG, "getpath GALLERY - " + getImagePath(selectedImage));
            imagePath = getImagePath(selectedImage);
            // Shows a progress dialog before the task starts, and ImageLoadTask's background step
            // hides it again.
            AIOApplication.showProgressDialog(context, context.getResources().getString(R.string.updating_profiledata));
            new ImageLoadTask().execute();
        }
        // Forwarded to super for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * onPostExecute decodes imagePath on the main thread with default options. When decoding
     * returns null, no view changes, so the upload area stays visible.
     */
    public final class ImageLoadTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... param) {

            AIOApplication.hideProgressDialog();
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
            if (bitmap == null) {
                return;
            }
            uploadImageLayout.setVisibility(View.GONE);
            paymentScreenshotView.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
            // Shows a copy of the decoded bitmap after swapping the upload prompt for the preview
            // and the refresh icon.
            paymentScreenshotView.setImageBitmap(Bitmap.createBitmap(bitmap));
        }
    }
}
