package shared.app.core.analytics;

import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each document check of the KYC screen (IDfy reading) to the engagement analytics.
 */
public final class KycEventTracker {

    public static void trackDocumentStatus(String documentType, String status, String message) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("document_type", documentType);
        attributes.put("status", status);
        attributes.put("message", message);
        WebEngage.get().analytics().track("KYC document checked", attributes);
    }
}
