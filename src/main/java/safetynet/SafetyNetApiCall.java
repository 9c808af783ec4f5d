/*
 * Base for SafetyNet calls that holds the callback binder subclasses create, and turns a failure
 * status into a SafetyNetResult without attestation data, so success and failure share one result
 * type.
 */
package safetynet;

import com.google.android.gms.common.api.Status;

import gmsapi.ApiDefinition;
import gmsapi.ApiResult;
import gmsapi.GmsApiClient;

import gmsimpl.ApiCall;

public abstract class SafetyNetApiCall extends ApiCall {
    public SafetyNetCallback callback;

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new SafetyNetResult(status, null);
    }

    public SafetyNetApiCall(ApiDefinition api, GmsApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
