/*
 * Holds the result of a SafetyNet call: the Status reported to the API layer and the attestation
 * data, which is null in results built from a failure status.
 */
package safetynet;

import com.google.android.gms.common.api.Status;

import gmsapi.ApiResult;

import safetynetdata.AttestationData;

public final class SafetyNetResult implements ApiResult {
    public final Status status;
    public final AttestationData attestationData;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public SafetyNetResult(Status status, AttestationData attestationData) {
        super();
        this.status = status;
        this.attestationData = attestationData;
    }
}
