/*
 * Retrofit callback for a promotion redemption that drives the lucky wheel on a WDLobbyActivity. A
 * successful response is stored as pendingReward, its id is looked up in wheelItems, and the wheel
 * is spun to that slot; a failure, an HTTP error, no matching slot or a negative win value calls
 * resetSpinWheel with a message instead.
 */
package app.callbacks;

import android.util.Log;

import com.wd.games.SpinningLuckyWheel.VumePieView;
import com.wd.games.WDLobbyActivity;
import com.wd.games.model.FantasyAllPromotionsResponseData;
import com.wd.games.util.AIOApplication;
import text.font.ErrorResponseParser;

import java.util.Random;

import app.wheel.WheelItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PointsCardViewHolder implements Callback {
    public final androidx.appcompat.widget.c_2 holder;

    public PointsCardViewHolder(androidx.appcompat.widget.c_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        WDLobbyActivity.resetSpinWheel((WDLobbyActivity) this.holder.d, th.getLocalizedMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        androidx.appcompat.widget.c_2 holder = this.holder;
        if (isSuccessful) {
            int initialState = WDLobbyActivity.INITIAL_STATE;
            Log.d("com.wd.games.WDLobbyActivity", "redeemPromotions Success - " + ((FantasyAllPromotionsResponseData.PromotionReward) response.body()).toString());
            ((WDLobbyActivity) holder.d).pendingReward = (FantasyAllPromotionsResponseData.PromotionReward) response.body();
            WDLobbyActivity activity = (WDLobbyActivity) holder.d;
            // Find the wheel slot matching the rewarded promotion
            int i = 0;
            // Linear scan that keeps the first index whose id equals the reward's id; e.g. ids [7,
            // 3, 9] with reward id 3 end with i = 1, and no match sets i to -1.
            while (true) {
                if (i >= activity.wheelItems.size()) {
                    i = -1;
                    break;
                } else if (((WheelItem) activity.wheelItems.get(i)).id == activity.pendingReward.getmID()) {
                    break;
                } else {
                    i++;
                }
            }
            // Written as !(x >= 0.0), so a NaN win value is rejected along with negatives.
            if (i < 0 || !(activity.pendingReward.getSpinWinValue() >= 0.0d)) {
                WDLobbyActivity.resetSpinWheel(activity, "Some Problem!");
                return;
            }
            WDLobbyActivity lobbyActivity = activity.lobbyActivity;
            AIOApplication.dismissProgressDialog();
            VumePieView vumePieView = activity.luckyWheel.pieView;
            // Java's % keeps the dividend's sign, so the third argument is -1, 0 or 1; e.g.
            // nextInt() = -5 gives -15 % 2 = -1.
            vumePieView.rotateTo(i, true, new Random().nextInt() * 3 % 2);
            activity.luckyWheel.setRound(5);
            activity.isWheelBusy = true;
            return;
        }
        WDLobbyActivity.resetSpinWheel((WDLobbyActivity) holder.d, ErrorResponseParser.parseError(response).getmMessage());
    }
}
