package androidx.appcompat.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.AIOActivity;
import com.wd.games.AddCashActivity2;
import com.wd.games.AllGamesActivity;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.SpecialContestDetailsActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.WithdrawalTransactionsActivity;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.FantasyAllMatchesResponseData;
import com.wd.games.model.FantasyAllPromotionsResponseData;
import com.wd.games.model.GameDeatailsObject;
import com.wd.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.wd.games.model.OffersResponseData;
import com.wd.games.model.SpecialContestData;
import com.wd.games.util.AIOApplication;

import app.betby.FilterDialogClickListener;
import app.betby.HomeApiCallback;
import app.betby.HomeFragment;
import app.betby.ProviderMultiChoiceListener;
import app.callbacks.GameLaunchCallback;
import app.callbacks.PointsCardViewHolder;
import app.callbacks.StringResources;
import app.callbacks.WithdrawCancelClickListener;
import app.network.ApiClient;
import app.ui2.BankAndNavigationAdapter;
import app.ui2.CasinoCategoryAdapter;
import app.ui2.CouponAdapter;
import app.ui2.HomeCategoriesAdapter;
import app.ui2.InningsPagerAdapter;
import app.ui2.LobbyAdapter;
import app.ui2.MatchAdapter;
import app.ui2.TabPagerHolder;
import app.ui2.TeamRowViewHolder;
import app.ui2.TransactionListAdapter;

