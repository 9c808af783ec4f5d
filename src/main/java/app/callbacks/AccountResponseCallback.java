/*
 * Handles Retrofit replies for the account screen, and the type given at construction decides what
 * a reply means. Type 0 fills the balance views and caches the amounts. Type 1 is a profile
 * picture upload. Type 2 loads the profile details, caches them and posts UPDATE_PROFILE_DETAILS
 * on the EventBus. onResponse sends type 1 down its own path and hands every other type to the
 * base class's onResponse. onSuccessResponse and onErrorResponse then read and write the public
 * view fields and profileDetails of the AccountActivity passed in, and on errors they toast the
 * server's message, with a local string as the fallback.
 */
package app.callbacks;

import android.content.Context;

import com.wd.games.AccountActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;

import app.events.BusEvent;
import app.deposit.ImageLoader;
import app.network.ApiResponseCallback;
import org.greenrobot.eventbus.EventBus;
import app.storage.prefs.SharedPrefsManager;
import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Response;

public final class AccountResponseCallback extends ApiResponseCallback {
    public final AccountActivity activity;
    /**
     * Selects the branch in each callback: 0, 1 and 2 are handled, and any other value falls to
     * the default branches.
     */
    public final int type;

    public AccountResponseCallback(final AccountActivity activity, final Context context, final int type) {
        // The base class gets the context and a fixed 0 as its second argument, whatever the type
        // is.
        super(context, 0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final Response response) {
        final int type = this.type;
        final AccountActivity activity = this.activity;
        switch (type) {
            // The default branch covers type 2 and any unknown type, so a failed profile fetch
            // toasts the server message or profile_update_failed.
            default: {
                activity.dismissProgress();
                final AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                String message;
                // When parsing the error body yields null, the local string is shown instead of a
                // server message.
                if (errorResponse != null) {
                    message = errorResponse.getmMessage();
                }
                else {
                    message = activity.getResources().getString(StringResources.profile_update_failed);
                }
                AIOApplication.showShortToast(activity.selfActivity, message);
                return;
            }
            // Type 0 (balance) errors are dropped here, with no toast and no progress dismissal.
            case 0: {}
                break;
            // onResponse calls this for a failed type 1 upload and afterwards dismisses progress
            // again and refetches the profile, so the toast appears alongside the reload.
            case 1: {
                activity.dismissProgress();
                final AIOErrorResponse errorResponse2 = ErrorResponseParser.parse(response);
                String message2;
                if (errorResponse2 != null) {
                    message2 = errorResponse2.getmMessage();
                }
                else {
                    message2 = activity.getResources().getString(StringResources.upload_image_failed);
                }
                AIOApplication.showShortToast(activity.selfActivity, message2);
                break;
            }
        }
    }

    @Override
    public void onSuccessResponse(final Response response) {
        final int type = this.type;
        final AccountActivity activity = this.activity;
        switch (type) {
            case 2: {
                activity.dismissProgress();
                // profileDetails is stored on the activity first because every later line in this
                // branch reads from it.
                activity.profileDetails = (JoshProfileDetailsResponseData) response.body();
                activity.tvUsername.setText((CharSequence)activity.profileDetails.getmUserName());
                activity.tvEmail.setText((CharSequence)activity.profileDetails.getmEmail());
                ImageLoader.loadImage(activity.selfActivity, activity.cameraName, activity.profileDetails.getmProfilePicUrl());
                final String mFirstName = activity.profileDetails.getmFirstName();
                final AccountActivity selfActivity = activity.selfActivity;
                // getInstance is called with the activity before each static putString or
                // putBoolean on the manager.
                SharedPrefsManager.getInstance(selfActivity);
                SharedPrefsManager.putString("aoi_firstname", mFirstName);
                String mUserName = activity.profileDetails.getmUserName();
                AIOApplication.setUsername(activity.selfActivity, mUserName);
                String mPhoneNumber = activity.profileDetails.getmPhoneNumber();
                AIOApplication.setUserPhoneNumber(activity.selfActivity, mPhoneNumber);
                String mEmail = activity.profileDetails.getmEmail();
                AIOApplication.setEmail(activity.selfActivity, mEmail);
                final String mProfilePicUrl = activity.profileDetails.getmProfilePicUrl();
                final AccountActivity selfActivity2 = activity.selfActivity;
                SharedPrefsManager.getInstance(selfActivity2);
                SharedPrefsManager.putString("aoi_userprofileurl", mProfilePicUrl);
                final boolean mIsBankAcctVerified = activity.profileDetails.ismIsBankAcctVerified();
                SharedPrefsManager.getInstance(activity.selfActivity);
                SharedPrefsManager.putBoolean("aoi_isbankaccount_verified", mIsBankAcctVerified);
                final boolean mIsKycVerified = activity.profileDetails.ismIsKycVerified();
                SharedPrefsManager.getInstance(activity.selfActivity);
                SharedPrefsManager.putBoolean("aoi_iskyc_verified", mIsKycVerified);
                // Loyalty fields are copied only when present, so a reply without them keeps the
                // values already held in AIOApplication.
                if (activity.profileDetails.getLoyaltyLevelEnabled() != null) {
                    AIOApplication.pendingValue = activity.profileDetails.getLoyaltyLevelEnabled();
                }
                if (activity.profileDetails.getLoyaltyProfile() != null) {
                    AIOApplication.loyaltyProfile = activity.profileDetails.getLoyaltyProfile();
                }
                int defaultValue = AccountActivity.NO_FLAGS3;
                // The event is posted only after every cache write above, so subscribers run after
                // the new profile values are stored.
                EventBus.getDefault().post(new BusEvent("UPDATE_PROFILE_DETAILS", "com.wd.games.AccountActivity"));
                return;
            }
            case 0: {
                // Unlike type 2, type 0 checks isSuccessful itself before reading the body.
                if (response.isSuccessful()) {
                    final JoshFetchBalanceResponseData joshFetchBalanceResponseData = (JoshFetchBalanceResponseData)response.body();
                    activity.balanceText.setText((CharSequence)(activity.selfActivity.getResources().getString(StringResources.rupee_sign) + " " + joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount()));
                    activity.txtBonusAmt.setText((CharSequence)(activity.selfActivity.getResources().getString(StringResources.rupee_sign) + " " + joshFetchBalanceResponseData.getmTotalBonus()));
                    activity.txtLockedBonus.setText((CharSequence)(activity.selfActivity.getResources().getString(StringResources.rupee_sign) + " " + joshFetchBalanceResponseData.getLockedBonus()));
                    // Only the deposit figure is formatted, to two decimals in the default locale:
                    // 12.5 shows as "12.50" after the rupee_sign string and a space. The other
                    // amounts print as returned.
                    activity.depositText.setText((CharSequence)(activity.selfActivity.getResources().getString(StringResources.rupee_sign) + " " + String.format("%.2f", joshFetchBalanceResponseData.getmCurrrentBalance())));
                    activity.winningText.setText((CharSequence)(activity.selfActivity.getResources().getString(StringResources.rupee_sign) + " " + joshFetchBalanceResponseData.getmWinningCash()));
                    // The AIOApplication setters run before getBalance below, so cashValueText is
                    // filled by a read made after the new values are stored.
                    AIOApplication.setBalanceBonusSum(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), activity.selfActivity);
                    final String currentBalanceBonusSumAmount = joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount();
                    AIOApplication.setCashAmount(activity.selfActivity, currentBalanceBonusSumAmount);
                    AIOApplication.setTotalBonus(joshFetchBalanceResponseData.getmTotalBonus(), activity.selfActivity);
                    AIOApplication.setTotalCash(joshFetchBalanceResponseData.getmTotalCash(), activity.selfActivity);
                    activity.cashValueText.setText((CharSequence)("" + AIOApplication.getBalance(activity.selfActivity)));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        // Type 1 skips the base dispatch (its toasts would read the error body first); an error
        // goes straight to onErrorResponse. Any response dismisses progress and refetches the
        // profile so the new picture shows.
        switch (this.type) {
            default: {
                super.onResponse(call, response);
                return;
            }
            case 1: {
                if (!response.isSuccessful()) {
                    onErrorResponse(response);
                }
                // This runs on success and failure alike; on failure onErrorResponse has already
                // dismissed progress, and this second dismissal follows it.
                final AccountActivity activity = this.activity;
                activity.dismissProgress();
                activity.fetchProfile();
                return;
            }
        }
    }
}
