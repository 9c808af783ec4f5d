/*
 * Routes the result of one network call to either the FAQ screen or the sign-up screen, depending
 * on kind. The stored screen is cast to the matching activity in every handler, so kind and the
 * screen's actual class must agree or a ClassCastException follows. Each handler dismisses the
 * progress indicator first. On the FAQ path, success parses the raw body into the FAQ object and a
 * language list that fills the spinner, and every failure clears faqJson and puts an error text in
 * place of the list. On the sign-up path, success stores the SAS OTP flag and opens phone
 * verification with the entered number, and failures write to errorText.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import app.network.ApiResponseCallback;
import com.wd.games.AIOActivity;
import com.wd.games.FAQActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.FAQLanguagesResponse;
import com.wd.games.model.SasEnabledResponse;
import com.wd.games.util.AIOApplication;
import text.font.ErrorResponseParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class FaqSignUpCallback extends ApiResponseCallback {

    // 0: FAQ screen, otherwise the sign-up screen
    public final int kind;

    /**
     * Held as the base type and cast in each branch, so it must be an instance of the activity
     * that kind selects.
     */
    public final AIOActivity screen;

    public FaqSignUpCallback(AIOActivity screen, Context context, int kind) {
        // Passes 1 to ApiResponseCallback, where GameLaunchCallback passes 0.
        super(context, 1);
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Handles a reply that arrived with an error status. The FAQ branch prefers the server's
     * getmError text and falls back to the server_not_responding string when the error body cannot
     * be parsed.
     */
    @Override
    public final void onErrorResponse(Response response) {
        switch (this.kind) {
            case 0:
            {
                FAQActivity faqActivity = (FAQActivity) screen;
                // Clearing faqJson before showing the message drops any FAQ data left on the
                // activity from an earlier load.
                faqActivity.faqJson = null;
                faqActivity.dismissProgress();
                String errorMessage;
                // A null result means the error body could not be turned into an AIOErrorResponse,
                // which selects the generic message in the else branch.
                AIOErrorResponse erroeBody = ErrorResponseParser.parseError(response);
                if (erroeBody != null) {
                    errorMessage = erroeBody.getmError();
                    erroeBody.getmErrorCode();
                    Log.d("com.wd.games.MainActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    errorMessage = faqActivity.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // Hiding the recycler view and showing errorMessageView means the user sees the
                // message instead of an old list.
                faqActivity.faqRecyclerView.setVisibility(View.GONE);
                faqActivity.errorMessageView.setVisibility(View.VISIBLE);
                faqActivity.errorMessageView.setText(errorMessage);
                break;
            }
            default:
            {
                SignUpActivity signUpActivity = (SignUpActivity) screen;

                signUpActivity.dismissProgress();

                AIOErrorResponse erroeBody = null;
                // An error response has no body(), only an errorBody() to parse.
                if (response.body() == null) {
                    erroeBody = ErrorResponseParser.parseError(response);
                    signUpActivity.errorText.setVisibility(View.VISIBLE);
                    // Unlike the FAQ branch, this reads getmMessage rather than getmError from the
                    // parsed body.
                    signUpActivity.errorText.setText(erroeBody != null ? erroeBody.getmMessage() : signUpActivity.getResources().getString(StringResources.server_not_responding));
                } else {
                    // When an error reply still carries a body, that body is not parsed and the
                    // generic message is shown.
                    signUpActivity.errorText.setVisibility(View.VISIBLE);
                    signUpActivity.errorText.setText(signUpActivity.getResources().getString(StringResources.server_not_responding));
                }
                break;
            }
        }
    }

    /**
     * In the FAQ branch the body is read as a raw ResponseBody, and string() consumes its stream,
     * so it can be read only once.
     */
    @Override
    public final void onSuccessResponse(Response response) {
        switch (this.kind) {
            case 0:
            {
                FAQActivity faqActivity = (FAQActivity) screen;

                faqActivity.dismissProgress();
                try {
                    // An IOException from reading the body, or a JSONException from a malformed
                    // top level, lands in the outer catch blocks.
                    JSONObject jObjError = new JSONObject(((ResponseBody) response.body()).string());
                    try {
                        // Expects a shape like {"data": {"faqs": {...}, "languages": [...]}}. A
                        // missing key throws a JSONException into the inner catch, possibly after
                        // faqJson was already set, which showFaqLoadError then clears.
                        JSONObject dataObject = jObjError.getJSONObject("data");
                        ((FAQActivity) screen).faqJson = dataObject.getJSONObject("faqs");
                        JSONArray languages = dataObject.getJSONArray("languages");
                        // The Type from FaqLanguageListToken tells gson the element type of the
                        // list it builds, which the FAQLanguagesResponse cast in the loop relies
                        // on.
                        Type listType = new FaqLanguageListToken().getType();
                        ((FAQActivity) screen).items = (ArrayList) ((FAQActivity) screen).gson.fromJson(languages.toString(), listType);

                        ((FAQActivity) screen).languageSpinner.setOnItemSelectedListener(((FAQActivity) screen));
                        // labels keeps the order of items, so spinner position i matches
                        // items.get(i) for the selection listener set just above.
                        String[] labels = new String[((FAQActivity) screen).items.size()];
                        for (int i = 0; i < ((FAQActivity) screen).items.size(); i++) {
                            labels[i] = ((FAQLanguagesResponse) ((FAQActivity) screen).items.get(i)).getName();
                        }
                        // Uses the activity's own activity field as the Context, with the
                        // platform's simple spinner row layouts.
                        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(((FAQActivity) screen).activity, android.R.layout.simple_spinner_item, labels);
                        itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((FAQActivity) screen).languageSpinner.setAdapter(itemsAdapter);
                    } catch (JSONException e) {
                        // Parse and read errors are rethrown only when FeatureFlags.enabledFlag.
                        // Either way the FAQ data is cleared and the error text is shown.
                        showFaqLoadError(faqActivity);
                        if (FeatureFlags.enabledFlag) {
                            throw new RuntimeException(e);
                        }
                    }
                } catch (JSONException e) {
                    // Same handling as the inner catch, for a body that could not be parsed as a
                    // JSON object at all.
                    showFaqLoadError(faqActivity);
                    if (FeatureFlags.enabledFlag) {
                        throw new RuntimeException(e);
                    }
                } catch (IOException e) {
                    showFaqLoadError(faqActivity);
                    if (FeatureFlags.enabledFlag) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            }
            default:
            {
                SignUpActivity signUpActivity = (SignUpActivity) screen;

                signUpActivity.dismissProgress();
                // The SAS flag is written to the static AIOApplication.isSasOtpEnabled before the
                // verify screen is started.
                SasEnabledResponse baseResponse = (SasEnabledResponse) response.body();
                AIOApplication.isSasOtpEnabled = baseResponse.getSasEnable();
                Intent verifyPhoneIntent = new Intent(signUpActivity.activity, VerifyPhoneActivity.class);
                Bundle verifyBundle = new Bundle();
                // Example: a selected code of "91" is sent as "+91". Both the code and the phone
                // number are trimmed.
                verifyBundle.putString("countrycodekey", "+" + signUpActivity.countryCodePicker.getSelectedCountryCode().trim());
                verifyBundle.putString("phonenokey", signUpActivity.phoneNumberField.getText().toString().trim());
                // promocode_key is always sent as an empty string from this screen.
                verifyBundle.putString("promocode_key", "");
                verifyBundle.putString("fromscreen_key", SignUpActivity.class.getName());
                // set_password is put only for the forgot-password request (pendingAction, set by
                // step 4). Otherwise the key is absent rather than false.
                if (signUpActivity.pendingAction) {
                    verifyBundle.putBoolean("set_password", true);
                }
                verifyPhoneIntent.putExtras(verifyBundle);
                AIOApplication.startActivityWithoutAnimation(signUpActivity.activity, verifyPhoneIntent);
                break;
            }
        }
    }

    /**
     * Shared by the three catch blocks. It does not dismiss progress because onSuccessResponse
     * already did so before parsing.
     */
    private static void showFaqLoadError(FAQActivity faqActivity) {
        faqActivity.faqJson = null;
        faqActivity.faqRecyclerView.setVisibility(View.GONE);
        faqActivity.errorMessageView.setVisibility(View.VISIBLE);
        faqActivity.errorMessageView.setText(faqActivity.getResources().getString(StringResources.server_not_responding));
    }

    /**
     * Called when no HTTP reply was received at all. Both branches show the fixed
     * server_not_responding text, since there is no body to read.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
            {
                FAQActivity faqActivity = (FAQActivity) screen;
                faqActivity.faqJson = null;
                faqActivity.dismissProgress();
                faqActivity.faqRecyclerView.setVisibility(View.GONE);
                faqActivity.errorMessageView.setVisibility(View.VISIBLE);
                faqActivity.errorMessageView.setText(faqActivity.getResources().getString(StringResources.server_not_responding));
                break;
            }
            default:
            {
                SignUpActivity signUpActivity = (SignUpActivity) screen;

                signUpActivity.dismissProgress();

                signUpActivity.errorText.setVisibility(View.VISIBLE);
                signUpActivity.errorText.setText(signUpActivity.getResources().getString(StringResources.server_not_responding));
                break;
            }
        }
    }
}
