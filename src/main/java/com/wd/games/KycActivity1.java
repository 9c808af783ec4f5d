/*
 * Guides a user through identity verification: basic details, choice of document, camera capture
 * of the front and (except for PAN) the back, extraction of each image's fields, a prefilled
 * review form, and upload of the images one at a time. onClick and onCheckedChanged set
 * documentTypeIndex and documentSide. selectDocumentType turns those two into the documentType
 * string, which decides the extractor that onActivityResult calls. Extraction callbacks accept a
 * capture through showCapturedPreview or roll that side back through resetCapture. imageCount
 * counts confirmed captures, and submitKyc uses it to chain the second upload after the first
 * succeeds.
 */
package com.wd.games;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.firebase_auth_api.h2_2;
import com.google.gson.Gson;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.AIOIDFYExtractAadhaarDetailsRequestData;
import com.wd.games.model.AIOIDFYExtractAadhaarDetailsResponse;
import com.wd.games.model.AIOIDFYExtractPanDetailsRequestData;
import com.wd.games.model.AIOIDFYExtractPanDetailsResponse;
import com.wd.games.model.JoshKycResponseData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;
import com.webengage.sdk.android.WebEngage;

import app.deposit.ImageLoader;
import shared.app.core.AppState;
import shared.app.core.DateOfBirthClickListener;
import shared.app.core.DateOfBirthLabelClickListener;
import shared.app.core.KycDetailsCallback;
import shared.app.core.analytics.KycEventTracker;
import shared.app.core.network.ApiCallback;
import app.network.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own views. onClick handles most button and image taps registered in onCreate, and
 * onCheckedChanged handles the four document radio buttons.
 */
