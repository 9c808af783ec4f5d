/*
 * Routes the result of a history request to one of six history screens, picked by mode, and
 * updates that screen's views from the result. Each of the three callbacks casts the stored target
 * to the screen type for that mode. It hides the shimmer loading view, then either shows an issues
 * view or appends the response body to the screen's own list and switches between the list and an
 * empty message. The list and adapter belong to the screen and are only ever appended to here, so
 * clearing them before a reload is up to the screen.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.network.ApiResponseCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.AccountActivity;
import com.wd.games.BonusTransactionHistory;
import com.wd.games.GameHistoryActivity;
import com.wd.games.transaction.TransactionHistory;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Response;

/**
 * target must match mode: 0 AccountActivity, 1 BonusTransactionHistory, 2 DepositHistoryFragment,
 * 3 GameHistoryActivity, 4 WithdrawHistoryFragment, any other TransactionHistory. A mismatch throws
 * ClassCastException on the first callback.
 */
public final class HistoryCallback extends ApiResponseCallback {
    /**
     * Screen that receives the result; it is recast in every callback, so its runtime type must
     * stay matched to mode for the callback's whole life.
     */
    public final Object target;
    /**
     * Read only in onFailure for mode 2: at 0 the deposit screen shows its issues text, and any
     * other value only hides the shimmer.
     */
    public final int    flag;
    /**
     * Selects the same screen branch in all three callbacks.
     */
    public final int    mode;

    public HistoryCallback(Object target, Context context, int flag, int mode) {
        // The second base-class argument is fixed at 0 whatever the mode.
        super(context, 0);
        this.mode   = mode;
        this.target = target;
        this.flag   = flag;
    }

    /**
     * Handles a Response on the error path without reading its body; only the loading and issues
     * views change.
     */
    @Override public void onErrorResponse(Response response) {
        Object target = this.target;
        switch (mode) {
            case 0:
                AccountActivity accountActivity = (AccountActivity) target;
                // getClass() only makes a null target fail at once with NullPointerException; the
                // result is unused.
                accountActivity.getClass();
                // The account screen sets the shimmer to INVISIBLE, so it keeps its layout space,
                // and also reveals parentLayout, which the other modes never touch.
                accountActivity.shimmerLayout.setVisibility(View.INVISIBLE);
                accountActivity.parentLayout.setVisibility(View.VISIBLE);
                accountActivity.errorMsg.setVisibility(View.VISIBLE);
                return;

            case 1:
                BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory) target;
                bonusTransactionHistory.getClass();
                // The shimmer is hidden only while it is visible, so a repeated callback leaves
                // its state alone.
                if (bonusTransactionHistory.shimmerLayout.getVisibility() == View.VISIBLE)
                    bonusTransactionHistory.shimmerLayout.setVisibility(View.GONE);
                bonusTransactionHistory.issuesText.setVisibility(View.VISIBLE);
                return;

            case 2:
                // Modes 2 and 4 rely on the cast alone, with no getClass() check.
                DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment) target;
                if (depositHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE)
                    depositHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                depositHistoryFragment.issuesText.setVisibility(View.VISIBLE);
                return;

            case 3:
                GameHistoryActivity games = (GameHistoryActivity) target;
                games.getClass();
                if (games.shimmerLayout.getVisibility() == View.VISIBLE)
                    games.shimmerLayout.setVisibility(View.GONE);
                games.txtIssues.setVisibility(View.VISIBLE);
                return;

