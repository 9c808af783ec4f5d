package shared.app.core;

import android.content.Context;

import com.wd.games.KycActivity1;
import com.wd.games.model.JoshKycResponseData;
import com.wd.games.model.KycResponseDetailsData;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's KYC records (getKycDetails) for KycActivity1: each record gets its document type
 * from its id type (1 Aadhaar, 2 PAN, 3 driving licence, 4 voter id, the indices of the document
 * choice) and is kept in kycResponses; a record on file shows the submitted document.
 */
public final class KycDetailsCallback implements Callback<KycResponseDetailsData> {
    public final KycActivity1 activity;
    public final Context context;

    public KycDetailsCallback(KycActivity1 activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    static String documentType(String idType) {
        if (idType == null) {
            return "";
        }
        if (idType.startsWith("aadhaar")) {
            return "1";
        } else if (idType.startsWith("pan-card")) {
            return "2";
        } else if (idType.startsWith("drivers-license")) {
            return "3";
        } else if (idType.startsWith("voter-id")) {
            return "4";
        }
        return "";
    }

    @Override
    public void onResponse(Call<KycResponseDetailsData> call, Response<KycResponseDetailsData> response) {
        AIOApplication.dismissProgressDialog();
        KycResponseDetailsData details = response.body();
        if (!response.isSuccessful() || details == null || details.getKycList() == null) {
            return;
        }
        activity.kycResponses.clear();
        for (JoshKycResponseData record : details.getKycList()) {
            record.setKycDocumentType(documentType(record.getIdType()));
            activity.kycResponses.add(record);
        }
        if (!activity.kycResponses.isEmpty()) {
            JoshKycResponseData record = activity.kycResponses.get(0);
            KycActivity1.showSubmittedDocument(activity, record.getIdType(), record.getIdFileURL());
        }
    }

    @Override
    public void onFailure(Call<KycResponseDetailsData> call, Throwable t) {
        AIOApplication.dismissProgressDialog();
    }
}
