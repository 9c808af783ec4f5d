/*
 * Retrofit callback for a redeem-code request that updates the redeem screen's views from the
 * outcome. A transport failure dismisses the progress indicator and shows a server-not-responding
 * toast. A successful HTTP response marks the code field green, shows a success message and popup,
 * and posts a wallet event. A non-successful one shows the server's message, or a fallback, in
 * red.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.events.BusEvent;
import text.font.ErrorResponseParser;

import com.wd.games.RedeemCodeActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.FantasyAllPromotionsResponseData;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RedeemCodeCallback2
implements Callback {
    public final RedeemCodeActivity activity;

    public RedeemCodeCallback2(RedeemCodeActivity redeemCodeActivity) {
        this.activity = redeemCodeActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        RedeemCodeActivity redeemCodeActivity = this.activity;
        RedeemCodeActivity currentActivity = redeemCodeActivity.activity;
        redeemCodeActivity.dismissProgress();
        AppCompatActivity appCompatActivity = redeemCodeActivity.activity;
        AIOApplication.showLongToast(appCompatActivity, appCompatActivity.getResources().getString(StringResources.server_not_responding));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RedeemCodeActivity redeemCodeActivity = this.activity;
        RedeemCodeActivity currentActivity = redeemCodeActivity.activity;
        redeemCodeActivity.dismissProgress();
        // isSuccessful covers HTTP 2xx codes only; every other code takes the red error branch
        // below.
        if (response.isSuccessful()) {
            redeemCodeActivity.hideKeyboard();
            redeemCodeActivity.codeLayout.setBackground(redeemCodeActivity.activity.getResources().getDrawable(DrawableRes.button_green_border_8));
            redeemCodeActivity.invalidCodeText.setText((CharSequence)"Coupon Code applied successfully");
            redeemCodeActivity.invalidCodeText.setTextColor(redeemCodeActivity.getResources().getColor(ColorIds.valid_green));
            redeemCodeActivity.invalidCodeText.setVisibility(View.VISIBLE);
            redeemCodeActivity.popupGroup.setVisibility(View.VISIBLE);
            int noFlags = RedeemCodeActivity.NO_FLAGS;
            // Posted on the default EventBus so subscribers to this event string react; the second
            // argument carries the redeem screen's class name as the sender.
            BusEvent busEvent = new BusEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.wd.games.RedeemCodeActivity");
            org.greenrobot.eventbus.EventBus.getDefault().post(busEvent);
            FantasyAllPromotionsResponseData.PromotionReward reward = (FantasyAllPromotionsResponseData.PromotionReward)response.body();
            // The bonus line changes only when a reward body exists with a non-zero amount; a zero
            // reward leaves its previous text in place.
            if (reward != null && reward.getmRewardAmount() != 0.0) {
                redeemCodeActivity.bonusMessageText.setText((CharSequence)reward.winMessage());
            }
        } else {
            // The message parsed from the error body is preferred; if parsing yields nothing or no
            // message, the fixed "Invalid Redeem Code" text is shown instead.
            AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
            if (errorResponse != null && errorResponse.getmMessage() != null) {
                redeemCodeActivity.invalidCodeText.setText((CharSequence)errorResponse.getmMessage());
            } else {
                redeemCodeActivity.invalidCodeText.setText((CharSequence)"Invalid Redeem Code");
            }
            redeemCodeActivity.invalidCodeText.setTextColor(redeemCodeActivity.getResources().getColor(ColorIds.invalid_red));
            redeemCodeActivity.invalidCodeText.setVisibility(View.VISIBLE);
            redeemCodeActivity.codeLayout.setBackground(redeemCodeActivity.activity.getResources().getDrawable(DrawableRes.button_red_border_invalid));
        }
    }
}
