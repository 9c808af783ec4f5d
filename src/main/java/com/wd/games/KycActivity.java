/*
 * Collects identity documents for KYC verification. The user picks the Aadhaar tab (front and
 * back) or the PAN tab (front only), photographs each side with the system camera, and the photo
 * is uploaded as a multipart form. Control runs from onClick through a camera-permission check and
 * a camera intent whose output goes to a FileProvider URI. From there it moves to
 * onActivityResult, processCapturedImage, restoreImagePreview and uploadKycDocument2, and finally
 * fetchKycDetails. documentSide, capturedImagePath and documentType carry state between these
 * steps. Every network call is handed to a KycCallback tagged 0 for upload, 1 for details or 2 for
 * profile, while applyKycData and refreshKycViews draw the entries held in kycDataList.
 */
package com.wd.games;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.deposit.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.firebase_auth_api.h2_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshKycResponseData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.AIODialogClickListener;
import app.callbacks.ColorIds;
import app.callbacks.Drawables;
import app.callbacks.DrawableRes;
import app.callbacks.KycCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import app.network.ApiClient;

import app.storage.prefs.ProgressDialog2;

import app.log.AppLogger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KycActivity extends MainActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Sent as the second form part of every upload; being final, it never changes during the
     * activity's life.
     */
    public final String documentNumber = "";
    public CardView aadhaarSelectionCard;
    public CardView panCardSelectionCard;
    /**
     * Self-reference assigned in onCreate; the fetch and render methods read resources through it,
     * so they must not run before onCreate sets it.
     */
    public KycActivity activity;
    public ImageView aadhaarImageView;
    public TextView titleBackText;
    public LinearLayout instructionBackLayout;
    public TextView guideMessageFrontText;
    public TextView instructionBackText;
    public ImageView navigateBackView;
    public TextView titleText;
    public ImageView updatedImageView;
    public CardView aadhaarCircularCard;
    public CardView panCircularCard;
    /**
     * File decoded by loadCapturedBitmap and read for EXIF rotation on upload. onActivityResult
     * copies it from aadhaarCapturePath for request 2241 or backCapturePath for request 10001, and
     * tab switches clear it when local previews are discarded.
     */
    public String capturedImagePath;
    public String aadhaarCapturePath;
    public String backCapturePath;
    /**
     * Holds "aadhaar-front", "aadhaar-back" or "pan-card-front", set when an upload icon is
     * tapped; it picks the form key, the server type and which preview view shows the capture.
     */
    public String documentSide = "";

    /**
     * Output URI of camera request 2241, which launchCameraCapture uses for the front side of both
     * document types.
     */
    public Uri aadhaarCaptureUri;
    /**
     * Output URI of camera request 10001, used only for the Aadhaar back side.
     */
    public Uri panCaptureUri;

    public ImageView frontUploadImageView;
    public ImageView backUploadImageView;
    public TextView frontApprovalStatusText;
    public TextView backApprovalStatusText;
    public LinearLayout unuploadedFrontLayout;
    public LinearLayout unuploadedBackLayout;
    public LinearLayout backUploadCardLayout;
    public Button uploadFrontButton;
    public Button uploadBackButton;
    public CardView bottomScanCard;
    public JoshProfileDetailsResponseData profileDetails;

    /**
     * Records drawn by refreshKycViews; its being empty decides in onClick whether local previews
     * are wiped on a tab switch.
     */
    public final ArrayList<JoshKycResponseData> kycDataList = new ArrayList<>();

    public boolean isPanSelected = false;
    /**
     * Compared as a string against each record's document type, so 1 matches "1" and 2 matches
     * "2".
     */
    public int documentType = 1;  // 1 for aadhaar, 2 for pan

    /**
     * Static variant of applyKycData that splits status only into approved (1) and everything
     * else, so a rejected record (-1) shows the pending message here. Front-category records fill
     * updatedImageView; all others fill aadhaarImageView and hide the back placeholder.
     */
    public static void showUploadedKycStatus(KycActivity kycActivity, JoshKycResponseData data) {
        if (kycActivity.getIdCategory(data.getIdType()) == 1) {
            kycActivity.showImagePreview();
            kycActivity.frontUploadImageView.setVisibility(View.GONE);
            loadKycImage(kycActivity.activity, kycActivity.updatedImageView, data.getIdFileURL());
            if (1 == data.getIdApprovalStatus()) {
                kycActivity.frontApprovalStatusText.setText(kycActivity.activity.getResources().getString(StringResources.kyc_approved));
                kycActivity.frontApprovalStatusText.setTextColor(Color.parseColor("#00FF00"));
            } else {
                kycActivity.frontApprovalStatusText.setText(kycActivity.activity.getResources().getString(StringResources.kyc_approval_pending_msg));
                kycActivity.frontApprovalStatusText.setTextColor(kycActivity.activity.getResources().getColor(ColorIds.red_E6214E));
            }
        } else {
            kycActivity.backUploadImageView.setVisibility(View.GONE);
            loadKycImage(kycActivity.activity, kycActivity.aadhaarImageView, data.getIdFileURL());
            kycActivity.aadhaarImageView.setVisibility(View.VISIBLE);
            kycActivity.unuploadedBackLayout.setVisibility(View.GONE);
            if (1 == data.getIdApprovalStatus()) {
                kycActivity.backApprovalStatusText.setText(kycActivity.activity.getResources().getString(StringResources.kyc_approved));
                kycActivity.backApprovalStatusText.setTextColor(Color.parseColor("#00FF00"));
            } else {
                kycActivity.backApprovalStatusText.setText(kycActivity.activity.getResources().getString(StringResources.kyc_approval_pending_msg));
                kycActivity.backApprovalStatusText.setTextColor(kycActivity.activity.getResources().getColor(ColorIds.red_E6214E));
            }
        }
    }

    /**
     * Returns 1 for the four "-front" id types and 2 for any other value, for example
     * "voter-id-front" gives 1 while "aadhaar-back" or "pan-card-back" give 2. Matching is
     * case-sensitive, and a null idType throws because equals is called on it.
     */
    public final int getIdCategory(String idType) {
        int result = 2;

        if (idType.equals("pan-card-front") || idType.equals("aadhaar-front")
                || idType.equals("drivers-license-front") || idType.equals("voter-id-front")) {
            result = 1;
        }
        return result;
    }

    /**
     * Does nothing when ImageLoader rejects the activity or imageView is null. With a URL, Glide
     * loads it, showing a banner drawable until it arrives. With a null URL, a fixed drawable is
     * set and the view stops taking clicks.
     */
    public static void loadKycImage(KycActivity activity, ImageView imageView, String imageUrl) {
        if (ImageLoader.isActivityValid(activity)) {
            if (imageView != null && imageUrl != null) {
                Glide.with(activity)
                        .load(imageUrl)
                        .placeholder(activity.getResources().getDrawable(Drawables.offer_banner_one))
                        .into(imageView);
            } else if (imageView != null) {
                imageView.setImageDrawable(activity.getResources().getDrawable(ColorIds.red_40_E6214E));
                imageView.setClickable(false);
            }
        }
    }

    /**
     * Does nothing when no app can handle the capture intent. The camera app writes the full-size
     * photo to the file behind the URI, not into the result Intent.
     */
    public final void launchCameraCapture() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {

            // App-specific external Pictures folder with a subfolder named after the app; mkdirs
            // runs only when it is missing.
            File mediaStorageDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    getString(StringResources.app_name));

            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            // The name comes out as "tez_<millis>kyc.jpg", so each capture gets its own file; the
            // back-side capture in onClick uses "_kyc" instead.
            File imageFile = new File(mediaStorageDir, "tez_" + System.currentTimeMillis()
                    + "kyc");

            imageFile = new File(imageFile
                    + ".jpg");
            String authFacility = this.getPackageName();
            // Recorded before launching because the camera result carries no path;
            // onActivityResult copies this into capturedImagePath.
            aadhaarCapturePath = imageFile.getAbsolutePath();
            // The authority "<package>.GenericFileProvider" must match a provider declared for the
            // app, or getUriForFile throws.
            aadhaarCaptureUri = FileProvider.getUriForFile(
                    this, authFacility + ".GenericFileProvider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, aadhaarCaptureUri);
            // Lets the camera app write into the URI this activity owns.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 2241);
        }
    }

    /**
     * Decodes capturedImagePath at full resolution and returns a copy. If the file cannot be
     * decoded, decodeFile returns null and createBitmap throws.
     */
    public final Bitmap loadCapturedBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        return Bitmap.createBitmap(BitmapFactory.decodeFile(capturedImagePath, options));
    }

    /**
     * Shows a progress dialog, then enqueues the details request with tag 1. It runs from onCreate
     * and again after every capture.
     */
    public final void fetchKycDetails() {
        showProgress("Loading KYC Details");
        String slotName = activity.getResources().getString(StringResources.aoi_server_api_key);
        String loginAuth = AIOApplication.getLoginAuthToken(activity);
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getKycDetails(slotName, loginAuth)
                .enqueue(new KycCallback(this, activity, 1));
    }

    /**
     * Same credentials as fetchKycDetails but no progress dialog; the response goes to KycCallback
     * with tag 2.
     */
    public final void fetchKycProfile() {
        String slotName = activity.getResources().getString(StringResources.aoi_server_api_key);
        String loginAuth = AIOApplication.getLoginAuthToken(activity);
        AIOApplication.getProfileDetails2(slotName, loginAuth).enqueue(new KycCallback(this, activity, 2));
    }

    /**
     * Maps documentSide, ignoring case, to the id type sent as the first form field; any other
     * value yields an empty string.
     */
    public final String getDocumentTypeKey() {
        if (documentSide.equalsIgnoreCase("pan-card-front")) {
            return "pan-card-front";
        } else if (documentSide.equalsIgnoreCase("aadhaar-front")) {
            return "aadhaar-front";
        } else if (documentSide.equalsIgnoreCase("aadhaar-back")) {
            return "aadhaar-back";
        }
        return "";
    }

    /**
     * Both Aadhaar sides share "ind_aadhaar" and PAN maps to "ind_pan". Only processCapturedImage
     * reads it, to decide whether to upload.
     */
    public final String getDocumentServerType() {
        if (documentSide.equalsIgnoreCase("pan-card-front")) {
            return "ind_pan";
        } else if (documentSide.equalsIgnoreCase("aadhaar-front")) {
            return "ind_aadhaar";
        } else if (documentSide.equalsIgnoreCase("aadhaar-back")) {
            return "ind_aadhaar";
        }
        return "";
    }

    /**
     * A null URI shows a toast and stops. Otherwise the capture is read through the content
     * resolver, scaled and PNG-encoded to Base64, while the upload itself reads the file at
     * capturedImagePath through uploadKycDocument2. onActivityResult must set capturedImagePath
     * before calling this.
     */
    public final void processCapturedImage(Uri imageUri) {
        if (imageUri == null) {
            AIOApplication.showShortToast(activity, activity.getResources().getString(StringResources.something_went_wromg));
            return;
        }
        try {
            InputStream bitmap_stream = getContentResolver().openInputStream(imageUri);
            Bitmap source = BitmapFactory.decodeStream(bitmap_stream);
            try {
                // Closed as soon as decoding ends; a failing close is ignored because the bitmap
                // is already in memory.
                bitmap_stream.close();
            } catch (IOException ignored) {
            }
            // Scales to a fixed 500x500 square with no aspect kept, so a 4000x3000 photo is
            // squeezed to 500x500.
            Bitmap bmap = Bitmap.createScaledBitmap(source, 500, 500, false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] imageByteArray = stream.toByteArray();
            String encodedImage = Base64.encodeToString(imageByteArray, Base64.NO_WRAP);
            String currentDocType = getDocumentServerType();
            // Both recognised types take the same path: show the capture at once, then upload it.
            if (currentDocType.equalsIgnoreCase("ind_aadhaar")) {
                restoreImagePreview();
                uploadKycDocument2();
            } else if (currentDocType.equalsIgnoreCase("ind_pan")) {
                restoreImagePreview();
                uploadKycDocument2();
            }
            // Runs whatever the document type. Both requests are only enqueued, so neither waits
            // for the other to finish.
            fetchKycDetails();
        } catch (FileNotFoundException e) {
            AIOApplication.showShortToast(activity, "File Not Found");
        }
    }

    /**
     * Inverse of showImagePreview: hides the front image and shows the not-uploaded placeholder.
     */
    public final void showImagePlaceholder() {
        updatedImageView.setVisibility(View.GONE);
        unuploadedFrontLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Draws only the records whose document type equals documentType, for example "2" on the PAN
     * tab. PAN records hide the back status. Aadhaar records show it and hide the upload icon for
     * the side that has a record. applyKycData then sets the final status, and for a rejected
     * record it shows the icon again. Matching records with other id types are skipped.
     */
    public final void refreshKycViews() {
        if (kycDataList.size() > 0) {
            for (int i = 0; i < kycDataList.size(); i++) {
                JoshKycResponseData data = kycDataList.get(i);

                if (String.valueOf(documentType).equalsIgnoreCase(data.getKycDocumentType())) {
                    if (data.getIdType().equalsIgnoreCase("pan-card-front") || data.getIdType().equalsIgnoreCase("pan-card-back")) {
                        backApprovalStatusText.setVisibility(View.GONE);
                        frontUploadImageView.setVisibility(View.VISIBLE);
                        applyKycData(data);


                    } else if (data.getIdType().equalsIgnoreCase("aadhaar-front") || data.getIdType().equalsIgnoreCase("aadhaar-back")) {
                        backApprovalStatusText.setVisibility(View.VISIBLE);

                        if (data.getIdType().equalsIgnoreCase("aadhaar-front")) {
                            frontUploadImageView.setVisibility(View.GONE);
                        } else {
                            backUploadImageView.setVisibility(View.GONE);
                        }

                        applyKycData(data);

                    }

                }
            }
        }
    }

    /**
     * Shows the new capture straight from capturedImagePath before the server has answered. Front
     * sides go to updatedImageView and the back side to aadhaarImageView; any other documentSide
     * changes nothing.
     */
    public final void restoreImagePreview() {
        if (Objects.equals(documentSide, "aadhaar-front")) {
            showImagePreview();
            updatedImageView.setImageBitmap(loadCapturedBitmap());

        } else if (Objects.equals(documentSide, "aadhaar-back")) {
            aadhaarImageView.setImageBitmap(loadCapturedBitmap());
            aadhaarImageView.setVisibility(View.VISIBLE);
            unuploadedBackLayout.setVisibility(View.GONE);

        } else if (Objects.equals(documentSide, "pan-card-front")) {
            showImagePreview();
            updatedImageView.setImageBitmap(loadCapturedBitmap());

        }
    }

    /**
     * Handles three states. Status 1 is approved: green text and the upload icon hidden. Status -1
     * is rejected: the server's reject description in error red, with the icon shown so the side
     * can be retaken. Any other value shows the pending message. getIdCategory picks front views
     * for 1 and back views otherwise.
     */
    public final void applyKycData(JoshKycResponseData data) {
        int idCategory = getIdCategory(data.getIdType());
        if (idCategory == 1) {
            showImagePreview();
            loadKycImage(activity, updatedImageView, data.getIdFileURL());
            if (1 == data.getIdApprovalStatus()) {
                frontUploadImageView.setVisibility(View.GONE);
                frontApprovalStatusText.setText(activity.getResources().getString(StringResources.kyc_approved));
                frontApprovalStatusText.setTextColor(Color.parseColor("#00FF00"));
            } else if (data.getIdApprovalStatus() == -1) {
                frontUploadImageView.setVisibility(View.VISIBLE);
                frontApprovalStatusText.setText(data.getRejectDescription());
                frontApprovalStatusText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
            } else {
                frontUploadImageView.setVisibility(View.GONE);
                frontApprovalStatusText.setText(activity.getResources().getString(StringResources.kyc_approval_pending_msg));
                frontApprovalStatusText.setTextColor(activity.getResources().getColor(ColorIds.red_E6214E));
            }
        } else {
            loadKycImage(activity, aadhaarImageView, data.getIdFileURL());
            aadhaarImageView.setVisibility(View.VISIBLE);
            unuploadedBackLayout.setVisibility(View.GONE);
            if (1 == data.getIdApprovalStatus()) {
                backUploadImageView.setVisibility(View.GONE);
                backApprovalStatusText.setText(activity.getResources().getString(StringResources.kyc_approved));
                backApprovalStatusText.setTextColor(Color.parseColor("#00FF00"));
            } else if (data.getIdApprovalStatus() == -1) {
                backUploadImageView.setVisibility(View.VISIBLE);
                backApprovalStatusText.setText(data.getRejectDescription());
                backApprovalStatusText.setTextColor(activity.getResources().getColor(ColorIds.error_red));
            } else {
                backUploadImageView.setVisibility(View.GONE);
                backApprovalStatusText.setText(activity.getResources().getString(StringResources.kyc_approval_pending_msg));
                backApprovalStatusText.setTextColor(activity.getResources().getColor(ColorIds.red_E6214E));
            }
        }

    }

    public final void showImagePreview() {
        updatedImageView.setVisibility(View.VISIBLE);
        unuploadedFrontLayout.setVisibility(View.GONE);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture uploads nothing and leaves
     * capturedImagePath unchanged. The request code picks which recorded path and URI belong to
     * the photo.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (reqCode == 2241 && resultCode
                == AppCompatActivity.RESULT_OK) {
            capturedImagePath = aadhaarCapturePath;
            processCapturedImage(aadhaarCaptureUri);
        } else if (reqCode == 10001 && resultCode == AppCompatActivity.RESULT_OK) {
            capturedImagePath = backCapturePath;
            processCapturedImage(panCaptureUri);

        }
    }

    /**
     * Handles the tab cards, back navigation and the two upload icons; each capture sets
     * documentSide before checking the camera permission.
     */
    @Override
    public void onClick(View view) {
        // Aadhaar tab: shows both upload icons and all back-side sections, sets documentType 1 and
        // swaps the highlight backgrounds.
        if (view == aadhaarSelectionCard) {
            frontUploadImageView.setVisibility(View.VISIBLE);
            backUploadImageView.setVisibility(View.VISIBLE);
            titleBackText.setVisibility(View.VISIBLE);
            frontApprovalStatusText.setText("Upload Kyc documents");
            backApprovalStatusText.setVisibility(View.VISIBLE);
            frontApprovalStatusText.setTextColor(activity.getResources().getColor(ColorIds.red_E6214E));
            documentType = 1;
            aadhaarSelectionCard.setBackgroundResource(DrawableRes.proceed_button);
            panCardSelectionCard.setBackgroundResource(DrawableRes.edit_txt_border);
            aadhaarCircularCard.setBackgroundResource(DrawableRes.proceed_button_border);
            panCircularCard.setBackgroundResource(DrawableRes.circular_selection_drawable);
            instructionBackLayout.setVisibility(View.VISIBLE);
            instructionBackText.setVisibility(View.VISIBLE);
            backUploadCardLayout.setVisibility(View.VISIBLE);
            isPanSelected = false;
            showImagePlaceholder();
            // When previews are on screen but the server has sent no records, the previews are
            // dropped and capturedImagePath cleared, so a capture from the other tab does not stay
            // visible. refreshKycViews then redraws from server data.
            if ((updatedImageView.getDrawable() != null || aadhaarImageView.getDrawable() != null) && kycDataList.size() == 0) {
                capturedImagePath = null;
                showImagePlaceholder();
                aadhaarImageView.setVisibility(View.GONE);
                unuploadedBackLayout.setVisibility(View.VISIBLE);
            }
            refreshKycViews();
        } else if (view == panCardSelectionCard) {
            frontUploadImageView.setVisibility(View.VISIBLE);
            backApprovalStatusText.setVisibility(View.GONE);
            documentType = 2;
            panCardSelectionCard.setBackgroundResource(DrawableRes.proceed_button);
            aadhaarSelectionCard.setBackgroundResource(DrawableRes.edit_txt_border);
            aadhaarCircularCard.setBackgroundResource(DrawableRes.circular_selection_drawable);
            panCircularCard.setBackgroundResource(DrawableRes.proceed_button_border);
            backUploadCardLayout.setVisibility(View.INVISIBLE);
            titleBackText.setVisibility(View.INVISIBLE);
            instructionBackLayout.setVisibility(View.INVISIBLE);
            isPanSelected = true;
            showImagePlaceholder();

            if ((updatedImageView.getDrawable() != null || aadhaarImageView.getDrawable() != null) && kycDataList.size() == 0) {
                capturedImagePath = null;
                showImagePlaceholder();
                aadhaarImageView.setVisibility(View.GONE);
                unuploadedBackLayout.setVisibility(View.VISIBLE);

            }
            refreshKycViews();
        } else if (view == navigateBackView) {
            onBackPressed();
        } else if (view == frontUploadImageView) {
            // documentSide is set before any permission prompt, so it is already in place when the
            // camera result arrives.
            if (isPanSelected) {
                documentSide = "pan-card-front";
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCameraCapture();
                } else {
                    // A grant for request 2241 comes back to onRequestPermissionsResult, which
                    // starts launchCameraCapture.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            2241);
                }
            } else {
                documentSide = "aadhaar-front";
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCameraCapture();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            2241);
                }
            }
        } else if (view == backUploadImageView) {
            // Same steps as launchCameraCapture, but it records backCapturePath and panCaptureUri
            // and uses request 10001, so onActivityResult can tell the back side apart.
            documentSide = "aadhaar-back";
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {

                    File mediaStorageDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            getString(StringResources.app_name));

                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }

                    File imageFile = new File(mediaStorageDir, "tez_" + System.currentTimeMillis()
                            + "_kyc");

                    imageFile = new File(imageFile
                            + ".jpg");
                    String authFacility = this.getPackageName();
                    backCapturePath = imageFile.getAbsolutePath();
                    panCaptureUri = FileProvider.getUriForFile(
                            this, authFacility + ".GenericFileProvider", imageFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, panCaptureUri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, 10001);
                }
            } else {
                // Uses request code 2241, so a grant here is handled by
                // onRequestPermissionsResult, which calls launchCameraCapture.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        2241);
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the fetch calls at the end of onCreate read resources through this
        // field.
        activity = this;
        new ProgressDialog2(this);
        // Inflates the KYC layout; every findViewById below depends on it.
        inflateStubLayout(LayoutIds.activity_kyc_verification);
        updatedImageView = (ImageView) findViewById(ViewIds.updated_img);
        TextView openGalleryText = (TextView) findViewById(ViewIds.txt_errormsg);
        aadhaarSelectionCard = (CardView) findViewById(ViewIds.aadharSelection);
        panCardSelectionCard = (CardView) findViewById(ViewIds.panCard);
        aadhaarImageView = (ImageView) findViewById(ViewIds.aadharImage);
        navigateBackView = (ImageView) findViewById(ViewIds.navigateBack);
        titleText = (TextView) findViewById(ViewIds.tvTitle);
        instructionBackLayout = (LinearLayout) findViewById(ViewIds.instructionBackTv);
        instructionBackText = (TextView) findViewById(ViewIds.tvInstructionBack);
        guideMessageFrontText = (TextView) findViewById(ViewIds.tvGuideMsgFront);
        bottomScanCard = (CardView) findViewById(ViewIds.card_bottom_scan);
        frontUploadImageView = (ImageView) findViewById(ViewIds.uploadFI);
        aadhaarCircularCard = (CardView) findViewById(ViewIds.crd_circular_aadhaar);
        panCircularCard = (CardView) findViewById(ViewIds.card_circular_pan);
        uploadFrontButton = (Button) findViewById(ViewIds.uploadFrontImage);
        uploadBackButton = (Button) findViewById(ViewIds.uploadBackImage);
        backUploadCardLayout = (LinearLayout) findViewById(ViewIds.cardUploadBackImage);
        backUploadImageView = (ImageView) findViewById(ViewIds.uploadBI);
        LinearLayout aadhaarLayout = (LinearLayout) findViewById(ViewIds.aadharLayout);
        LinearLayout panLayout = (LinearLayout) findViewById(ViewIds.panLayout);
        TextView aadhaarText = (TextView) findViewById(ViewIds.aadharTv);
        TextView panText = (TextView) findViewById(ViewIds.panTv);
        titleBackText = (TextView) findViewById(ViewIds.titleBack);
        LinearLayout instructionLayout = (LinearLayout) findViewById(ViewIds.titleInstructionLayout);
        frontApprovalStatusText = (TextView) findViewById(ViewIds.frontImgApprovalStatus);
        backApprovalStatusText = (TextView) findViewById(ViewIds.backImgApprovalStatus);
        unuploadedFrontLayout = (LinearLayout) findViewById(ViewIds.layout_unUpload);
        unuploadedBackLayout = (LinearLayout) findViewById(ViewIds.layout_unUploadBack);
        aadhaarSelectionCard.setOnClickListener(this);
        panCardSelectionCard.setOnClickListener(this);
        navigateBackView.setOnClickListener(this);
        frontUploadImageView.setOnClickListener(this);
        backUploadImageView.setOnClickListener(this);
        uploadFrontButton.setOnClickListener(this);
        uploadBackButton.setOnClickListener(this);
        guideMessageFrontText.setOnClickListener(this);
        bottomScanCard.setOnClickListener(this);
        // Initial highlight matches the Aadhaar tab, which agrees with documentType's starting
        // value of 1.
        aadhaarSelectionCard.setBackgroundResource(DrawableRes.proceed_button);
        panCardSelectionCard.setBackgroundResource(DrawableRes.edit_txt_border);
        aadhaarCircularCard.setBackgroundResource(DrawableRes.proceed_button_border);
        panCircularCard.setBackgroundResource(DrawableRes.circular_selection_drawable);
        titleText.setText("KYC Verification");
        // Profile, then details; both are asynchronous, so their responses may arrive in either
        // order.
        fetchKycProfile();
        fetchKycDetails();
    }

    /**
     * For request 2241, a grant starts launchCameraCapture. A denial where the system says no
     * rationale should be shown opens a dialog whose positive button goes to
     * AIODialogClickListener with tag 3. A denial that still allows a rationale does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(
            int reqCode,
            String[] perms,
            int[] grantRes) {
        super.onRequestPermissionsResult(reqCode, perms, grantRes);

        if (reqCode == 2241) {
            if (grantRes.length > 0 && grantRes[0] == PackageManager.PERMISSION_GRANTED) {
                launchCameraCapture();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permission Required");
                builder.setMessage("Camera permission is required. Please enable it in app settings.");
                builder.setPositiveButton("Open Settings", new AIODialogClickListener(this, 3));
                builder.setNegativeButton("Cancel", null);
                builder.show();

            }
        }
    }

    /**
     * Decodes capturedImagePath, rotates it by its EXIF data, and saves it as "<username>_KycPic".
     * It then passes it through h2_2, keeping the saved file if that throws IOException. The file
     * is sent as the "idFile" part with the document type key and documentNumber, and the response
     * goes to KycCallback with tag 0.
     */
    public final void uploadKycDocument2() {
        showProgress(activity.getResources().getString(StringResources.updating_kyc));
        Bitmap finalBitmap = loadCapturedBitmap();
        Bitmap rotatedBitmap = AIOApplication.rotateBitmapByExif(capturedImagePath, finalBitmap);
        String imageFilePath = AIOApplication.getUsername(activity) + "_KycPic";
        File ImageFile = AIOApplication.saveBitmapToFile(activity, rotatedBitmap, imageFilePath);
        File compressedImageFile = ImageFile;

        try {
            // compressedImageFile is replaced only when this block completes; on IOException the
            // rotated, saved file is uploaded instead.
            h2_2 obj = new h2_2(this);
            obj.a = 1080;
            obj.b = 60;
            obj.b(AIOApplication.getUsername(activity) + "_kyc");
            obj.f = ImageFile;
            compressedImageFile = obj.a();
        } catch (IOException e) {
            // Error while compressing image file
            e.printStackTrace();
        }

        // Declared as image/png whatever format the file on disk holds.
        RequestBody mFile = RequestBody.create(MediaType.parse("image/png"), compressedImageFile);
        MultipartBody.Part files = MultipartBody.Part.createFormData("idFile",
                compressedImageFile.getName(), mFile);
        // Field order matches the uploadKycDocument parameters: type key, then document number,
        // then the file part.
        RequestBody name0 = RequestBody.create(MultipartBody.FORM, getDocumentTypeKey());
        RequestBody name1 = RequestBody.create(MultipartBody.FORM, documentNumber);
        Log.d("Testing", getDocumentTypeKey());
        AppLogger.logDebug("com.wd.games.KycActivity", getDocumentTypeKey());
        AppLogger.logDebug("com.wd.games.KycActivity", documentNumber);

        String slotName = activity.getResources().getString(StringResources.aoi_server_api_key);
        String loginAuth = AIOApplication.getLoginAuthToken(activity);

        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).uploadKycDocument(slotName, loginAuth, name0, name1, files)
                .enqueue(new KycCallback(this, activity, 0));
    }
}
