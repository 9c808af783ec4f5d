/*
 * Finishes a redeem-code request on the wallet screen, dismissing the progress indicator in every
 * outcome. A success refreshes the wallet, clears and hides the entry popup, shows the bonus
 * popup, and broadcasts a wallet-and-bonus update. A rejected code shows the server's message, or
 * a default text, in red below the entry. A network failure shows a long toast instead.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wd.games.WalletActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.FantasyAllPromotionsResponseData;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.events.BusEvent;
import text.font.ErrorResponseParser;

public final class RedeemCodeCallback implements Callback {
    private final WalletActivity activity;

    public RedeemCodeCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        WalletActivity walletActivity = activity.activity2;
        activity.dismissProgress();
        AppCompatActivity appCompatActivity = activity.activity2;
        AIOApplication.showLongToast(appCompatActivity, appCompatActivity.getResources().getString(StringResources.server_not_responding));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        WalletActivity walletActivity = activity.activity2;
        activity.dismissProgress();
        if (response.isSuccessful()) {
            // The refresh, reset and broadcast come before the body is read, so they happen even
            // when the body is null.
            activity.refreshWallet();
            activity.redeemCodeEdit.setText("");
            activity.invalidRedeemCodeText.setText("");
            activity.invalidRedeemCodeText.setVisibility(View.GONE);
            activity.redeemCodePopup.setVisibility(View.GONE);
            activity.bonusPopup.setVisibility(View.VISIBLE);
            BusEvent busEvent = new BusEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.wd.games.AddCashActivity");
            org.greenrobot.eventbus.EventBus.getDefault().post(busEvent);
            FantasyAllPromotionsResponseData.PromotionReward promotionReward = (FantasyAllPromotionsResponseData.PromotionReward) response.body();
            // The win message is set only for a non-zero reward. A reward of 0.0, or no body,
            // leaves bonusAmountMsgText unchanged.
            if (promotionReward != null && promotionReward.getmRewardAmount() != 0.0d) {
                activity.bonusAmountMsgText.setText(promotionReward.winMessage());
                return;
            }
            return;
        }
        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
        // Falls back to the fixed "Invalid Redeem Code" text when the error body cannot be parsed
        // or has no message.
        if (errorResponse != null && errorResponse.getmMessage() != null) {
            activity.invalidRedeemCodeText.setText(errorResponse.getmMessage());
        } else {
            activity.invalidRedeemCodeText.setText("Invalid Redeem Code");
        }
        activity.invalidRedeemCodeText.setTextColor(activity.getResources().getColor(ColorIds.red_E6214E));
        activity.invalidRedeemCodeText.setVisibility(View.VISIBLE);
    }
}
