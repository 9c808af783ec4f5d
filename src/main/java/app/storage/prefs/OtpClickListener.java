/*
 * Handles clicks for OtpDialog buttons, with the action value picking the behaviour. Action 0
 * verifies the six-field OTP, 1 resets the form for a resend, and any other value cancels the
 * dialog. Verification sends the code through the SAS client and routes the reply to OtpCallback
 * in mode 1.
 */
package app.storage.prefs;

import android.app.Activity;
import android.view.View;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.VerifySasEmailOtpRequestData;
import com.wd.games.util.AIOApplication;

import app.callbacks.FeatureFlags;
import app.callbacks.StringResources;
import app.network.ApiClient;

public final class OtpClickListener implements View.OnClickListener {

    public final OtpDialog owner;
    public final int action;

    public OtpClickListener(OtpDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action1 = this.action;
        OtpDialog owner1 = this.owner;
        switch (action1) {
            case 0:
                // The code is the six fields joined in order, and a click with fewer than 6
                // characters in total does nothing.
                String otp = owner1.otpEditText1.getText().toString() + owner1.otpEditText2.getText().toString() + owner1.otpEditText3.getText().toString() + owner1.otpEditText4.getText().toString() + owner1.otpEditText5.getText().toString() + owner1.otpEditText6.getText().toString();
                if (otp.length() >= 6) {
                    final Activity activity = owner1.activity;
                    if (AIOApplication.isNetworkAvailable(activity)) {
                        // parseInt drops leading zeros, so 012345 is sent as 12345, and it throws
                        // on non-digit input or on values beyond int range.
                        final int otpNumber = Integer.parseInt(otp);
                        if (AIOApplication.isNetworkAvailable(activity)) {
                            AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.verifying_otp));
                            // brand is empty when the feature flag is on and ExampleBrand when it
                            // is off.
                            String brand = "";
                            if (!FeatureFlags.enabledFlag.booleanValue()) {
                                brand = "ExampleBrand";
                            }
                            final AIOServicesInterface aioServicesInterface = ApiClient.getSasClient().create(AIOServicesInterface.class);
                            aioServicesInterface.verifySasEmailOtp(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), new VerifySasEmailOtpRequestData(owner1.email, brand, otpNumber)).enqueue(new OtpCallback(owner1, activity, 1));
                        } else {
                            AIOApplication.dismissProgressDialog();
                            owner1.errorText.setVisibility(View.VISIBLE);
                            owner1.errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                if (AIOApplication.isNetworkAvailable(owner1.activity)) {
                    // Resend clears the fields, restarts the owner's timer and shows the resending
                    // progress; this listener itself sends no request.
                    owner1.clearFields();
                    owner1.startResendTimer();
                    AIOApplication.showProgressDialog(owner1.activity, owner1.activity.getResources().getString(StringResources.resending_otp));
                    owner1.errorText.setVisibility(View.GONE);
                    return;
                }
                // Without a network only the inline error shows, and the fields and timer are
                // untouched.
                owner1.errorText.setVisibility(View.VISIBLE);
                owner1.errorText.setText(owner1.activity.getResources().getString(StringResources.no_internet_err));
                return;
            default:
                // Any action other than 0 or 1 cancels the dialog, which requires owner.dialog to
                // be non-null.
                owner1.dialog.cancel();
        }
    }
}
