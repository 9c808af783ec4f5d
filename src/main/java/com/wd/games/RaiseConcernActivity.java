/*
 * Collects a support concern: the user ticks issue checkboxes, may attach a gallery image, and
 * submits everything as one multipart request. onClick handles every tap. Checkbox taps edit the
 * reasons text through toggleReason, and the upload icon goes through the storage-permission flow
 * before openGalleryPicker. onActivityResult stores the picked file's path in imagePath and shows
 * the image. On submit, an image at imagePath is decoded, saved and run through a processing step
 * into a file part. The reasons text becomes the category field, and the server's success flag
 * decides whether the activity closes or shows an error.
 */
package com.wd.games;

import android.Manifest;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wd.games.network.ApiCallback;
import com.wd.games.util.AIOApplication;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.internal.firebase_auth_api.h2_2;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RaiseConcernActivity extends AIOActivity implements View.OnClickListener {
    public Context context;
    public TextView issueReasonsText;
    public ImageView backButton;
    public Button nextButton, submitButton;
    public ImageView uploadImageIcon;
    /**
     * Path of the picked image on the file system, filled by onActivityResult and read on submit.
     * Null or empty means no attachment is sent, and it is reset to null when the file cannot be
     * decoded.
     */
    public String imagePath = null;
    public View detailsLayout;
    public ConstraintLayout imageLayout;
    public CheckBox disconnectedCheckBox, rankCheckBox, fraudCheckBox, refundCheckBox, tdsCheckBox, otherCheckBox;
    /**
     * Sent unchanged as the subject part of every submission.
     */
    public String subject = "Raise a concern" + " Test";
    /**
     * Stores, under the permission's name as key, whether the storage permission has been
     * requested before; opened in onCreate.
     */
    public SharedPreferences prefs;


    /**
     * Queries the content provider for the DATA column of the given image URI and returns the
     * first row's value as the file path. loadInBackground is called directly, so the query runs
     * on the calling thread. A null cursor, an empty result or a missing column ends in an
     * exception rather than a null return.
     */
    public final String getPathFromUri(Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, contentUri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * 18178 is the request code that onActivityResult checks to recognise this pick.
     */
    public final void openGalleryPicker() {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, 18178);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the matching code is handled; a cancelled pick leaves
        // imagePath and the preview as they were.
        if (requestCode == 18178 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            this.imagePath = getPathFromUri(uri);
            uploadImageIcon.setImageURI(uri);
            File file = new File(getPathFromUri(uri));
            String filePath = file.getAbsolutePath();
            // The picked image becomes the background of imageLayout, and the upload icon is
            // hidden.
            Drawable d = Drawable.createFromPath(filePath);
            imageLayout.setBackground(d);
            uploadImageIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Appends the reason when the box is now checked, and otherwise deletes every occurrence of it
     * from the text. isChecked already reflects the tap, because a CheckBox toggles before its
     * click listener runs. Each reason starts with its own number, so removing one leaves the
     * others intact. For example, checking 2 then 5 gives "2. Rank not correct\n5. TDS related\n",
     * and unchecking 2 leaves "5. TDS related\n". Lines appear in the order the boxes were
     * checked, not by number.
     */
    private void toggleReason(CheckBox box, String reason) {
        if (box.isChecked()) {
            issueReasonsText.append(reason);
        } else {
            issueReasonsText.setText(issueReasonsText.getText().toString().replace(reason, ""));
        }
    }

    @Override
    public void onClick(View view) {
        // Every clickable view on the screen uses this activity as its listener, so the branch is
        // chosen by comparing the tapped view with the stored fields.
        if (view == backButton) {
            onBackPressed();
        } else if (view == disconnectedCheckBox) {
            // Checking a box appends its line and unchecking removes it. The whole text is sent
            // as the category.
            toggleReason(disconnectedCheckBox, "1. Got disconnected while playing" + "\n");
        } else if (view == rankCheckBox) {
            toggleReason(rankCheckBox, "2. Rank not correct" + "\n");
        } else if (view == fraudCheckBox) {
            toggleReason(fraudCheckBox, "3. Report a fraud incident" + "\n");
        } else if (view == refundCheckBox) {
            toggleReason(refundCheckBox, "4. Refunds not processed" + "\n");
        } else if (view == tdsCheckBox) {
            toggleReason(tdsCheckBox, "5. TDS related" + "\n");
        } else if (view == otherCheckBox) {
            toggleReason(otherCheckBox, "6. Other issues" + "\n");
        } else if (view == nextButton) {
            // Next only makes the details layout visible; it does not look at the checkbox state
            // first.
            detailsLayout.setVisibility(View.VISIBLE);
        } else if (view == uploadImageIcon) {
            // Runtime permission checks apply from API 23; earlier versions open the gallery at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When permission is not granted by user, show them message why this permission is needed.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                        alertDialogBuilder.setMessage(getResources().getString(R.string.ask_storage_permission_message));
                        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.grant), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Show permission request popup
                                ActivityCompat.requestPermissions(RaiseConcernActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        2925);
                            }

                        });
                        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // User has pressed Deny button
                            }
                        });
                        alertDialogBuilder.show();
                    } else {
                        // The prefs flag separates a first request from a later one where the
                        // system offers no rationale. If the permission was asked for before, the
                        // dialog sends the user to this app's settings screen instead of
                        // requesting again.
                        if (prefs.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                            alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                            alertDialogBuilder.setMessage(getResources().getString(R.string.ask_storage_permission_message));
                            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.grant), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Permission was asked before, so send the user to the app settings
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            });
                            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            alertDialogBuilder.show();

                        } else {
                            // Not asked before: request the permission directly
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2925);
                        }
                    }
                    // The flag is written on every tap that finds the permission missing,
                    // whichever dialog was shown, so later taps treat it as asked before; commit
                    // writes it synchronously.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    editor.commit();
                } else {
                    openGalleryPicker();
                }
            } else {
                openGalleryPicker();
            }
        } else if (view == submitButton) {
            // Stays null when no image was picked, and is passed as null to raiseConcern in that
            // case.
            MultipartBody.Part file_part = null;
            if (imagePath != null && !imagePath.isEmpty()) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, o);
                // A file that cannot be decoded clears imagePath and stops this submit before any
                // request is sent, so the next submit goes out without an image.
                if (bitmap == null) {
                    imagePath = null;
                    AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                    return;
                }
                // The decoded bitmap goes through AIOApplication.processImage together with the
                // original path. The output is saved to a file named from the user name plus
                // _ProfilePic.
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap);
                File f2;
                f2 = AIOApplication.saveImageToFile(context, AIOApplication.processImage(imagePath, bitmap2), AIOApplication.getUserName(context) + "_ProfilePic");
                try {
                    // Compress image on the main thread
                    h2_2 compressor = new h2_2(RaiseConcernActivity.this);
                    compressor.a = 1080;
                    compressor.b = 60;
                    compressor.b(AIOApplication.getUserName(context) + "_ProfilePic");
                    compressor.f = f2;
                    f2 = compressor.a();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The part is labelled image/png and sent under the form field name image, using
                // the file's own name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), f2);
                file_part = MultipartBody.Part.createFormData("image", f2.getName(), requestFile);
            }

            // Each text field is a text/plain part. The user id, the reasons text as category, the
            // fixed subject and the user info as description are turned into strings by
            // concatenating them with the empty string.
            RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), "" + AIOApplication.getUserId(context));
            RequestBody category = RequestBody.create(MediaType.parse("text/plain"), "" + issueReasonsText.getText());
            RequestBody subjectPart = RequestBody.create(MediaType.parse("text/plain"), "" + subject);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "" + AIOApplication.getUserInfo(context));
            // The progress dialog opens before enqueue and is closed in both onFailure and
            // onResponse.
            AIOApplication.showProgressDialog(context, context.getResources().getString(R.string.loading_details));
            Call<ResponseBody> call = AIOApplication.raiseConcern(context.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAccessToken(context), userId, subjectPart, category, description, file_part);
            call.enqueue(new ApiCallback<ResponseBody>(context) {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AIOApplication.dismissProgressDialog();
                    AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AIOApplication.dismissProgressDialog();
                    // Retrofit gives a null body for non-success HTTP responses, and those show
                    // the technical-issue message.
                    if (response.body() == null) {
                        AIOApplication.showToast(context, context.getResources().getString(R.string.tech_issue_msg));
                        return;
                    }
                    try {
                        // The success field is read as a string, so a JSON boolean and the strings
                        // "true" or "false" in any letter case all match. true closes the
                        // activity, false shows the server's error text, and any other value shows
                        // the technical-issue message. A missing success or error key throws
                        // JSONException and falls to the generic message below.
                        JSONObject json = new JSONObject(response.body().string());
                        String responseString;
                        responseString = json.getString("success");
                        if (responseString.equalsIgnoreCase("true")) {
                            finish();
                        } else if (responseString.equalsIgnoreCase("false")) {
                            String error;
                            error = json.getString("error");
                            AIOApplication.showToast(context, error);
                        } else {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.tech_issue_msg));
                        }

                    } catch (JSONException | IOException jE) {
                        jE.printStackTrace();
                        AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                    }
                }
            });
        }
    }

    /**
     * Looks up all views and registers this activity as the click listener of each button, icon
     * and checkbox; onClick's view comparisons depend on these fields being set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_concern);
        context = RaiseConcernActivity.this;
        nextButton = (Button) findViewById(R.id.btn_next);
        backButton = (ImageView) findViewById(R.id.btn_back);
        uploadImageIcon = (ImageView) findViewById(R.id.upload_image_icon);
        detailsLayout = (View) findViewById(R.id.raise_concern_details_layouts);
        imageLayout = (ConstraintLayout) findViewById(R.id.image_layout);
        issueReasonsText = (TextView) findViewById(R.id.issue_reasons);
        submitButton = (Button) findViewById(R.id.btn_submit);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        uploadImageIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        disconnectedCheckBox = (CheckBox) findViewById(R.id.disconnected_issue);
        rankCheckBox = (CheckBox) findViewById(R.id.btn_rank);
        fraudCheckBox = (CheckBox) findViewById(R.id.btn_fraud_incident);
        refundCheckBox = (CheckBox) findViewById(R.id.refund_issue_btn);
        tdsCheckBox = (CheckBox) findViewById(R.id.tds_related_btn);
        otherCheckBox = (CheckBox) findViewById(R.id.other_issues_btn);
        disconnectedCheckBox.setOnClickListener(this);
        rankCheckBox.setOnClickListener(this);
        fraudCheckBox.setOnClickListener(this);
        refundCheckBox.setOnClickListener(this);
        tdsCheckBox.setOnClickListener(this);
        otherCheckBox.setOnClickListener(this);
        // The same private preferences file is read and written by the permission flow in onClick.
        prefs = getSharedPreferences("fantasy_permission_status_profile", MODE_PRIVATE);

    }

    /**
     * Handles results from both requestPermissions calls in onClick without checking the request
     * code. A grant whose first permission is storage opens the gallery, and a denial does
     * nothing, so the icon can be tapped again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openGalleryPicker();
            }
        }
    }

}
