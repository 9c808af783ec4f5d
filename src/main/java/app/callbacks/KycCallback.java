/*
 * Handles the responses to three KYC network requests for one KycActivity, choosing the behaviour
 * from requestType, which is fixed at construction. A successful submission (type 0) triggers
 * fetchKycDetails. The details response (type 1) rebuilds the activity's kycDataList, updates the
 * upload views for the selected documentType and then calls fetchKycProfile. The profile response
 * (type 2) is stored in the activity's profileDetails and its loyalty values are copied into
 * static fields on the application class. Other cases go to the ApiResponseCallback base class.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.wd.games.KycActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshKycResponseData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.KycResponseDetailsData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;
import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class KycCallback extends ApiResponseCallback {
    // Selects which KYC request this callback handles: 0 = submission, 1 = KYC details, 2 = profile details
    public final int requestType;
    /**
     * Activity whose fields (kycDataList, documentType, profileDetails) and views every branch
     * reads or changes.
     */
    public final KycActivity kycActivity;

    /**
     * The value i is stored as requestType; the base constructor gets the context and a fixed 0.
     */
    public KycCallback(KycActivity kycActivity, Context context, int i) {
        super(context, 0);
        this.requestType = i;
        this.kycActivity = kycActivity;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int i = this.requestType;
        KycActivity kycActivity = this.kycActivity;
        switch (i) {
            case 1:
                AppCompatActivity appCompatActivity = kycActivity.activity;
                kycActivity.dismissProgress();
                ArrayList arrayList = kycActivity.kycDataList;
                // The list is cleared and rebuilt only when the body holds at least one entry, so
                // a null or empty response leaves the earlier contents of kycDataList for the
                // matching loop below.
                if (response != null && response.body() != null && ((KycResponseDetailsData) response.body()).getKycList().size() > 0) {
                    arrayList.clear();
                    ArrayList arrayList2 = new ArrayList();
                    List kycList = ((KycResponseDetailsData) response.body()).getKycList();
                    for (int i2 = 0; i2 < kycList.size(); i2++) {
                        // Each server entry is copied field by field into a new object, which also
                        // gets a kycDocumentType worked out from its idType.
                        JoshKycResponseData joshKycResponseData = new JoshKycResponseData();
                        joshKycResponseData.setIdType(((JoshKycResponseData) kycList.get(i2)).getIdType());
                        joshKycResponseData.setIdFileURL(((JoshKycResponseData) kycList.get(i2)).getIdFileURL());
                        joshKycResponseData.setIdApprovalStatus(((JoshKycResponseData) kycList.get(i2)).getIdApprovalStatus());
                        joshKycResponseData.setIdDescription(((JoshKycResponseData) kycList.get(i2)).getIdDescription());
                        joshKycResponseData.setRejectReason(((JoshKycResponseData) kycList.get(i2)).getRejectReason());
                        joshKycResponseData.setRejectDescription(((JoshKycResponseData) kycList.get(i2)).getRejectDescription());
                        joshKycResponseData.setId(((JoshKycResponseData) kycList.get(i2)).getId());
                        // The idType is matched ignoring case: "PAN-CARD-FRONT" or "pan-card-back"
                        // gives "2", and either aadhaar side gives "1". Any other idType leaves
                        // kycDocumentType unset, so that entry never matches documentType below.
                        if (((JoshKycResponseData) kycList.get(i2)).getIdType().equalsIgnoreCase("pan-card-front") || ((JoshKycResponseData) kycList.get(i2)).getIdType().equalsIgnoreCase("pan-card-back")) {
                            joshKycResponseData.setKycDocumentType(String.valueOf(2));
                        } else if (((JoshKycResponseData) kycList.get(i2)).getIdType().equalsIgnoreCase("aadhaar-front") || ((JoshKycResponseData) kycList.get(i2)).getIdType().equalsIgnoreCase("aadhaar-back")) {
                            joshKycResponseData.setKycDocumentType(String.valueOf(1));
                        }
                        arrayList.add(joshKycResponseData);
                    }
                }
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        // Only entries for the document the user selected are used, with
                        // documentType compared as a string; for example, documentType 1 matches
                        // only "1", so only aadhaar entries are processed.
                        if (String.valueOf(kycActivity.documentType).equalsIgnoreCase(((JoshKycResponseData) arrayList.get(i3)).getKycDocumentType())) {
                            JoshKycResponseData joshKycResponseData2 = (JoshKycResponseData) arrayList.get(i3);
                            // Approval status 1 shows the uploaded status. For a PAN entry the
                            // back-side views are hidden and the loop stops at that first entry.
                            // For aadhaar the back views stay visible and the loop goes on, so
                            // both sides can be shown.
                            if (((JoshKycResponseData) arrayList.get(i3)).getIdApprovalStatus() == 1) {
                                if (joshKycResponseData2.getIdType().equalsIgnoreCase("pan-card-front") || joshKycResponseData2.getIdType().equalsIgnoreCase("pan-card-back")) {
                                    KycActivity.showUploadedKycStatus(kycActivity, joshKycResponseData2);
                                    kycActivity.backUploadCardLayout.setVisibility(View.GONE);
                                    kycActivity.instructionBackLayout.setVisibility(View.GONE);
                                    kycActivity.backApprovalStatusText.setVisibility(View.GONE);
                                    break;
                                } else if (joshKycResponseData2.getIdType().equalsIgnoreCase("aadhaar-front") || joshKycResponseData2.getIdType().equalsIgnoreCase("aadhaar-back")) {
                                    KycActivity.showUploadedKycStatus(kycActivity, joshKycResponseData2);
                                    kycActivity.backUploadCardLayout.setVisibility(View.VISIBLE);
                                    kycActivity.instructionBackLayout.setVisibility(View.VISIBLE);
                                    kycActivity.backApprovalStatusText.setVisibility(View.VISIBLE);
                                }
                            } else if (joshKycResponseData2.getKycDocumentType().equalsIgnoreCase(String.valueOf(kycActivity.documentType))) {
                                if (joshKycResponseData2.getIdType().equalsIgnoreCase("pan-card-front") || joshKycResponseData2.getIdType().equalsIgnoreCase("pan-card-back")) {
                                    kycActivity.backApprovalStatusText.setVisibility(View.GONE);
                                    kycActivity.frontUploadImageView.setVisibility(View.GONE);
                                    kycActivity.applyKycData(joshKycResponseData2);
                                } else if (joshKycResponseData2.getIdType().equalsIgnoreCase("aadhaar-front") || joshKycResponseData2.getIdType().equalsIgnoreCase("aadhaar-back")) {
                                    kycActivity.backApprovalStatusText.setVisibility(View.VISIBLE);
                                    if (joshKycResponseData2.getIdType().equalsIgnoreCase("aadhaar-front")) {
                                        kycActivity.frontUploadImageView.setVisibility(View.GONE);
                                    } else {
                                        kycActivity.backUploadImageView.setVisibility(View.GONE);
                                    }
                                    kycActivity.applyKycData(joshKycResponseData2);
                                }
                            }
                        }
                    }
                }
                // The profile is requested after the list is handled. The check below reads
                // whatever profileDetails holds at this point; a null value skips refreshKycViews.
                kycActivity.fetchKycProfile();
                JoshProfileDetailsResponseData joshProfileDetailsResponseData = kycActivity.profileDetails;
                if (joshProfileDetailsResponseData != null && !joshProfileDetailsResponseData.ismIsKycVerified()) {
                    kycActivity.refreshKycViews();
                    return;
                }
                return;
            case 2:
                // The response body replaces the activity's profileDetails.
                kycActivity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                // The loyalty values are copied to the application statics only when they are
                // non-null, so a null field keeps the earlier global value.
                if (kycActivity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AIOApplication.pendingValue = kycActivity.profileDetails.getLoyaltyLevelEnabled();
                }
                if (kycActivity.profileDetails.getLoyaltyProfile() != null) {
                    AIOApplication.loyaltyProfile = kycActivity.profileDetails.getLoyaltyProfile();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.requestType) {
            case 1:
                KycActivity kycActivity = this.kycActivity;
                AppCompatActivity appCompatActivity = kycActivity.activity;
                AIOApplication.dismissProgressDialog();
                return;
            default:
                super.onFailure(call, th);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.requestType;
        KycActivity kycActivity = this.kycActivity;
        switch (i) {
            case 0:
                AppLogger.log(call.request().url().toString(), "Status Code " + response.code());
                AppCompatActivity appCompatActivity = kycActivity.activity;
                kycActivity.dismissProgress();
                if (response.isSuccessful()) {
                    kycActivity.fetchKycDetails();
                    return;
                }
                // The error body is parsed as JSON. The message is the first non-null of error,
                // message and errorString, or else the default text.
                if (response.errorBody() != null) {
                    try {
                        AIOErrorResponse aIOErrorResponse = (AIOErrorResponse) new Gson().fromJson(response.errorBody().charStream(), AIOErrorResponse.class);
                        String str2 = "Kyc Submission Failed:Unknown Error";
                        if (aIOErrorResponse != null && aIOErrorResponse.getmError() != null) {
                            str2 = aIOErrorResponse.getmError();
                        } else if (aIOErrorResponse != null && aIOErrorResponse.getmMessage() != null) {
                            str2 = aIOErrorResponse.getmMessage();
                        } else if (aIOErrorResponse != null && aIOErrorResponse.getmErrorString() != null) {
                            str2 = aIOErrorResponse.getmErrorString();
                        }
                        // A message containing "kyc_already_exists" is replaced by text asking for
                        // a new document.
                        if (str2.contains("kyc_already_exists")) {
                            str2 = "This KYC is already in use. Please Scan a new one.";
                        }
                        AIOApplication.showShortToast(kycActivity.activity, str2);
                        return;
                    } catch (Exception unused) {
                        AIOApplication.showShortToast(kycActivity.activity, kycActivity.activity.getResources().getString(StringResources.error_tryagain));
                        return;
                    }
                }
                // With neither success nor an error body, the generic try-again message is shown.
                AppCompatActivity appCompatActivity3 = kycActivity.activity;
                AIOApplication.showShortToast(appCompatActivity3, appCompatActivity3.getResources().getString(StringResources.error_tryagain));
                return;
            default:
                super.onResponse(call, response);
                return;
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        switch (this.requestType) {
            case 0:
                KycActivity kycActivity = this.kycActivity;
                kycActivity.dismissProgress();
                AIOApplication.showShortToast(kycActivity.activity, kycActivity.activity.getResources().getString(StringResources.kyc_failed_try_again));
                return;
            case 1:
                this.kycActivity.dismissProgress();
                return;
            default:
                return;
        }
    }
}