public class KycActivity1 extends AIOActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the fully qualified name of the KycActivity class, not of this class.
     */
    public static final String kycActivityName = KycActivity.class.getName();
    public TextView statusText;
    public EditText firstNameInput;
    public TextView cardNameLabel;
    public EditText lastNameInput;
    public int uploadStep;
    public EditText stateInput;
    public int scanCount;
    public EditText previousCardNoInput;
    public int retryCount;
    public LinearLayout ifscLayout;
    public ConstraintLayout submitLayout;
    public LinearLayout accountNoLayout;
    public ConstraintLayout basicInfoLayout;
    public EditText basicLastNameInput;
    public ConstraintLayout frontImageLayout;
    public EditText basicStateInput;
    public ConstraintLayout scannedDocLayout;
    public EditText phoneInput;
    public ConstraintLayout backImageLayout;
    public EditText cardNameInput;
    public ConstraintLayout submitBtnLayout;
    public EditText scannedCardNoInput;
    public ConstraintLayout documentTypeLayout;
    public ConstraintLayout congratulationLayout;
    /**
     * Set to this activity in onCreate. The anonymous callbacks and dialogs use it for resources,
     * toasts and permission checks, so it must be assigned before any request is sent.
     */
    public Context context;
    public LinearLayout scanAgainLayout;
    public View cameraOpenLayout;
    public View checkDocumentLayout;
    public TextView errorText;
    public View successLayout;
    public TextView dateOfBirthLabel;
    public View seekbarView;
    public RadioButton panRadio;
    /**
     * Profile returned by fetchKycStatus. It stays null until that reply arrives, or stays null if
     * the body is null. The methods that copy its name, state and birth date into the form skip
     * that copying while it is null.
     */
    public JoshProfileDetailsResponseData profileDetails;
    public RadioButton aadhaarRadio;
    public RadioButton drivingLicenseRadio;
    public RadioButton voterIdRadio;
    public ImageView backButton;
    public ImageView frontCheckIcon;
    public ImageView backCheckIcon;
    public ImageView frontImageView;
    public ImageView backImageView;
    public ImageView cameraIcon;
    public ImageView previewImage;
    public ImageView previewImageSecondary;
    public ImageView previewFrontImage;
    public ImageView previewBackImage;
    /**
     * Last accepted extraction output for PAN, driving licence or voter id, which all share the
     * PAN response type. populateFormFromExtraction reads it for any document type other than
     * Aadhaar and skips the form fill when it is null.
     */
    public AIOIDFYExtractPanDetailsResponse.ExtractionOutput panExtraction;
    public Button nextBasicDetailsButton;
    /**
     * Set only when an Aadhaar front image is accepted. populateFormFromExtraction reads it
     * whenever documentType holds an Aadhaar value.
     */
    public AIOIDFYExtractAadhaarDetailsResponse.ExtractionOutput aadhaarExtraction;
    public Button nextOptionButton;
    public SeekBar infoSeekBar;
    public Button scanUploadButton;
    public TextView pageTitle;
    public Button nextUploadButton;
    public TextView dateOfBirthText;
    public Button previewButton;
    public Button submitAgainButton;
    public Button submitButton;
    public Button verificationDoneButton;
    /**
     * Content URI handed to the camera app as the output target; onActivityResult opens it to read
     * the captured photo back. It is null until openCamera has run on this instance.
     */
    public Uri cameraImageUri;
    /**
     * Absolute path of the file the camera is writing to. Once the camera reports success,
     * onActivityResult copies it into the path field of the side being captured.
     */
    public String pendingFilePath;
    /**
     * Path of the front capture; null means there is no front image. It gates back-image capture,
     * the next button and submission. resetCapture sets it back to null when side 1 is rejected.
     */
    public String frontImagePath;
    /**
     * Path of the back capture, with the same null meaning. resetCapture clears it when a side
     * other than 1 is rejected.
     */
    public String backImagePath;
    /**
     * Remembers, under the key android.permission.CAMERA, whether the camera permission has been
     * asked for before. requestCameraPermission uses this to choose between a plain request and
     * the settings dialog.
     */
    public SharedPreferences permissionPrefs;
    public TextView approvedText;
    public TextView pendingText;
    /**
     * True once the latest capture has passed extraction and is shown in the check layout;
     * resetCapture sets it false. The next-button checks and the submit check both read it.
     */
    public boolean imageReady;
    public TextView invalidCardText;
    public TextView cardNoLabel;
    /**
     * toString of the most recent accepted extraction output. submitKyc sends it as the identity
     * details part of every upload, and resetCapture empties it.
     */
    public String extractedDetails = "";
    /**
     * Front card number with separators removed; for example, an extracted 1234 5678 9012 becomes
     * 123456789012. updateValidationIndicators accepts it as an alternative match when
     * documentSide is neither 1 nor 2.
     */
    public String normalizedCardNumber = "";
    /**
     * ID number from the latest extraction, compared against the number the user typed.
     * resetCapture sets it to an empty string on either side.
     */
    public String cardNumber = "";
    /**
     * Set when an upload succeeds. fetchKycStatus shows the approved or pending text only once
     * this is true, so the call from onCreate just loads the profile.
     */
    public boolean kycSubmitted = false;
    /**
     * Existing KYC records, checked when the user leaves the document type step. When the list is
     * empty, the upload button is simply enabled.
     */
    public List<JoshKycResponseData> kycResponses = new ArrayList<>();
    /**
     * 1 for the front side, 2 for the back. It starts at 0, and because many checks test only for
     * 1, those checks handle 0 as the back side.
     */
    public int documentSide = 0;
    /**
     * 1 is Aadhaar (the default), 2 PAN, 3 driving licence and 4 voter id, as set by
     * onCheckedChanged. selectDocumentType and getDocumentIdType combine it with documentSide into
     * an id type string.
     */
    public int documentTypeIndex = 1;
    /**
     * Chooses which stored image submitKyc uploads next: true takes the front path, false takes
     * the back path.
     */
    public boolean uploadingFront = false;
    /**
     * Set together with kycSubmitted on every successful upload; the already-exists error branch
     * in submitKyc checks it.
     */
    public boolean kycUploaded = false;
    /**
     * documentType starts as the first entry, which getIdentityType maps to no extractor. The real
     * id type is set by selectDocumentType before a capture starts.
     */
    public String[] docTypes = {"PAN Card", "aadhaar-front", "Driving License", "Voter Id"};
    public String documentType = docTypes[0];
    /**
     * Number of confirmed captures waiting to be uploaded. scanUploadButton adds one, replacing a
     * confirmed capture takes one back, and each successful upload takes one. After a successful
     * upload, a count of 2 triggers another upload and a count of 1 finishes the flow.
     */
    public int imageCount = 0;
    /**
     * Marks that the front capture was counted in imageCount, so replacing it decrements the count
     * only once.
     */
    private boolean frontConfirmed = false;
    /**
     * Same as frontConfirmed, for the back capture.
     */
    private boolean backConfirmed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before any findViewById call, because those look views up in this layout.
        setContentView(R.layout.activity_kyc1);
        pageTitle = findViewById(R.id.label_page_title);
        pageTitle.setText(" KYC ");
        basicInfoLayout = findViewById(R.id.linear_basic_information);
        nextBasicDetailsButton = findViewById(R.id.btn_next_basicdetails_layout);
        nextOptionButton = findViewById(R.id.kyc_next_optionId);
        nextUploadButton = findViewById(R.id.btn_next_upload_scanned_doc);
        previewButton = findViewById(R.id.btn_preview);
        documentTypeLayout = findViewById(R.id.kyc_document_type_layout);
        submitBtnLayout = findViewById(R.id.submit_btn_layout);
        panRadio = findViewById(R.id.rb_pan_card);
        aadhaarRadio = findViewById(R.id.rb_aadhar);
        drivingLicenseRadio = findViewById(R.id.rb_driving_license);
        voterIdRadio = findViewById(R.id.rb_voter_id);
        backButton = findViewById(R.id.btn_back);
        submitButton = findViewById(R.id.btn_submit);
        verificationDoneButton = findViewById(R.id.kyc_verification_done);
        scannedDocLayout = findViewById(R.id.kyc_document_Scanned_layout);
        frontImageView = findViewById(R.id.img_front_image);
        backImageView = findViewById(R.id.img_back_image);
        frontCheckIcon = findViewById(R.id.img_validation_front_check);
        backCheckIcon = findViewById(R.id.img_validation_back_check);
        cameraOpenLayout = findViewById(R.id.kyc_camera_open_layout);
        cameraIcon = findViewById(R.id.img_camera);
        checkDocumentLayout = findViewById(R.id.kyc_check_document_layout);
        successLayout = findViewById(R.id.layout_sucessful_update);
        seekbarView = findViewById(R.id.seekbar_view);
        submitLayout = findViewById(R.id.kyc_submit_layout);
        congratulationLayout = findViewById(R.id.kyc_congratulation_layout);
        previewImage = findViewById(R.id.img_preview);
        scanAgainLayout = findViewById(R.id.scan_again_view);
        // Uses the same view id as previewImage, so both fields point at one view. A click on the
        // preview reaches onClick through this field's registration.
        previewImageSecondary = findViewById(R.id.img_preview);
        scanUploadButton = findViewById(R.id.btn_scan_img_upload);
        errorText = findViewById(R.id.txt_errormsg);
        infoSeekBar = findViewById(R.id.info_seekbar);
        frontImageLayout = findViewById(R.id.kyc_front_image_layout);
        backImageLayout = findViewById(R.id.kyc_back_image_layout);
        EditText basicFirstNameInput = findViewById(R.id.edt_firstname);
        basicLastNameInput = findViewById(R.id.edt_lastname);
        phoneInput = findViewById(R.id.edt_phoneno);
        cardNameInput = findViewById(R.id.edt_cardName);
        scannedCardNoInput = findViewById(R.id.edt_Scanned_card_no);
        dateOfBirthLabel = findViewById(R.id.txt_date_of_birth);
        cardNoLabel = findViewById(R.id.label_cardno);
        statusText = findViewById(R.id.txt_kyc_verify_status);
        // The status text and the submit-again button start hidden; only the existing-document
        // paths show the status.
        statusText.setVisibility(View.GONE);
        submitAgainButton = findViewById(R.id.btn_submit_again);
        submitAgainButton.setVisibility(View.GONE);
        cardNameLabel = findViewById(R.id.label_cardname);
        invalidCardText = findViewById(R.id.txt_invalid_cardno);
        approvedText = findViewById(R.id.txt_kyc_approve_Success);
        pendingText = findViewById(R.id.txt_kyc_approve_pending);
        firstNameInput = findViewById(R.id.edt_txt_firstname);
        lastNameInput = findViewById(R.id.edt_text_lastname);
        ifscLayout = findViewById(R.id.layout_ifsc);
        accountNoLayout = findViewById(R.id.layout_account_no);
        EditText accountNoInput = findViewById(R.id.edt_account_no);
        EditText ifscCodeInput = findViewById(R.id.edt_ifsc_code);
        basicStateInput = findViewById(R.id.edt_state);
        stateInput = findViewById(R.id.edt_text_state);
        dateOfBirthText = findViewById(R.id.edt_text_date_of_birth);
        previousCardNoInput = findViewById(R.id.edt_text_prev_card_no);
        previewFrontImage = findViewById(R.id.preview_img_front);
        previewBackImage = findViewById(R.id.preview_img_black);
        // Every view registered below reports to this activity's onClick, which tells them apart
        // by reference.
        nextBasicDetailsButton.setOnClickListener(this);
        panRadio.setOnCheckedChangeListener(this);
        aadhaarRadio.setOnCheckedChangeListener(this);
        drivingLicenseRadio.setOnCheckedChangeListener(this);
        voterIdRadio.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(this);
        nextOptionButton.setOnClickListener(this);
        nextUploadButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
        scanAgainLayout.setOnClickListener(this);
        frontImageView.setOnClickListener(this);
        previewImageSecondary.setOnClickListener(this);
        scanUploadButton.setOnClickListener(this);
        frontImageLayout.setOnClickListener(this);
        backImageLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        dateOfBirthLabel.setOnClickListener(this);
        dateOfBirthText.setOnClickListener(this);
        verificationDoneButton.setOnClickListener(this);
        // Prefills the phone field from the stored login details.
        phoneInput.setText(AIOApplication.getPhoneNumber(context));
        // A view keeps only one click listener, so these two listeners replace this activity for
        // the birth date views. onClick never receives taps on those fields.
        dateOfBirthText.setOnClickListener(new DateOfBirthClickListener(this));
        dateOfBirthLabel.setOnClickListener(new DateOfBirthLabelClickListener(this));
        // Loads the profile first. kycSubmitted is still false here, so the reply only stores
        // profileDetails.
        fetchKycStatus();
        AIOApplication.showProgressDialog(this, "Loading Details");
        String apiKey = context.getResources().getString(R.string.aoi_server_api_key);
        String userId = AIOApplication.getLoginAuthToken(context);
        // Requests the user's stored KYC details with the server API key and the login token.
        // KycDetailsCallback receives the reply along with this activity and its context.
        ApiClient.getServerRetrofit().create(AIOServicesInterface.class).getKycDetails(apiKey, userId)
                .enqueue(new KycDetailsCallback(this, context));
        int appMode = AppState.mode;
        // Mode 0 is MODE_PRIVATE. These preferences must be open before requestCameraPermission
        // reads them.
        permissionPrefs = getSharedPreferences("fantasy_permission_status_profile", 0);
        // The progress bar only shows the step; user dragging is blocked.
        infoSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Called from the extraction callbacks once a capture is accepted. It decodes the current
     * side's file, marks imageReady and swaps the scan layout for the check layout. There,
     * scanUploadButton confirms the image and scanAgainLayout retakes it.
     */
    public static void showCapturedPreview(KycActivity1 activity) {
        activity.previewImage.setImageBitmap(activity.getCurrentBitmap());
        activity.imageReady = true;
        activity.scannedDocLayout.setVisibility(View.GONE);
        activity.checkDocumentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a document already on record. It loads the image into the preview for its side, copies
     * the profile into the form and shows a green submitted message. The submit layout appears
     * without its buttons, so the user can view but not resubmit.
     */
    public static void showSubmittedDocument(KycActivity1 activity, String idType, String idFileURL) {
        // getDocumentIdType is not involved here; getDocumentSide sets documentSide as a side
        // effect as well. Front ids load into the front preview and every other id type into the
        // back preview.
        if ((activity.documentSide = activity.getDocumentSide(idType)) == 1) {
            activity.loadImage(activity.context, activity.previewFrontImage, idFileURL);
        } else {
            activity.loadImage(activity.context, activity.previewBackImage, idFileURL);
        }
        // Each profile value is copied only when it is non-null and non-empty; otherwise the field
        // is cleared so no earlier text stays behind.
        JoshProfileDetailsResponseData details = activity.profileDetails;
        if (details != null) {
            if (details.getmFirstName() != null && !activity.profileDetails.getmFirstName().equals("")) {
                activity.firstNameInput.setText(activity.profileDetails.getmFirstName());
            } else {
                activity.firstNameInput.setText("");
            }
            if (activity.profileDetails.getmLastname() != null && !activity.profileDetails.getmLastname().equals("")) {
                activity.lastNameInput.setText(activity.profileDetails.getmLastname());
            } else {
                activity.lastNameInput.setText("");
            }
            if (activity.profileDetails.getmState() != null && !activity.profileDetails.getmState().equals("")) {
                activity.stateInput.setText(activity.profileDetails.getmState());
            } else {
                activity.stateInput.setText("");
            }
            if (activity.profileDetails.getmDateOfBirth() != null
                    && !activity.profileDetails.getmDateOfBirth().equals("")) {
                activity.dateOfBirthText.setText(activity.profileDetails.getmDateOfBirth());
            } else {
                activity.dateOfBirthText.setText("");
            }
        }
        activity.scannedDocLayout.setVisibility(View.GONE);
        activity.seekbarView.setVisibility(View.GONE);
        activity.submitLayout.setVisibility(View.VISIBLE);
        activity.statusText.setVisibility(View.VISIBLE);
        activity.submitBtnLayout.setVisibility(View.GONE);
        activity.statusText.setText("Your KYC application is successfully submitted.");
        activity.statusText.setBackgroundColor(activity.context.getResources().getColor(R.color.green_34BD04));
        activity.basicInfoLayout.setVisibility(View.GONE);
        activity.submitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only camera results carrying the request code passed in openCamera. A cancelled
        // capture leaves both paths and the count unchanged.
        if ((requestCode == 2241) && (resultCode == RESULT_OK)) {
            // An image for this side is being replaced. The count it added, if it was confirmed,
            // is taken back, and resetCapture clears its path and tick. The new path must be
            // stored after resetCapture, because resetCapture sets this side's path to null.
            if ((documentSide == 1)) {
                if ((frontImagePath != null)) {
                    if (frontConfirmed) {
                        imageCount--;
                        frontConfirmed = false;
                    }
                    resetCapture();
                }
                frontImagePath = pendingFilePath;
            } else {
                if ((backImagePath != null)) {
                    if (backConfirmed) {
                        imageCount--;
                        backConfirmed = false;
                    }
                    resetCapture();
                }
                backImagePath = pendingFilePath;
            }
            // cameraImageUri is null when openCamera has not run on this instance, in which case
            // the captured file can't be read back.
            Uri imageUri = cameraImageUri;
            if (imageUri == null) {
                AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
            } else {
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    // The photo is scaled to exactly 500 by 500 pixels, whatever its aspect ratio;
                    // a 4000 by 3000 photo, for example, is squeezed horizontally to fit.
                    Bitmap extractedImage = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeStream(imageStream), 500, 500, false);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 is ignored. The bytes are then
                    // Base64 encoded without line breaks so they fit in a single JSON field.
                    extractedImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitMapData = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(bitMapData, Base64.NO_WRAP);
                    // Dispatches on getIdentityType. A PAN image is extracted only for the front
                    // side, and onClick never starts a PAN back capture. A documentType with no
                    // mapping calls no extractor, leaving the capture stored but not shown.
                    if (getIdentityType().equalsIgnoreCase("ind_pan")) {
                        if ((documentSide == 1)) {
                            extractPan(encodedImage);
                        }
                    } else {
                        if (getIdentityType().equalsIgnoreCase("ind_aadhaar")) {
                            extractAadhaar(encodedImage);
                        } else {
                            if (getIdentityType().equalsIgnoreCase("ind_driving_license")) {
                                extractDrivingLicense(encodedImage);
                            } else {
                                if (getIdentityType().equalsIgnoreCase("ind_voter_id")) {
                                    extractVoterId(encodedImage);
                                }
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    AIOApplication.showToast(context, "File Not Found");
                } catch (IOException e) {
                    AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                }
            }
        }
        // Passed on so that other result handlers still see the results this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission in the result is checked. For example, a camera and storage
        // request may come back with camera granted, so openCamera runs. If storage was denied,
        // openCamera asks for storage alone with the same code, and a grant there opens the camera
        // because the code matches.
        if (grantResults.length > 0 && permissions.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if ((permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA) || (requestCode == 29753))) {
                openCamera();
            }
        }
    }

    public void requestCameraPermission() {
        // Below API 23, permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The system offers a rationale after an earlier denial. The dialog explains why
                // and asks again for camera and storage, using the code handled in
                // onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage(getResources().getString(R.string.ask_camera_permission_message));
                    builder.setPositiveButton(getResources().getString(R.string.grant),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(KycActivity1.this,
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 29753);
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else if (permissionPrefs.getBoolean("android.permission.CAMERA", false)) {
                    // Permission was asked before and denied for good: send the user to the app settings.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage(getResources().getString(R.string.ask_camera_permission_message));
                    builder.setPositiveButton(getResources().getString(R.string.grant),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Opens this app's system settings page, where the user has to grant
                            // the permission by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            startActivityForResult(intent, 22531);
                            AIOApplication.showToast(context,
                                    getResources().getString(R.string.go_to_permissions_to_grant_storage));
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    // First request: asks for camera and storage together.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            29753);
                }
                // The flag is written whichever branch ran, so a later call that gets no rationale
                // is treated as a permanent denial and takes the settings route. For example, on
                // the first call the flag is false, the request is shown and the flag is set. If
                // the user then blocks the prompt, the next call sees no rationale and opens the
                // settings dialog.
                SharedPreferences.Editor editor = permissionPrefs.edit();
                editor.putBoolean("android.permission.CAMERA", true);
                editor.commit();
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**
     * Reached once camera permission is granted or, below API 23, assumed. It still needs storage
     * permission because the photo is written to shared external storage, and asks for that alone
     * if it is missing.
     */
    public final void openCamera() {
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 29753);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Photos go into a folder named after the app under external storage. mkdirs creates
            // it on the first capture and does nothing when it already exists.
            File directory = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            directory.mkdirs();
            // The current time in milliseconds keeps each capture's file name unique, so a retake
            // never overwrites the file of the other side.
            File imageFile = new File(directory, ((("aio" + System.currentTimeMillis()) + "")) + "kyc.jpg");
            pendingFilePath = imageFile.getAbsolutePath();
            // FileProvider turns the file into a content URI the camera app is allowed to write
            // to. The authority must match a provider declared with that authority, or
            // getUriForFile throws.
            cameraImageUri = FileProvider.getUriForFile(context,
                    ((getApplicationContext().getPackageName() + ".") + "GenericFileProvider"), imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(cameraIntent, 2241);
        }
    }

    /**
     * Sends an Aadhaar image for field extraction. On the reply, it either accepts the capture
     * through showCapturedPreview or rejects it through resetCapture, which clears whichever side
     * documentSide points at. documentType must already hold aadhaar-front or aadhaar-back.
     */
    public final void extractAadhaar(String encodedImage) {
        AIOApplication.showProgressDialog(context, "Extracting details from document");
        AIOIDFYExtractAadhaarDetailsRequestData.DocumentData documentData =
                new AIOIDFYExtractAadhaarDetailsRequestData.DocumentData(encodedImage);
        // Each call gets a fresh random request id. The group id is the user id as text, so all of
        // one user's extractions share it.
        String request_id = UUID.randomUUID().toString();
        String group_id = "" + AIOApplication.getUserId(context);
        AIOIDFYExtractAadhaarDetailsRequestData aadharData = new AIOIDFYExtractAadhaarDetailsRequestData(request_id, group_id, documentData);
        String apiKey = context.getResources().getString(R.string.idfy_api_key);
        String accountId = context.getResources().getString(R.string.idfy_account_id);
        AIOServicesInterface apiService = ApiClient.getIdfyRetrofit().create(AIOServicesInterface.class);
        Call<AIOIDFYExtractAadhaarDetailsResponse> call = apiService.extractAadhaarDetails(accountId, apiKey, aadharData);
        call.enqueue(new Callback<AIOIDFYExtractAadhaarDetailsResponse>() {
            @Override
            public void onResponse(Call<AIOIDFYExtractAadhaarDetailsResponse> call, Response<AIOIDFYExtractAadhaarDetailsResponse> response) {
                AIOApplication.dismissProgressDialog();
                String requestUrl = call.request().url().toString();
                int code = response.code();
                // An HTTP error rejects the capture only when there is an error body to read. Its
                // message is shown and tracked; a body that can't be parsed falls back to the
                // generic error toast.
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        resetCapture();
                        Gson gson = new Gson();
                        AIOIDFYExtractAadhaarDetailsResponse errorResponse;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().charStream(), AIOIDFYExtractAadhaarDetailsResponse.class);
                            AIOApplication.showToast(context, errorResponse.getMessage());
                            KycEventTracker.trackDocumentStatus(documentType, "failure", errorResponse.getMessage());
                        } catch (Exception e) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                    return;
                }
                // A successful response with no body only dismisses the dialog; the capture stays
                // stored but unconfirmed.
                if (response.body() != null) {
                    AIOIDFYExtractAadhaarDetailsResponse apiResponse = response.body();
                    // Both a completed status and a result must be present. Any other status is
                    // sorted below into failed or unexpected.
                    if ((apiResponse.getStatus().equalsIgnoreCase("completed")) && (apiResponse.getResult() != null)) {
                        // Front-side output is recognised by a name and an id number with no
                        // address; anything else is tested as a back side.
                        if (((apiResponse.getResult().getExtractionOutput().getName_on_card() != null) && (apiResponse.getResult().getExtractionOutput().getAddress() == null)) && (apiResponse.getResult().getExtractionOutput().getId_number() != null)) {
                            if (documentType.equalsIgnoreCase("aadhaar-front")) {
                                extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                                cardNumber = apiResponse.getResult().getExtractionOutput().getId_number();
                                aadhaarExtraction = apiResponse.getResult().getExtractionOutput();
                                if ((documentSide == 1)) {
                                    // Spaces are stripped for the alternative match in
                                    // updateValidationIndicators; for example, 1234 5678 9012
                                    // becomes 123456789012.
                                    normalizedCardNumber = cardNumber.replaceAll("\\s", "");
                                }
                                if (cardNumber != null) {
                                    // The extracted number must equal the typed number, ignoring
                                    // case and outer spaces. Inner spacing counts: extracted 1234
                                    // 5678 9012 against typed 123456789012 fails, which shows the
                                    // toast and clears the front capture.
                                    if ((cardNumber.trim().toUpperCase(Locale.ROOT).equalsIgnoreCase(scannedCardNoInput.getText().toString().trim()))) {
                                        scannedCardNoInput.setEnabled(false);
                                        cardNumber.toUpperCase(Locale.ROOT);
                                        // Ticks the front check icon and enables the next button
                                        // before the preview is shown for confirmation.
                                        updateValidationIndicators();
                                        showCapturedPreview(KycActivity1.this);
                                        KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                    } else {
                                        AIOApplication.showToast(context, "Please check card number & upload a valid document");
                                        resetCapture();
                                    }
                                } else {
                                    AIOApplication.showToast(context, "Please check card number & upload a valid document");
                                    resetCapture();
                                }
                            } else {
                                AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                                resetCapture();
                                KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            }
                        } else {
                            // A back capture needs a non-null address and the back id type. An
                            // address that is present but empty neither accepts nor rejects: the
                            // capture stays stored, imageReady stays false and the scan layout
                            // stays shown.
                            if (((apiResponse.getResult().getExtractionOutput().getAddress() != null) && documentType.equalsIgnoreCase("aadhaar-back"))) {
                                if (!apiResponse.getResult().getExtractionOutput().getAddress().equals("")) {
                                    extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                                    showCapturedPreview(KycActivity1.this);
                                    KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                }
                            } else {
                                AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                                resetCapture();
                                KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            }
                        }
                    } else {
                        // A failed status means the document could not be read as the chosen type;
                        // any other status counts as an unexpected error. Both cases clear the
                        // capture.
                        if (apiResponse.getStatus().equalsIgnoreCase("failed")) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                        } else {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AIOIDFYExtractAadhaarDetailsResponse> call, Throwable t) {
                AIOApplication.dismissProgressDialog();
                AIOApplication.showToast(context, context.getResources().getString(R.string.tech_issue_msg));
                resetCapture();
            }
        });
    }

    /**
     * Same round trip as extractAadhaar, for a driving licence, reusing the PAN request and
     * response types. documentType, not the returned fields, decides whether the image is treated
     * as a front or a back.
     */
    public final void extractDrivingLicense(String encodedImage) {
        AIOApplication.showProgressDialog(context, "Extracting details from document");
        AIOIDFYExtractPanDetailsRequestData.DocumentData documentData =
                new AIOIDFYExtractPanDetailsRequestData.DocumentData(encodedImage);
        String request_id = UUID.randomUUID().toString();
        String group_id = "" + AIOApplication.getUserId(context);
        AIOIDFYExtractPanDetailsRequestData extractPanData = new AIOIDFYExtractPanDetailsRequestData(request_id, group_id, documentData);
        String apiKey = context.getResources().getString(R.string.idfy_api_key);
        String accountId = context.getResources().getString(R.string.idfy_account_id);
        AIOServicesInterface apiService = ApiClient.getIdfyRetrofit().create(AIOServicesInterface.class);
        Call<AIOIDFYExtractPanDetailsResponse> call = apiService.extractDrivingLicenseDetails(accountId, apiKey, extractPanData);
        call.enqueue(new Callback<AIOIDFYExtractPanDetailsResponse>() {
            @Override
            public void onResponse(Call<AIOIDFYExtractPanDetailsResponse> call, Response<AIOIDFYExtractPanDetailsResponse> response) {
                AIOApplication.dismissProgressDialog();
                String requestUrl = call.request().url().toString();
                int code = response.code();
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        resetCapture();
                        Gson gson = new Gson();
                        AIOIDFYExtractPanDetailsResponse errorResponse;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().charStream(), AIOIDFYExtractPanDetailsResponse.class);
                            AIOApplication.showToast(context, errorResponse.getMessage());
                            KycEventTracker.trackDocumentStatus(documentType, "failure", errorResponse.getMessage());
                        } catch (Exception e) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                } else {
                    if (response.body() != null) {
                        AIOIDFYExtractPanDetailsResponse apiResponse = response.body();
                        if ((apiResponse.getStatus().equalsIgnoreCase("completed")) && (apiResponse.getResult() != null)) {
                            // A front image is accepted only when its cleaned id number matches
                            // the typed one; a missing number rejects it.
                            if (documentType.equalsIgnoreCase("drivers-license-front")) {
                                extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                                cardNumber = apiResponse.getResult().getExtractionOutput().getId_number();
                                // Non-word characters are stripped; for example, MH-12
                                // 2011/0062821 becomes MH1220110062821. The user therefore has to
                                // type the number without dashes, slashes or spaces.
                                if ((cardNumber != null)) {
                                    cardNumber = apiResponse.getResult().getExtractionOutput().getId_number().replaceAll("\\W", "");
                                }
                                panExtraction = apiResponse.getResult().getExtractionOutput();
                                if ((documentSide == 1)) {
                                    if ((cardNumber != null)) {
                                        normalizedCardNumber = cardNumber.replaceAll("\\W", "");
                                    }
                                }
                                if (cardNumber != null) {
                                    if ((cardNumber.trim().toUpperCase(Locale.ROOT).equalsIgnoreCase(scannedCardNoInput.getText().toString().trim()))) {
                                        scannedCardNoInput.setEnabled(false);
                                        cardNumber.toUpperCase(Locale.ROOT);
                                        updateValidationIndicators();
                                        showCapturedPreview(KycActivity1.this);
                                        KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                    } else {
                                        AIOApplication.showToast(context, "Please upload a Card number side valid document");
                                        resetCapture();
                                    }
                                } else {
                                    AIOApplication.showToast(context, "Please upload a Card number side valid document");
                                    resetCapture();
                                }
                            } else {
                                // Once extraction completes, a back image is accepted with no
                                // field check at all.
                                if (documentType.equalsIgnoreCase("drivers-license-back")) {
                                    extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                                    showCapturedPreview(KycActivity1.this);
                                    KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                } else {
                                    AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                                    resetCapture();
                                    KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                                }
                            }
                        } else {
                            if (apiResponse.getStatus().equalsIgnoreCase("failed")) {
                                AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                                resetCapture();
                                KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            } else {
                                AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                                resetCapture();
                                KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.something_went_wromg));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AIOIDFYExtractPanDetailsResponse> call, Throwable t) {
                AIOApplication.dismissProgressDialog();
                resetCapture();
                AIOApplication.showToast(context, context.getResources().getString(R.string.tech_issue_msg));
            }
        });
    }

    /**
     * Sends a PAN image for extraction; only the front side is ever sent. Acceptance needs a name,
     * an id number, the front id type and a typed number that matches.
     */
    public final void extractPan(String encodedImage) {
        AIOApplication.showProgressDialog(context, "Extracting details from document");
        AIOIDFYExtractPanDetailsRequestData.DocumentData documentData =
                new AIOIDFYExtractPanDetailsRequestData.DocumentData(encodedImage);
        String request_id = UUID.randomUUID().toString();
        String group_id = "" + AIOApplication.getUserId(context);
        AIOIDFYExtractPanDetailsRequestData extractPanData = new AIOIDFYExtractPanDetailsRequestData(request_id, group_id, documentData);
        String apiKey = context.getResources().getString(R.string.idfy_api_key);
        String accountId = context.getResources().getString(R.string.idfy_account_id);
        AIOServicesInterface apiService = ApiClient.getIdfyRetrofit().create(AIOServicesInterface.class);
        Call<AIOIDFYExtractPanDetailsResponse> call = apiService.extractPanDetails(accountId, apiKey, extractPanData);
        call.enqueue(new Callback<AIOIDFYExtractPanDetailsResponse>() {
            @Override
            public void onResponse(Call<AIOIDFYExtractPanDetailsResponse> call, Response<AIOIDFYExtractPanDetailsResponse> response) {
                AIOApplication.dismissProgressDialog();
                String requestUrl = call.request().url().toString();
                int code = response.code();
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        resetCapture();
                        Gson gson = new Gson();
                        AIOIDFYExtractPanDetailsResponse errorResponse;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().charStream(), AIOIDFYExtractPanDetailsResponse.class);
                            AIOApplication.showToast(context, errorResponse.getMessage());
                            KycEventTracker.trackDocumentStatus(documentType, "failure", errorResponse.getMessage());
                        } catch (Exception e) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                    return;
                }
                if (response.body() != null) {
                    AIOIDFYExtractPanDetailsResponse apiResponse = response.body();
                    if ((apiResponse.getStatus().equalsIgnoreCase("completed")) && (apiResponse.getResult() != null)) {
                        // cardNumber is set from the reply before any check, so even a rejected
                        // reply overwrites it until resetCapture empties it.
                        cardNumber = apiResponse.getResult().getExtractionOutput().getId_number();
                        if (apiResponse.getResult().getExtractionOutput().getName_on_card() != null) {
                            // Falls through to the check below when the number is missing or the
                            // id type is not the front one.
                            if ((cardNumber != null) && documentType.equalsIgnoreCase("pan-card-front")) {
                                if ((cardNumber.trim().toUpperCase(Locale.ROOT).equalsIgnoreCase(scannedCardNoInput.getText().toString().trim()))) {
                                    scannedCardNoInput.setEnabled(false);
                                    extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                                    panExtraction = apiResponse.getResult().getExtractionOutput();
                                    cardNumber.toUpperCase(Locale.ROOT);
                                    updateValidationIndicators();
                                    // Always true here, because onActivityResult only calls
                                    // extractPan for side 1. The preview and the success tracking
                                    // sit inside this check.
                                    if ((documentSide == 1)) {
                                        if ((cardNumber != null)) {
                                            normalizedCardNumber = cardNumber.replaceAll("\\s", "");
                                            showCapturedPreview(KycActivity1.this);
                                            KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                        }
                                    }
                                    return;
                                }
                                AIOApplication.showToast(context, "Please check card number & upload a valid document");
                                resetCapture();
                                return;
                            }
                        }
                        // Reached when the fields or id type don't fit the front rules. For
                        // pan-card-back nothing happens; for any other type the capture is
                        // rejected.
                        if (!documentType.equalsIgnoreCase("pan-card-back")) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                        }
                    } else {
                        if (apiResponse.getStatus().equalsIgnoreCase("failed")) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                        } else {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AIOIDFYExtractPanDetailsResponse> call, Throwable t) {
                AIOApplication.dismissProgressDialog();
                resetCapture();
                AIOApplication.showToast(context, context.getResources().getString(R.string.tech_issue_msg));
            }
        });
    }

    /**
     * Same round trip as extractAadhaar, for a voter id, with the PAN request and response types.
     * A front needs a name, an id number and the front id type; a back needs a non-empty address
     * and the back id type.
     */
    public final void extractVoterId(String encodedImage) {
        AIOApplication.showProgressDialog(context, "Extracting details from document");
        AIOIDFYExtractPanDetailsRequestData.DocumentData documentData =
                new AIOIDFYExtractPanDetailsRequestData.DocumentData(encodedImage);
        String request_id = UUID.randomUUID().toString();
        String group_id = "" + AIOApplication.getUserId(context);
        AIOIDFYExtractPanDetailsRequestData extractPanData = new AIOIDFYExtractPanDetailsRequestData(request_id, group_id, documentData);
        String apiKey = context.getResources().getString(R.string.idfy_api_key);
        String accountId = context.getResources().getString(R.string.idfy_account_id);
        AIOServicesInterface apiService = ApiClient.getIdfyRetrofit().create(AIOServicesInterface.class);
        Call<AIOIDFYExtractPanDetailsResponse> call = apiService.extractVoterIdDetails(accountId, apiKey, extractPanData);
        call.enqueue(new Callback<AIOIDFYExtractPanDetailsResponse>() {
            @Override
            public void onResponse(Call<AIOIDFYExtractPanDetailsResponse> call, Response<AIOIDFYExtractPanDetailsResponse> response) {
                AIOApplication.dismissProgressDialog();
                String requestUrl = call.request().url().toString();
                int code = response.code();
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        resetCapture();
                        Gson gson = new Gson();
                        AIOIDFYExtractPanDetailsResponse errorResponse;
                        try {
                            errorResponse = gson.fromJson(response.errorBody().charStream(), AIOIDFYExtractPanDetailsResponse.class);
                            AIOApplication.showToast(context, errorResponse.getMessage());
                            KycEventTracker.trackDocumentStatus(documentType, "failure", errorResponse.getMessage());
                        } catch (Exception e) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                    return;
                }
                if (response.body() != null) {
                    AIOIDFYExtractPanDetailsResponse apiResponse = response.body();
                    if ((apiResponse.getStatus().equalsIgnoreCase("completed")) && (apiResponse.getResult() != null)) {
                        if (((apiResponse.getResult().getExtractionOutput().getName_on_card() != null) && (apiResponse.getResult().getExtractionOutput().getId_number() != null)) && documentType.equalsIgnoreCase("voter-id-front")) {
                            extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                            cardNumber = apiResponse.getResult().getExtractionOutput().getId_number();
                            panExtraction = apiResponse.getResult().getExtractionOutput();
                            // cardNumber is non-null here, because the condition above required an
                            // id number.
                            if ((documentSide == 1)) {
                                normalizedCardNumber = cardNumber.replaceAll("\\s", "");
                            }
                            if (cardNumber != null) {
                                if ((cardNumber.trim().toUpperCase(Locale.ROOT).equalsIgnoreCase(scannedCardNoInput.getText().toString().trim()))) {
                                    scannedCardNoInput.setEnabled(false);
                                    cardNumber.toUpperCase(Locale.ROOT);
                                    updateValidationIndicators();
                                    showCapturedPreview(KycActivity1.this);
                                    KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                } else {
                                    AIOApplication.showToast(context, "Please check card number & upload a valid document");
                                    resetCapture();
                                }
                            } else {
                                AIOApplication.showToast(context, "Please check card number & upload a valid document");
                                resetCapture();
                            }
                        } else {
                            if (((apiResponse.getResult().getExtractionOutput().getAddress() != null) && documentType.equalsIgnoreCase("voter-id-back"))) {
                                if (!apiResponse.getResult().getExtractionOutput().getAddress().equals("")) {
                                    extractedDetails = apiResponse.getResult().getExtractionOutput().toString();
                                    showCapturedPreview(KycActivity1.this);
                                    KycEventTracker.trackDocumentStatus(documentType, apiResponse.getStatus(), "success");
                                }
                            } else {
                                AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                                resetCapture();
                                KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            }
                        }
                    } else {
                        if (apiResponse.getStatus().equalsIgnoreCase("failed")) {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.kyc_upload_valid_doc_error));
                        } else {
                            AIOApplication.showToast(context, context.getResources().getString(R.string.something_went_wromg));
                            resetCapture();
                            KycEventTracker.trackDocumentStatus(documentType, "failure", context.getResources().getString(R.string.something_went_wromg));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AIOIDFYExtractPanDetailsResponse> call, Throwable t) {
                AIOApplication.dismissProgressDialog();
                resetCapture();
                AIOApplication.showToast(context, context.getResources().getString(R.string.tech_issue_msg));
            }
        });
    }

    /**
     * Decodes the current side's file at full size with default options. Bitmap.createBitmap
     * returns an immutable bitmap built from that source. The path for that side must be set and
     * decodable.
     */
    public final Bitmap getCurrentBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        if ((documentSide == 1)) {
            bitmap = BitmapFactory.decodeFile(frontImagePath, options);
        } else {
            bitmap = BitmapFactory.decodeFile(backImagePath, options);
        }
        return Bitmap.createBitmap(bitmap);
    }

    /**
     * Same decoding for an explicitly chosen side, but it returns null when the file is missing or
     * can't be decoded. Callers can then clear an image view instead of failing.
     */
    public final Bitmap loadBitmap(int side) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        if ((side == 1)) {
            bitmap = BitmapFactory.decodeFile(frontImagePath, options);
        } else {
            bitmap = BitmapFactory.decodeFile(backImagePath, options);
        }
        if ((bitmap != null)) {
            return Bitmap.createBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * Maps an id type to a side, storing it in documentSide as well as returning it. Only the four
     * front ids give 1; every other string, unknown ones included, gives 2. For example,
     * pan-card-back gives 2 and voter-id-front gives 1.
     */
    public final int getDocumentSide(String idType) {
        if (((((idType.equals("pan-card-front")) || idType.equals("aadhaar-front")) || idType.equals("drivers-license-front")) || idType.equals("voter-id-front"))) {
            documentSide = 1;
            return documentSide;
        }
        documentSide = 2;
        return documentSide;
    }

    /**
     * Copies the accepted extraction into the review form: name on card as first name, plus birth
     * date and id number. Last name and state come from the basic details step. Fields whose
     * extracted value is null keep their previous text.
     */
    public final void populateFormFromExtraction() {
        if ((documentType.equalsIgnoreCase("aadhaar-front") || documentType.equalsIgnoreCase("aadhaar-back"))) {
            if (aadhaarExtraction.getName_on_card() != null) {
                firstNameInput.setText(aadhaarExtraction.getName_on_card().toString());
            }
            lastNameInput.setText(basicLastNameInput.getText().toString());
            stateInput.setText(basicStateInput.getText().toString());
            if (aadhaarExtraction.getDate_of_birth() != null) {
                dateOfBirthText.setText(aadhaarExtraction.getDate_of_birth().toString());
            }
            if (aadhaarExtraction.getId_number() != null) {
                previousCardNoInput.setText(aadhaarExtraction.getId_number().toString());
            }
        } else {
            if (panExtraction != null) {
                if (panExtraction.getName_on_card() != null) {
                    firstNameInput.setText(panExtraction.getName_on_card().toString());
                }
                lastNameInput.setText(basicLastNameInput.getText().toString());
                stateInput.setText(basicStateInput.getText().toString());
                if (panExtraction.getDate_of_birth() != null) {
                    dateOfBirthText.setText(panExtraction.getDate_of_birth().toString());
                }
                if (panExtraction.getId_number() != null) {
                    previousCardNoInput.setText(panExtraction.getId_number().toString());
                }
            }
        }
        // Both previews are loaded when a front path exists, or a back path exists with
        // imageReady. A missing side decodes to null and clears its view, as happens for PAN,
        // which has no back.
        if ((frontImagePath != null) || (backImagePath != null && imageReady)) {
            Bitmap frontBitmap = loadBitmap(1);
            previewFrontImage.setImageBitmap(frontBitmap);
            Bitmap backBitmap = loadBitmap(2);
            previewBackImage.setImageBitmap(backBitmap);
        }
    }

    /**
     * Loads the profile with the server key and the login token. Called from onCreate, it only
     * stores the profile. After the last successful upload, kycSubmitted is true and the reply
     * chooses between the approved and pending text.
     */
    public final void fetchKycStatus() {
        AIOApplication.showProgressDialog(context, "Verifying your kyc status");
        String appId = context.getResources().getString(R.string.aoi_server_api_key);
        String deviceId = AIOApplication.getLoginAuthToken(context);
        Call<JoshProfileDetailsResponseData> profileCall = AIOApplication.getProfileDetails(appId, deviceId);
        profileCall.enqueue(new ApiCallback<JoshProfileDetailsResponseData>(context) {
            @Override
            public void onErrorResponse(Response<JoshProfileDetailsResponseData> responseData) {
                AIOApplication.dismissProgressDialog();
            }

            @Override
            public void onSuccessResponse(Response<JoshProfileDetailsResponseData> responseData) {
                AIOApplication.dismissProgressDialog();
                profileDetails = responseData.body();
                if (kycSubmitted) {
                    Context activityContext = KycActivity1.this.context;
                    if (profileDetails != null && profileDetails.ismIsKycVerified()) {
                        AIOApplication.showToast(activityContext, activityContext.getResources().getString(R.string.kyc_approved));
                        approvedText.setVisibility(View.VISIBLE);
                        pendingText.setVisibility(View.GONE);
                    } else {
                        AIOApplication.showToast(activityContext, activityContext.getResources().getString(R.string.kyc_upload_successfull));
                        approvedText.setVisibility(View.GONE);
                        pendingText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sets documentType from a document index and the current documentSide; for example, index 3
     * with side 2 gives drivers-license-back. An index outside 1 to 4 leaves documentType
     * unchanged. documentSide must be set first.
     */
    public final void selectDocumentType(int indexId) {
        if (indexId == 2) {
            if ((documentSide == 1)) {
                documentType = "pan-card-front";
            } else {
                documentType = "pan-card-back";
            }
        } else {
            if (indexId == 1) {
                if ((documentSide == 1)) {
                    documentType = "aadhaar-front";
                } else {
                    documentType = "aadhaar-back";
                }
            } else {
                if (indexId == 3) {
                    if ((documentSide == 1)) {
                        documentType = "drivers-license-front";
                    } else {
                        documentType = "drivers-license-back";
                    }
                } else {
                    if (indexId == 4) {
                        if ((documentSide == 1)) {
                            documentType = "voter-id-front";
                        } else {
                            documentType = "voter-id-back";
                        }
                    }
                }
            }
        }
    }

    /**
     * Same mapping as selectDocumentType, without storing the result; an index outside 1 to 4
     * gives an empty string. submitKyc sets documentSide before calling it, so the id type matches
     * the side being uploaded.
     */
    public final String getDocumentIdType(int indexId) {
        String idType = "";
        if (indexId == 2) {
            if ((documentSide == 1)) {
                idType = "pan-card-front";
            } else {
                idType = "pan-card-back";
            }
        } else {
            if (indexId == 1) {
                if ((documentSide == 1)) {
                    idType = "aadhaar-front";
                } else {
                    idType = "aadhaar-back";
                }
            } else {
                if (indexId == 3) {
                    if ((documentSide == 1)) {
                        idType = "drivers-license-front";
                    } else {
                        idType = "drivers-license-back";
                    }
                } else {
                    if (indexId == 4) {
                        if ((documentSide == 1)) {
                            idType = "voter-id-front";
                        } else {
                            idType = "voter-id-back";
                        }
                    }
                }
            }
        }
        return idType;
    }

    /**
     * Maps documentType to the extractor key used in onActivityResult; both sides of a document
     * give the same key. Values such as Driving License or Voter Id, set by selectDocumentOption,
     * map to an empty string.
     */
    public final String getIdentityType() {
        String identityType = "";
        if ((documentType.equalsIgnoreCase("pan-card-front") || documentType.equalsIgnoreCase("pan-card-back"))) {
            identityType = "ind_pan";
        } else {
            if (documentType.equalsIgnoreCase("aadhaar-front")) {
                identityType = "ind_aadhaar";
            } else {
                if (documentType.equalsIgnoreCase("aadhaar-back")) {
                    identityType = "ind_aadhaar";
                } else {
                    if ((documentType.equalsIgnoreCase("drivers-license-front") || documentType.equalsIgnoreCase("drivers-license-back"))) {
                        identityType = "ind_driving_license";
                    } else {
                        if ((documentType.equalsIgnoreCase("voter-id-front") || documentType.equalsIgnoreCase("voter-id-back"))) {
                            identityType = "ind_voter_id";
                        }
                    }
                }
            }
        }
        return identityType;
    }

    /**
     * Rejects the current capture. It hides the check layout, shows the scan layout and clears
     * only the side documentSide points at. Clearing the front re-enables the card number input so
     * a wrong number can be corrected; clearing the back keeps it disabled because the front has
     * already matched.
     */
    public final void resetCapture() {
        imageReady = false;
        previewImage.setImageBitmap(null);
        extractedDetails = "";
        checkDocumentLayout.setVisibility(View.GONE);
        scannedDocLayout.setVisibility(View.VISIBLE);
        SharedPreferences preferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if ((documentSide == 1)) {
            frontImagePath = null;
            frontCheckIcon.setVisibility(View.GONE);
            frontImageView.setImageResource(R.mipmap.camera_icon);
            cardNumber = "";
            scannedCardNoInput.setEnabled(true);
        } else {
            backImagePath = null;
            cardNumber = "";
            backCheckIcon.setVisibility(View.GONE);
            backImageView.setImageResource(R.mipmap.camera_icon);
            scannedCardNoInput.setEnabled(false);
        }
    }

    /**
     * Shapes the scan form for the chosen document. It unchecks the other radio buttons so the
     * four act as one group, and sets the name and number labels and hints. The documentType set
     * here holds only until a capture calls selectDocumentType. The unchecked buttons call
     * onCheckedChanged with false, which it ignores.
     */
    public final void selectDocumentOption(int indexId) {
        if (indexId == 2) {
            documentType = "pan-card-front";
            aadhaarRadio.setChecked(false);
            voterIdRadio.setChecked(false);
            drivingLicenseRadio.setChecked(false);
            cardNameInput.setHint("Enter Name on Pan Card");
            scannedCardNoInput.setHint("Enter Pan Card No");
            cardNameLabel.setText("Name on Pan Card");
            cardNoLabel.setText("Pan Card No");
        } else {
            if (indexId == 1) {
                panRadio.setChecked(false);
                voterIdRadio.setChecked(false);
                drivingLicenseRadio.setChecked(false);
                cardNameInput.setHint("Enter Name On Aadhaar Card");
                scannedCardNoInput.setHint("Enter Aadhaar Card No");
                cardNameLabel.setText("Name on Aadhaar Card");
                cardNoLabel.setText("Aadhaar Card No");
                documentType = "aadhaar-front";
            } else {
                if (indexId == 3) {
                    voterIdRadio.setChecked(false);
                    panRadio.setChecked(false);
                    aadhaarRadio.setChecked(false);
                    cardNameInput.setHint("Enter Name On Driving License");
                    scannedCardNoInput.setHint("Enter Driving License No");
                    cardNameLabel.setText("Name on Driving License Card");
                    cardNoLabel.setText("Driving License Card No");
                    documentType = "Driving License";
                } else {
                    if (indexId == 4) {
                        drivingLicenseRadio.setChecked(false);
                        panRadio.setChecked(false);
                        aadhaarRadio.setChecked(false);
                        cardNameInput.setHint("Enter Name On Voter Id");
                        scannedCardNoInput.setHint("Enter Voter Id No");
                        cardNameLabel.setText("Name on Voter Id Card");
                        cardNoLabel.setText("Voter Id Card No");
                        documentType = "Voter Id";
                    }
                }
            }
        }
    }

    /**
     * Loads an existing document image from a URL into a preview, with a placeholder while it
     * loads. A null URL sets the background to the red_40_E6214E colour instead. Either way the
     * view is made unclickable. Nothing is done when ImageLoader reports the context as not valid.
     */
    public final void loadImage(Context context, ImageView imageView, String preUploadedImageURL) {
        if (ImageLoader.isContextValid(context)) {
            if (imageView != null && preUploadedImageURL != null) {
                Glide.with(context).load(preUploadedImageURL)
                        .placeholder(context.getResources().getDrawable(R.mipmap.offer_banner_one)).into(imageView);
            } else if (imageView != null) {
                imageView.setBackgroundColor(context.getResources().getColor(R.color.red_40_E6214E));
            }
            imageView.setClickable(false);
        }
    }

    /**
     * Shows a document the user already submitted. It loads the image into the matching preview,
     * fills the form from the profile and moves to the submit layout with its buttons hidden. The
     * error text is shown and next is disabled, so a type already on record can't be uploaded
     * again.
     */
    public final void showDocumentPreview(String hmIdType, String idFileURL) {
        if ((documentSide = getDocumentSide(hmIdType)) == 1) {
            loadImage(context, previewFrontImage, idFileURL);
        } else {
            loadImage(context, previewBackImage, idFileURL);
        }
        scannedDocLayout.setVisibility(View.GONE);
        seekbarView.setVisibility(View.GONE);
        submitLayout.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        submitBtnLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        nextUploadButton.setEnabled(false);
        if (profileDetails != null) {
            if (profileDetails.getmFirstName() != null && !profileDetails.getmFirstName().equals("")) {
                firstNameInput.setText(profileDetails.getmFirstName());
            } else {
                firstNameInput.setText("");
            }
            if (profileDetails.getmLastname() != null && !profileDetails.getmLastname().equals("")) {
                lastNameInput.setText(profileDetails.getmLastname());
            } else {
                lastNameInput.setText("");
            }
            if (profileDetails.getmState() != null && !profileDetails.getmState().equals("")) {
                stateInput.setText(profileDetails.getmState());
            } else {
                stateInput.setText("");
            }
            if (profileDetails.getmDateOfBirth() != null && !profileDetails.getmDateOfBirth().equals("")) {
                dateOfBirthText.setText(profileDetails.getmDateOfBirth());
            } else {
                dateOfBirthText.setText("");
            }
        }
    }

    /**
     * Uploads one stored image together with its id type and extracted details. With two confirmed
     * captures, the front goes first and the success callback calls this method again for the
     * back. Trace: imageCount is 2 and uploadingFront is true, so the front uploads and
     * uploadingFront becomes false. Success drops the count to 1 and recurses; the else branch
     * picks the back, the count drops to 0 and the congratulation layout appears.
     */
    public final void submitKyc() {
        AIOApplication.showProgressDialog(context, context.getResources().getString(R.string.updating_kyc));
        String hmIdFileURL = "";
        File file = null;
        // documentSide is set first so that getCurrentBitmap and getDocumentIdType both refer to
        // the side being uploaded.
        if (uploadingFront) {
            documentSide = 1;
            hmIdFileURL = frontImagePath;
            // The bitmap is rotated to match the file's orientation, then saved under the user
            // name with a _KycPic suffix.
            file = AIOApplication.saveImageFile(context, AIOApplication.correctImageOrientation(hmIdFileURL, getCurrentBitmap()), AIOApplication.getUserName(context) + "_" + "KycPic");
        } else {
            // Set true here only to be cleared below, which leaves uploadingFront false after a
            // back upload.
            uploadingFront = true;
            documentSide = 2;
            hmIdFileURL = backImagePath;
            file = AIOApplication.saveImageFile(context, AIOApplication.correctImageOrientation(hmIdFileURL, getCurrentBitmap()), AIOApplication.getUserName(context) + "_" + "KycPic");
        }
        try {
            h2_2 compressedImageFile = new h2_2(KycActivity1.this);
            compressedImageFile.a = 1080;
            compressedImageFile.b = 60;
            compressedImageFile.b(AIOApplication.getUserName(context) + "_" + "ProfilePic");
            compressedImageFile.f = file;
            // If this block throws IOException, file keeps the image saved above, and that image
            // is uploaded.
            file = compressedImageFile.a();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RequestBody requestFile = null;
        // The image is sent as image/png in a part named idFile, alongside the id type and
        // identity details parts.
        requestFile = RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody.Part idFile = null;
        idFile = MultipartBody.Part.createFormData("idFile", file.getName(), requestFile);
        RequestBody idType = null;
        // Both branches send the id type for the current documentTypeIndex and documentSide. The
        // front branch also clears uploadingFront, so the next call picks the back.
        if (uploadingFront) {
            uploadingFront = false;
            idType = RequestBody.create(MultipartBody.FORM, getDocumentIdType(documentTypeIndex));
        } else {
            idType = RequestBody.create(MultipartBody.FORM, getDocumentIdType(documentTypeIndex));
        }
        // Carries extractedDetails as it stands now, meaning the output of the last accepted
        // extraction, for both uploads.
        RequestBody identityDetails = RequestBody.create(MultipartBody.FORM, extractedDetails);
        String apiKey = context.getResources().getString(R.string.aoi_server_api_key);
        String deviceId = AIOApplication.getLoginAuthToken(context);
        Call<ResponseBody> uploadCall = AIOApplication.uploadKycDocument(apiKey, deviceId, idType, idFile, identityDetails);
        uploadCall.enqueue(new ApiCallback<ResponseBody>(context) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseData) {
                String requestUrl = call.request().url().toString();
                int code = responseData.code();
                AIOApplication.dismissProgressDialog();
                // Success records a progress event and marks the KYC as submitted before deciding
                // whether another upload is pending.
                if (responseData.isSuccessful()) {
                    WebEngage.get().analytics().track("KYC Progress");
                    kycSubmitted = true;
                    kycUploaded = true;
                    // A count of 1 means this was the last image, so the status is refreshed and
                    // the congratulation layout replaces the submit layout. A count of 2 uploads
                    // the remaining image. Any other count ends with nothing new shown.
                    if (imageCount == 1) {
                        --imageCount;
                        fetchKycStatus();
                        congratulationLayout.setVisibility(View.VISIBLE);
                        submitLayout.setVisibility(View.GONE);
                    } else {
                        if (imageCount == 2) {
                            --imageCount;
                            submitKyc();
                        }
                    }
                } else {
                    if (responseData.errorBody() != null) {
                        checkDocumentLayout.setVisibility(View.GONE);
                        scannedDocLayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        try {
                            String error = "Kyc Submission Failed:Unknown Error";
                            AIOErrorResponse errorResponse = gson.fromJson(responseData.errorBody().charStream(), AIOErrorResponse.class);
                            // The message is taken from the first non-null of error, message and
                            // error string; otherwise the default text stays.
                            if ((errorResponse != null) && (errorResponse.getmError() != null)) {
                                error = errorResponse.getmError();
                            } else if ((errorResponse != null) && (errorResponse.getmMessage() != null)) {
                                error = errorResponse.getmMessage();
                            } else if ((errorResponse != null) && (errorResponse.getmErrorString() != null)) {
                                error = errorResponse.getmErrorString();
                            }
                            // An already-used document sends the user back to the upload step at
                            // 25 percent with both images and ticks cleared. This happens whether
                            // or not an earlier upload in this run succeeded, and the toast asks
                            // for a new document.
                            if (error.contains("kyc_already_exists")) {
                                if (!kycUploaded) {
                                    resetCapture();
                                    infoSeekBar.setProgress(25);
                                    infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_00a980)));
                                    nextUploadButton.setVisibility(View.VISIBLE);
                                    frontImageView.setImageResource(R.mipmap.camera_icon);
                                    backImageView.setImageResource(R.mipmap.camera_icon);
                                    submitLayout.setVisibility(View.GONE);
                                    backCheckIcon.setVisibility(View.GONE);
                                    frontCheckIcon.setVisibility(View.GONE);
                                } else {
                                    resetCapture();
                                    infoSeekBar.setProgress(25);
                                    infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_00a980)));
                                    nextUploadButton.setVisibility(View.VISIBLE);
                                    frontImageView.setImageResource(R.mipmap.camera_icon);
                                    backImageView.setImageResource(R.mipmap.camera_icon);
                                    submitLayout.setVisibility(View.GONE);
                                    backCheckIcon.setVisibility(View.GONE);
                                    frontCheckIcon.setVisibility(View.GONE);
                                }
                                error = "This KYC is already in use. Please Scan a new one.";
                            }
                            // An exception while parsing the error body shows a generic message.
                            AIOApplication.showToast(KycActivity1.this.context, error);
                        } catch (Exception e) {
                            Context activityContext = KycActivity1.this.context;
                            AIOApplication.showToast(activityContext, activityContext.getResources().getString(R.string.error_tryagain));
                        }
                    } else {
                        // A failed response without an error body shows the generic retry toast.
                        Context activityContext = KycActivity1.this.context;
                        AIOApplication.showToast(activityContext, activityContext.getResources().getString(R.string.error_tryagain));
                    }
                }

            }

            @Override
            public void onErrorResponse(Response<ResponseBody> responseData) {
                // Hides both capture layouts after the failure toast, as the error path in
                // onResponse does.
                AIOApplication.dismissProgressDialog();
                Context activityContext = KycActivity1.this.context;
                AIOApplication.showToast(activityContext, activityContext.getResources().getString(R.string.kyc_failed_try_again));
                checkDocumentLayout.setVisibility(View.GONE);
                scannedDocLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Drives the invalid-number text, the next button and the front tick. For side 1, the typed
     * text must equal the trimmed cardNumber exactly, case and spaces included. Side 2 changes
     * nothing; any other side also accepts normalizedCardNumber. A null or empty cardNumber leaves
     * the indicators as they are.
     */
    public final void updateValidationIndicators() {
        if (cardNumber != null) {
            if (!cardNumber.toString().equals("")) {
                if ((documentSide == 1)) {
                    if (scannedCardNoInput.getText().toString().equals(cardNumber.trim())) {
                        invalidCardText.setVisibility(View.GONE);
                        nextUploadButton.setEnabled(true);
                        frontCheckIcon.setVisibility(View.VISIBLE);
                    } else {
                        invalidCardText.setVisibility(View.VISIBLE);
                        nextUploadButton.setEnabled(false);
                        frontCheckIcon.setVisibility(View.GONE);
                    }
                } else {
                    if ((documentSide != 2)) {
                        if ((!scannedCardNoInput.getText().toString().equals(cardNumber.trim()) && !scannedCardNoInput.getText().toString().equals(normalizedCardNumber.trim().toString()))) {
                            invalidCardText.setVisibility(View.VISIBLE);
                            nextUploadButton.setEnabled(false);
                            frontCheckIcon.setVisibility(View.GONE);
                        } else {
                            invalidCardText.setVisibility(View.GONE);
                            nextUploadButton.setEnabled(true);
                            frontCheckIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button is handled; the unchecks made by selectDocumentOption
        // arrive with false and are ignored. The index set here drives every later capture and
        // upload.
        if (isChecked) {
            if (buttonView.getId() == R.id.rb_pan_card) {
                selectDocumentOption(2);
                documentTypeIndex = 2;
            }
            if (buttonView.getId() == R.id.rb_aadhar) {
                selectDocumentOption(1);
                documentTypeIndex = 1;
            }
            if (buttonView.getId() == R.id.rb_driving_license) {
                selectDocumentOption(3);
                documentTypeIndex = 3;
            }
            if (buttonView.getId() == R.id.rb_voter_id) {
                selectDocumentOption(4);
                documentTypeIndex = 4;
            }
        }
    }

    /**
     * Central click handler for the flow, matched by view reference. The steps run from basic
     * details to document type, front and back capture, review and submit, and each step advances
     * the progress bar.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else {
            // Moves from step one to step two: shows the document type choice and sets progress to
            // 13.
            if (v == nextBasicDetailsButton) {
                documentTypeLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                nextBasicDetailsButton.setVisibility(View.GONE);
                infoSeekBar.setProgress(13);
                infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_008585)));
            } else {
                // Moves from step two to step three: shows the capture layout at progress 15 and
                // looks for an existing record of the chosen type.
                if (v == nextOptionButton) {
                    scannedDocLayout.setVisibility(View.VISIBLE);
                    documentTypeLayout.setVisibility(View.GONE);
                    nextOptionButton.setVisibility(View.GONE);
                    infoSeekBar.setProgress(15);
                    infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_008585)));
                    if (kycResponses.size() > 0) {
                        for (int i = 0; i < kycResponses.size(); i++) {
                            JoshKycResponseData kycResponse = kycResponses.get(i);
                            // The record's document type is compared as text with the index, for
                            // example 2 for PAN. A match shows that document and blocks a new
                            // upload; Aadhaar and licence records also state whether they are
                            // approved.
                            if (kycResponse.getKycDocumentType().equalsIgnoreCase(String.valueOf(documentTypeIndex))) {
                                if (((kycResponse.getIdType().equalsIgnoreCase("pan-card-front")) || kycResponse.getIdType().equalsIgnoreCase("pan-card-back"))) {
                                    showDocumentPreview(kycResponses.get(i).getIdType(), kycResponses.get(i).getIdFileURL());
                                } else {
                                    if (((kycResponse.getIdType().equalsIgnoreCase("aadhaar-front")) || kycResponse.getIdType().equalsIgnoreCase("aadhaar-back"))) {
                                        showDocumentPreview(kycResponses.get(i).getIdType(), kycResponses.get(i).getIdFileURL());
                                        if ((kycResponse.isKYCApproved())) {
                                            errorText.setText(context.getResources().getString(R.string.kyc_approved));
                                            WebEngage.get().analytics().track("KYC updated");
                                        } else {
                                            errorText.setText(context.getResources().getString(R.string.kyc_approval_pending_msg));
                                        }
                                    } else {
                                        if (((kycResponse.getIdType().equalsIgnoreCase("drivers-license-front")) || kycResponse.getIdType().equalsIgnoreCase("drivers-license-back"))) {
                                            showDocumentPreview(kycResponses.get(i).getIdType(), kycResponses.get(i).getIdFileURL());
                                            if ((kycResponse.isKYCApproved())) {
                                                errorText.setText(context.getResources().getString(R.string.kyc_approved));
                                                WebEngage.get().analytics().track("KYC updated");
                                            } else {
                                                errorText.setText(context.getResources().getString(R.string.kyc_approval_pending_msg));
                                            }
                                        } else {
                                            if (((kycResponse.getIdType().equalsIgnoreCase("voter-id-front")) || kycResponse.getIdType().equalsIgnoreCase("voter-id-back"))) {
                                                showDocumentPreview(kycResponses.get(i).getIdType(), kycResponses.get(i).getIdFileURL());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no records, the capture step starts with next enabled.
                        errorText.setVisibility(View.GONE);
                        nextUploadButton.setEnabled(true);
                    }
                } else {
                    // Front taps go to the last branch below; back taps are handled here.
                    if (!((v == frontImageView) || (v == frontImageLayout))) {
                        if ((v == backImageLayout) || (v == backImageView)) {
                            // PAN has no back side. Other types need the front captured first, and
                            // a driving licence also needs the typed number.
                            if (documentTypeIndex != 2) {
                                if (frontImagePath != null) {
                                    if (documentTypeIndex == 3) {
                                        if (!scannedCardNoInput.getText().toString().equals("")) {
                                            // documentSide is set before the camera starts and
                                            // documentType right after. startActivityForResult
                                            // returns at once and the result arrives later, so
                                            // documentType is ready when onActivityResult reads
                                            // it.
                                            documentSide = 2;
                                            requestCameraPermission();
                                            selectDocumentType(documentTypeIndex);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Enter the card Number..", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        documentSide = 2;
                                        requestCameraPermission();
                                        selectDocumentType(documentTypeIndex);
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Upload First front Image...", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Pan card back image not required...", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (v == scanUploadButton) {
                                // Confirms the shown capture: draws it into its slot, counts it in
                                // imageCount and marks that side confirmed. The back tick appears
                                // here; the front tick is set by updateValidationIndicators.
                                if ((frontImagePath != null) || (backImagePath != null && imageReady)) {
                                    if ((documentSide == 1)) {
                                        frontImageView.setImageBitmap(getCurrentBitmap());
                                        imageCount++;
                                        frontConfirmed = true;
                                    } else {
                                        backImageView.setImageBitmap(getCurrentBitmap());
                                        imageCount++;
                                        backConfirmed = true;
                                        if (backImagePath != null) {
                                            backCheckIcon.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                scannedDocLayout.setVisibility(View.VISIBLE);
                                checkDocumentLayout.setVisibility(View.GONE);
                            } else {
                                if (v == scanAgainLayout) {
                                    // Retakes the current side. onActivityResult then replaces the
                                    // stored path and takes back the count of a confirmed image.
                                    requestCameraPermission();
                                } else {
                                    if (v == nextUploadButton) {
                                        // PAN needs only a front capture; other types need both
                                        // sides plus imageReady. Then the review form is filled
                                        // and shown at 25 percent.
                                        if (documentTypeIndex == 2) {
                                            if (frontImagePath != null && imageReady) {
                                                scannedDocLayout.setVisibility(View.GONE);
                                                nextUploadButton.setVisibility(View.GONE);
                                                frontCheckIcon.setVisibility(View.GONE);
                                                infoSeekBar.setProgress(25);
                                                infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_00a980)));
                                                populateFormFromExtraction();
                                                successLayout.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (backImagePath != null && frontImagePath != null && imageReady) {
                                                scannedDocLayout.setVisibility(View.GONE);
                                                nextUploadButton.setVisibility(View.GONE);
                                                frontCheckIcon.setVisibility(View.GONE);
                                                infoSeekBar.setProgress(25);
                                                infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_00a980)));
                                                populateFormFromExtraction();
                                                successLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                // Handles missing pieces. Both missing shows no
                                                // message; front only asks for the back; back only
                                                // asks for the front. With both present but
                                                // imageReady false, it returns without a message.
                                                if (backImagePath == null && frontImagePath == null) {
                                                    return;
                                                }
                                                if (frontImagePath != null) {
                                                    if (backImagePath == null) {
                                                        AIOApplication.showToast(context, "Please upload Back Image.");
                                                    }
                                                    return;
                                                }
                                                AIOApplication.showToast(context, "Please upload Front Image.");
                                            }
                                        }
                                    } else {
                                        if (v == previewButton) {
                                            successLayout.setVisibility(View.GONE);
                                            submitLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            // Submitting moves progress to 40 and needs a front
                                            // path, or a back path with imageReady. uploadingFront
                                            // then makes submitKyc start with the front whenever
                                            // it exists.
                                            if (v == submitButton) {
                                                submitLayout.setVisibility(View.GONE);
                                                infoSeekBar.setProgress(40);
                                                infoSeekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.col_3bb900)));
                                                if (frontImagePath == null) {
                                                    if (backImagePath == null || !imageReady) {
                                                        AIOApplication.showToast(context, "Please upload valid document.");
                                                        return;
                                                    }
                                                }
                                                if ((frontImagePath != null)) {
                                                    uploadingFront = true;
                                                } else {
                                                    if ((backImagePath != null)) {
                                                        uploadingFront = false;
                                                    }
                                                }
                                                submitKyc();
                                            } else {
                                                // Closes the congratulation layout and leaves the
                                                // screen, clearing the stored normalized number.
                                                if (v == verificationDoneButton) {
                                                    congratulationLayout.setVisibility(View.GONE);
                                                    onBackPressed();
                                                    normalizedCardNumber = "";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A front capture needs the typed card number first, because extraction
                        // compares against it. documentSide and documentType are set before the
                        // camera is requested.
                        if (!scannedCardNoInput.getText().toString().equals("")) {
                            documentSide = 1;
                            selectDocumentType(documentTypeIndex);
                            requestCameraPermission();
                        } else {
                            Toast.makeText(getApplicationContext(), "Enter the card Number..", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