/**
 * The app's click handlers that the build merged into this package. kind picks the handler; d is
 * the screen or adapter that set it and b the row's data (or holder), each cast as the kind needs.
 * 3 spin the wheel, 4 pick a coupon, 5 and 6 pick the withdraw bank account, 7 show all casino
 * games, 8 open or close an FAQ answer, 9 launch a game tile, 10 swallow taps on a disabled bank
 * row, 11 open a match's contests, 13 open or close an innings scoreboard, 14 open a special
 * contest, 15 ask to cancel a pending withdrawal, 16 the provider filter dialog.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object d;
    public final Object b;

    public c_2(int kind, Object d, Object b) {
        this.kind = kind;
        this.d = d;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // Spin: the promotion is redeemed and PointsCardViewHolder turns the wheel to the
                // won slot, or resets it.
                WDLobbyActivity lobby = (WDLobbyActivity) d;
                FantasyAllPromotionsResponseData promotion = (FantasyAllPromotionsResponseData) b;
                lobby.spinButton.setEnabled(false);
                AIOApplication.showProgressDialog(lobby, "");
                String apiKey = lobby.getResources().getString(StringResources.aoi_server_api_key);
                ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                        .redeemPromotionsCoupon(apiKey, AIOApplication.getLoginAuthToken(lobby), String.valueOf(promotion.getmPromoId()))
                        .enqueue(new PointsCardViewHolder(this));
                return;
            }
            case 4: {
                // A coupon card on the add-cash screen, chosen the same way as the special offer:
                // a tap selects it (amount set to its first minimum deposit) and applies it, a tap
                // on the selected one clears the selection.
                CouponAdapter adapter = (CouponAdapter) d;
                OffersResponseData offer = (OffersResponseData) b;
                AddCashActivity2 activity = (AddCashActivity2) adapter.context;
                if (offer.isCouponSelected()) {
                    activity.deselectAllOffers(true);
                    return;
                }
                activity.amountInput.setText("" + offer.getmOffersRewardList().get(0).getmMinDeposit());
                activity.deselectAllOffers(true);
                offer.setCouponSelected(true);
                activity.selectedOffer = offer;
                adapter.notifyDataSetChanged();
                activity.applyCoupon();
                return;
            }
            case 5: {
                // The radio box of a bank account row: that account becomes the withdraw target.
                BankAndNavigationAdapter adapter = (BankAndNavigationAdapter) d;
                int position = ((RecyclerView.ViewHolder) b).getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    AIOLinkPaymentMethodRequestData account = (AIOLinkPaymentMethodRequestData) adapter.items.get(position);
                    ((WithdrawCashActivity1) adapter.context).selectedBankId = account.getId();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 6: {
                BankAndNavigationAdapter adapter = (BankAndNavigationAdapter) d;
                AIOLinkPaymentMethodRequestData account = (AIOLinkPaymentMethodRequestData) b;
                ((WithdrawCashActivity1) adapter.context).selectedBankId = account.getId();
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                // "All games" at the head of the category strip: no category is marked and the
                // lobby shows every category again.
                CasinoCategoryAdapter adapter = (CasinoCategoryAdapter) d;
                adapter.selectedPosition = -1;
                adapter.pinkHighlight = true;
                adapter.notifyDataSetChanged();
                ((HomeFragment) adapter.listener).filterByProvider("All Games");
                return;
            }
            case 8: {
                TeamRowViewHolder holder = (TeamRowViewHolder) b;
                holder.subtitleView.setVisibility(holder.subtitleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            case 9: {
                // A game tile: its launch URL is asked for and GameLaunchCallback opens the game
                // (kind 0 from the all-games screen, the lobby's kind otherwise).
                HomeCategoriesAdapter adapter = (HomeCategoriesAdapter) d;
                GameDeatailsObject game = (GameDeatailsObject) b;
                AIOActivity activity = (AIOActivity) adapter.context;
                String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                activity.showProgress("");
                AIOApplication.requestRwitcGameUrl(apiKey, AIOApplication.getLoginAuthToken(activity),
                                game.getGameProviderName() + ":" + game.getGameCode(), game.getGameProviderName())
                        .enqueue(new GameLaunchCallback(activity, activity, game.getGameName(), activity instanceof AllGamesActivity ? 0 : 2));
                return;
            }
            case 10:
                // The cover over a disabled bank account keeps taps from reaching the row.
                return;
            case 11:
                ((MatchAdapter) d).openMatchContests((FantasyAllMatchesResponseData) b);
                return;
            case 13: {
                TabPagerHolder holder = (TabPagerHolder) b;
                int visibility = holder.pager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                holder.pager.setVisibility(visibility);
                holder.tabs.setVisibility(visibility);
                holder.background.setVisibility(visibility);
                holder.image.setRotation(visibility == View.VISIBLE ? 180f : 0f);
                return;
            }
            case 14: {
                LobbyAdapter adapter = (LobbyAdapter) d;
                SpecialContestData contest = (SpecialContestData) b;
                Intent intent = new Intent(adapter.context, SpecialContestDetailsActivity.class);
                intent.putExtra("selected_contest_id", contest.getId());
                AIOApplication.startActivityWithoutAnimation(adapter.context, intent);
                return;
            }
            case 15: {
                // Cancel a pending withdrawal: after a confirmation, WithdrawCancelClickListener
                // sends the request, which reads the withdrawal's id from pendingCount.
                TransactionListAdapter adapter = (TransactionListAdapter) d;
                JoshAllWithdrawalTransactionsResponseData withdrawal = (JoshAllWithdrawalTransactionsResponseData) b;
                if (adapter.context instanceof WithdrawalTransactionsActivity) {
                    // The requests screen: cancel, then load its list again.
                    WithdrawalTransactionsActivity history = (WithdrawalTransactionsActivity) adapter.context;
                    new AlertDialog.Builder(history)
                            .setMessage("Cancel this withdrawal request?")
                            .setPositiveButton("Yes", (confirm, which) -> history.cancelWithdrawal(withdrawal.getmTxnid()))
                            .setNegativeButton("No", null)
                            .show();
                    return;
                }
                WithdrawCashActivity1 activity = (WithdrawCashActivity1) adapter.context;
                activity.pendingCount = withdrawal.getmTxnid();
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage("Cancel this withdrawal request?")
                        .setPositiveButton("Yes", null)
                        .setNegativeButton("No", null)
                        .create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new WithdrawCancelClickListener(activity, withdrawal.getmTxnAmount(), dialog));
                return;
            }
            default: {
                // 16: the provider filter, one row per name in b, "All Providers" first.
                HomeApiCallback callback = (HomeApiCallback) d;
                Context context = callback.fragment.context;
                new AlertDialog.Builder(context)
                        .setTitle("Search by Providers")
                        .setMultiChoiceItems((String[]) b, callback.fragment.flags, new ProviderMultiChoiceListener(this))
                        .setPositiveButton("Apply", new FilterDialogClickListener(this, 0))
                        .setNegativeButton("Clear", new FilterDialogClickListener(this, 1))
                        .show();
                return;
            }
        }
    }
}
