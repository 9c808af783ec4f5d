/*
 * Shows a contact-support form that sends an email, category, description, the stored mobile
 * number and an optional image to the server. Each edit and spinner selection reruns
 * updateSubmitState, which enables submit only for a non-empty matching email, a non-empty
 * description and a real category. An image path comes either from a "report_issue_image" intent
 * extra or from the gallery picker, which is reached after a storage-permission flow that
 * remembers its first request in shared preferences. On submit the image is re-saved and
 * compressed, everything is packed as multipart parts, and AIOApplication.contactUs sends it with
 * an UploadCallback handling the reply.
 */
package com.wd.games;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wd.games.util.AIOApplication;

import app.games.ui.SettingsCancelListener;
import app.games.ui.EmailTextWatcher;
import app.games.ui.UploadCallback;
import app.games.ui.PermissionGrantListener2;
import app.games.ui.PermissionCancelListener2;
import app.games.ui.adapter.CategoryAdapter;
import app.games.ui.SettingsGrantListener;

import com.google.android.gms.internal.firebase_auth_api.h2_2;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContactUsActivity extends AIOActivity implements View.OnClickListener {
    public TextView mobileNumView, emailErrorView;
    public String mobileNumber;
    public ImageView mBack;
    public Button contactBtn, faqBtn, uploadBtn;
    public EditText contactEmail;
    public EditText contactDescription;
    public ImageView reportImage;
    public ImageButton edit_image;
    public ImageButton deleteImage;
    public RelativeLayout relative_image;
    public static final int ZERO_INDEX = 0;
    /**
     * Filesystem path of the chosen image, or empty when none; submit attaches an image part only
     * when this is non-empty.
     */
    public String image = "";
    /**
     * Holds whether storage permission has already been requested once, which changes the dialog
     * shown on later upload taps.
     */
    public SharedPreferences permissionStatus;
    public Context context;

    public String def_category = "Select category";
    public TextView txtStar;

    /**
     * Index 0 is the placeholder def_category, so spinner position 0 means no category has been
     * chosen.
     */
    public String[] item = {def_category, "Account Related", "Contest Related", "Deposit Related", "KYC Related", "Promotion Related",
            "Withdrawals Related", "Other"};

    public Spinner select_category;
    public String category = "";
    public String check_email = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
        permissionStatus = getSharedPreferences("fantasy_permission_status_profile", MODE_PRIVATE);


        mobileNumView = (TextView) findViewById(R.id.mobileNum);
        mBack = (ImageView) findViewById(R.id.btn_back_bg);
        TextView mHeading = (TextView) findViewById(R.id.text);
        select_category = (Spinner) findViewById(R.id.select_category);
        contactEmail = (EditText) findViewById(R.id.contact_email);
        contactDescription = (EditText) findViewById(R.id.contact_descrption);
        contactBtn = (Button) findViewById(R.id.contact_submitbtn);
        reportImage = (ImageView) findViewById(R.id.reportImg);
        uploadBtn = (Button) findViewById(R.id.btnUpload);
        deleteImage = (ImageButton) findViewById(R.id.btn_close);
        edit_image = (ImageButton) findViewById(R.id.edit_image);
        relative_image = (RelativeLayout) findViewById(R.id.relative_image);
        faqBtn = findViewById(R.id.btnFaq);


        faqBtn.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        edit_image.setOnClickListener(this);
        uploadBtn.setOnClickListener(this);

        emailErrorView = (TextView) findViewById(R.id.email_valid_msg);
        txtStar = (TextView) findViewById(R.id.txtStar);

        contactEmail.addTextChangedListener(new EmailTextWatcher(this));
        contactEmail.addTextChangedListener(validationWatcher);
        contactDescription.addTextChangedListener(validationWatcher);
        // Run once up front so the submit button starts disabled while the fields are empty.
        updateSubmitState();

        context = this;
        mobileNumber = AIOApplication.getMobileNumber(this);

        Log.i("mobileContactus", "" + mobileNumber);
        mobileNumView.setText(mobileNumber);

        mBack.setOnClickListener(this);
        contactBtn.setOnClickListener(this);
        CategoryAdapter selectAdapter = new CategoryAdapter(this, R.layout.spinner_item, item, def_category);
        select_category.setAdapter(selectAdapter);

        select_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // The selected position indexes the same item array the adapter shows, so category
                // holds the visible label.
                category = item[arg2];
                updateSubmitState();

                // The star stays visible while the placeholder is selected, marking the category
                // as still required.
                if (!category.equals(def_category)) {
                    txtStar.setVisibility(View.GONE);
                } else {

                    txtStar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Opened with a transaction issue: the passed image URI is previewed, its path becomes the
        // upload file, and the description is prefilled with the transaction id, where a missing
        // id reads as 0.
        if (this.getIntent().hasExtra("report_issue_image")) {
            Uri imageFromNotification = this.getIntent().getParcelableExtra("report_issue_image");
            image = imageFromNotification.getPath();

            uploadBtn.setVisibility(View.GONE);
            relative_image.setVisibility(View.VISIBLE);
            reportImage.setImageURI(imageFromNotification);

            String description = "Issue with Transaction ".concat(getIntent().getExtras().getInt("report_issue_txn_id") + "\n");
            contactDescription.setText(description);
            if (AIOApplication.getEmail(context) != null)
                contactEmail.setText(AIOApplication.getEmail(context));
        }
    }


    /**
     * Submit is enabled only when all of these hold: the email is non-blank and fully matches
     * check_email, the description is non-blank, and the category is not the placeholder.
     */
    public final void updateSubmitState() {

        String editDesc = contactDescription.getText().toString();
        String editEmail = contactEmail.getText().toString();
        if (editEmail.trim().equals("") || editDesc.trim().equals("")
                || !editEmail.matches(check_email) || category.equals(def_category)) {
            contactBtn.setEnabled(false);
        } else contactBtn.setEnabled(true);
    }

    public TextWatcher validationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * The picker result arrives in onActivityResult under request code 18178.
     */
    public final void openImagePicker() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 18178);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked content URI is turned into a filesystem path by querying its DATA column,
        // because the submit step decodes the image from a file path rather than from the URI.
        if (requestCode == 18178 && resultCode == RESULT_OK) {
            Uri contentURI = data.getData();
            // loadInBackground is called directly, so the query runs synchronously on the calling
            // thread and the cursor is read right away.
            Cursor cursor = new CursorLoader(context, contentURI, new String[]{MediaStore.Images.Media.DATA}, null, null, null).loadInBackground();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String documentPath = cursor.getString(column_index);
            cursor.close();
            image = documentPath;
            uploadBtn.setVisibility(View.GONE);
            relative_image.setVisibility(View.VISIBLE);
            reportImage.setImageURI(contentURI);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == mBack) {
            super.onBackPressed();
        } else if (view == contactBtn) {

            // Submission also requires the email error message to be hidden, in addition to the
            // checks that enabled the button.
            if (emailErrorView.getVisibility() == View.GONE) {
                MultipartBody.Part imgToUpload = null;
                if (!image.isEmpty()) {
                    Bitmap decoded = BitmapFactory.decodeFile(image, new BitmapFactory.Options());
                    // An unreadable image stops the submit before the loading indicator is shown
                    // or any request is built.
                    if (decoded == null) {
                        AIOApplication.showMessage(context, "Could not read the selected image");
                        return;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(decoded);
                    // The decoded bitmap is processed and saved under a name built from the user
                    // id; the result of the compression step replaces that file, and if it throws
                    // an IOException the saved, uncompressed file is uploaded instead.
                    File compressedImage = AIOApplication.saveImage(context, AIOApplication.processImage(image, bitmap), AIOApplication.getUserId(context) + "_ProfilePic");
                    try {
                        h2_2 compressor = new h2_2(ContactUsActivity.this);
                        compressor.a = 1080;
                        compressor.b = 60;
                        compressor.b(AIOApplication.getUserId(context) + "_ProfilePic");
                        compressor.f = compressedImage;
                        compressedImage = compressor.a();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), compressedImage);
                    // Sent as a form part named "image", using the final file's name as the upload
                    // file name.
                    imgToUpload = MultipartBody.Part.createFormData("image", compressedImage.getName(), imageBody);
                }

                // Every text field goes as its own text/plain part; prefixing "" turns a null
                // value into the text "null" instead of failing.
                RequestBody emailR = RequestBody.create(MediaType.parse("text/plain"), "" + contactEmail.getText().toString());
                RequestBody descriptionR = RequestBody.create(MediaType.parse("text/plain"), "" + contactDescription.getText().toString());
                RequestBody category_type = RequestBody.create(MediaType.parse("text/plain"), "" + category);
                RequestBody number = RequestBody.create(MediaType.parse("text/plain"), "" + mobileNumber);

                // The loading indicator is shown before the request is queued; the reply is
                // handled by UploadCallback.
                AIOApplication.showLoading(context, context.getResources().getString(R.string.loading_details));

                AIOApplication.contactUs(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAccessToken(context), emailR, category_type, descriptionR, number, imgToUpload)
                        .enqueue(new UploadCallback(this, context));
            } else {

                AIOApplication.showMessage(context, "Please enter valid email");
            }

        } else if (view == faqBtn) {
            Intent intent = new Intent(this, FAQActivity.class);
            // The no-animation flag and overridePendingTransition(0, 0) together suppress the
            // transition when opening the FAQ screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);


        } else if (view == uploadBtn) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Three cases while storage permission is missing: a rationale dialog if the
                    // system asks for one, a dialog with settings listeners if the permission was
                    // requested before, and otherwise a direct request with code 2925.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ContactUsActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setTitle(getResources().getString(R.string.app_name));
                        dialogBuilder.setMessage(getResources().getString(R.string.ask_storage_permission_message));
                        dialogBuilder.setPositiveButton(getResources().getString(R.string.grant), new PermissionGrantListener2(this));
                        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new PermissionCancelListener2(this));
                        dialogBuilder.show();
                    } else if (permissionStatus.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setTitle(getResources().getString(R.string.app_name));
                        dialogBuilder.setMessage(getResources().getString(R.string.ask_storage_permission_message));
                        dialogBuilder.setPositiveButton(getResources().getString(R.string.grant), new SettingsGrantListener(this));
                        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new SettingsCancelListener(this));
                        dialogBuilder.show();
                    } else {
                        ActivityCompat.requestPermissions(ContactUsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2925);
                    }
                    // The flag is written after whichever branch ran, so only the very first tap
                    // takes the direct-request path; later taps without a rationale get the
                    // settings dialog.
                    SharedPreferences.Editor editor = permissionStatus.edit();
                    editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    editor.commit();
                } else
                    openImagePicker();
            } else
                openImagePicker();
        } else if (view == deleteImage) {

            // The preview is hidden, the upload button shown again and the stored path in
            // image cleared.
            if (relative_image.getVisibility() == View.VISIBLE) {
                relative_image.setVisibility(View.GONE);
                uploadBtn.setVisibility(View.VISIBLE);
                // With the path cleared, the next submit sends no image part.
                image = "";

            }
        } else if (view == edit_image) {
            // Picking again replaces both the stored path and the preview.
            openImagePicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and result are checked, regardless of request code, and the
        // picker opens only when write storage access was just granted.
        if (grantResults.length > ZERO_INDEX && permissions.length > ZERO_INDEX &&
                grantResults[ZERO_INDEX] == PackageManager.PERMISSION_GRANTED &&
                permissions[ZERO_INDEX].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openImagePicker();
        }
    }
}