            case 4:
                WithdrawHistoryFragment betHistoryFragment = (WithdrawHistoryFragment) target;
                if (betHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE)
                    betHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                betHistoryFragment.issuesText.setVisibility(View.VISIBLE);
                return;

            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                transactionHistory.getClass();
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE)
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                transactionHistory.issuesView.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * The body is appended only when the response is successful, but the empty check covers the
     * whole list. Example: if the list already holds 3 rows and the response fails, the list stays
     * shown with those 3 rows.
     */
    @Override public void onSuccessResponse(Response response) {
        Object target = this.target;
        switch (mode) {
            case 0:
                AccountActivity accountActivity = (AccountActivity) target;
                accountActivity.getClass();
                accountActivity.shimmerLayout.setVisibility(View.INVISIBLE);
                accountActivity.parentLayout.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    accountActivity.transactions.addAll((Collection) response.body());
                }
                // Example: an empty list with an empty body gives size 0, so the message is shown
                // and the RecyclerView is hidden.
                if (accountActivity.transactions.size() == 0) {
                    accountActivity.errorMsg.setVisibility(View.VISIBLE);
                    accountActivity.errorMsg.setText("You do not have any Transactions yet");
                    accountActivity.historyTransactionRv.setVisibility(View.GONE);
                } else {
                    accountActivity.errorMsg.setVisibility(View.GONE);
                    accountActivity.historyTransactionRv.setVisibility(View.VISIBLE);
                }
                // The adapter is notified after the visibility is set, so it rebinds against the
                // updated list.
                accountActivity.transactionAdapter.notifyDataSetChanged();
                return;

            case 1:
                BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory) target;
                bonusTransactionHistory.getClass();
                if (bonusTransactionHistory.shimmerLayout.getVisibility() == View.VISIBLE)
                    bonusTransactionHistory.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    bonusTransactionHistory.transactions.addAll((Collection) response.body());
                }
                if (bonusTransactionHistory.transactions.size() == 0) {
                    bonusTransactionHistory.messageText.setVisibility(View.VISIBLE);
                    bonusTransactionHistory.messageText.setText("You do not have any Transactions yet");
                    bonusTransactionHistory.historyRecyclerView.setVisibility(View.GONE);
                } else {
                    bonusTransactionHistory.messageText.setVisibility(View.GONE);
                    bonusTransactionHistory.historyRecyclerView.setVisibility(View.VISIBLE);
                }
                // Drop all recycled views before refreshing the list
                RecyclerView.RecycledViewPool recycledPool =
                    bonusTransactionHistory.historyRecyclerView.getRecycledViewPool();
                // Clears the scrap of every view type held by the pool.
                recycledPool.clear();
                // Runs after the pool is cleared, so rebinding cannot reuse the discarded views.
                bonusTransactionHistory.historyAdapter.notifyDataSetChanged();
                return;

            case 2:
                DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment) target;
                if (depositHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE)
                    depositHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    depositHistoryFragment.transactions.addAll((Collection) response.body());
                }
                // The deposit screen notifies its adapter before it toggles visibility, the
                // reverse of the order used by the account and bonus screens.
                depositHistoryFragment.adapter.notifyDataSetChanged();
                if (depositHistoryFragment.transactions.size() == 0) {
                    depositHistoryFragment.emptyMessage.setVisibility(View.VISIBLE);
                    depositHistoryFragment.emptyMessage.setText("You do not have any Transactions yet");
                    depositHistoryFragment.historyList.setVisibility(View.GONE);
                } else {
                    depositHistoryFragment.emptyMessage.setVisibility(View.GONE);
                    depositHistoryFragment.historyList.setVisibility(View.VISIBLE);
                }
                return;

            case 3:
                GameHistoryActivity games = (GameHistoryActivity) target;
                games.getClass();
                if (games.shimmerLayout.getVisibility() == View.VISIBLE)
                    games.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    games.historyList.addAll((Collection) response.body());
                }
                // The game screen toggles only when the RecyclerView's visibility must change.
                // Example: if the list is already GONE and still empty, nothing changes and
                // txtEmptyGames keeps its previous state and text.
                if (games.historyList.size() == 0) {
                    if (games.historyRecyclerView.getVisibility() == View.VISIBLE) {
                        games.txtEmptyGames.setVisibility(View.VISIBLE);
                        games.txtEmptyGames.setText("You have not played any game yet");
                        games.historyRecyclerView.setVisibility(View.GONE);
                    }
                } else if (games.historyRecyclerView.getVisibility() == View.GONE) {
                    games.txtEmptyGames.setVisibility(View.GONE);
                    games.historyRecyclerView.setVisibility(View.VISIBLE);
                }
                games.historyAdapter.notifyDataSetChanged();
                return;

            case 4:
                WithdrawHistoryFragment betHistoryFragment = (WithdrawHistoryFragment) target;
                if (betHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE)
                    betHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    betHistoryFragment.transactions.addAll((Collection) response.body());
                }
                betHistoryFragment.adapter.notifyDataSetChanged();
                // The withdraw screen decides its empty state itself, after the adapter has been
                // notified.
                betHistoryFragment.updateEmptyState();
                return;

            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                transactionHistory.getClass();
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE)
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    transactionHistory.transactions.addAll((Collection) response.body());
                }
                if (transactionHistory.transactions.size() == 0) {
                    transactionHistory.messageView.setVisibility(View.VISIBLE);
                    transactionHistory.messageView.setText("You do not have any Transactions yet");
                    transactionHistory.historyRv.setVisibility(View.GONE);
                } else {
                    transactionHistory.messageView.setVisibility(View.GONE);
                    transactionHistory.historyRv.setVisibility(View.VISIBLE);
                }
                transactionHistory.adapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Handles a request that produced no Response at all; like the error path, it shows the
     * screen's issues view.
     */
    @Override public void onFailure(Call call, Throwable t) {
        Object target = this.target;
        switch (mode) {
            case 0:
                AccountActivity accountActivity = (AccountActivity) target;
                accountActivity.getClass();
                accountActivity.shimmerLayout.setVisibility(View.INVISIBLE);
                accountActivity.parentLayout.setVisibility(View.VISIBLE);
                accountActivity.errorMsg.setVisibility(View.VISIBLE);
                return;

            case 1:
                BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory) target;
                bonusTransactionHistory.getClass();
                if (bonusTransactionHistory.shimmerLayout.getVisibility() == View.VISIBLE)
                    bonusTransactionHistory.shimmerLayout.setVisibility(View.GONE);
                bonusTransactionHistory.issuesText.setVisibility(View.VISIBLE);
                return;

            case 2:
                DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment) target;
                depositHistoryFragment.getClass();
                if (depositHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE)
                    depositHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                // With a nonzero flag, a deposit failure only removes the shimmer and shows no
                // issues text.
                if (flag == 0)
                    depositHistoryFragment.issuesText.setVisibility(View.VISIBLE);
                return;

            case 3:
                GameHistoryActivity games = (GameHistoryActivity) target;
                games.getClass();
                if (games.shimmerLayout.getVisibility() == View.VISIBLE)
                    games.shimmerLayout.setVisibility(View.GONE);
                games.txtIssues.setVisibility(View.VISIBLE);
                return;

            case 4:
                WithdrawHistoryFragment betHistoryFragment = (WithdrawHistoryFragment) target;
                if (betHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE)
                    betHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                betHistoryFragment.issuesText.setVisibility(View.VISIBLE);
                return;

            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                transactionHistory.getClass();
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE)
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                transactionHistory.issuesView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
