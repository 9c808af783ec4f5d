/*
 * Turns endless-scroll page requests into offset-based loads for one of many list screens. The
 * constructor stores a target object and an integer type. onLoadMore switches on the type, casts
 * the target to the matching screen, and calls its loader with the number of items it already
 * holds, so the next request continues where the list ends. Page 1 never triggers a load here;
 * only later pages do. The type and the target's class must agree, or the cast throws
 * ClassCastException. resetState is empty, so no scroll state is cleared here.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.betby.MyMatchesFragment2;
import app.scroll.EndlessScrollListener;

import com.wd.games.AccountActivity;
import com.wd.games.AllGamesActivity;
import com.wd.games.BonusTransactionHistory;
import com.wd.games.FantasyMatchesActivity;
import com.wd.games.GameHistoryActivity;
import com.wd.games.QuizContestLobbyActivity;
import com.wd.games.ReferralLeaderboardActivity;
import com.wd.games.SpecialContestDetailsActivity;
import com.wd.games.fragment.MyMatchesGameHistoryFragment;
import com.wd.games.transaction.TransactionHistory;

public final class OnScrollLoadMoreListener
extends EndlessScrollListener {
    /**
     * Selects the screen: 0 is the account screen, 1 to 11 are the cases below, and any other
     * value goes to the transaction-history screen in the default case.
     */
    public final int type;
    /**
     * Screen object cast in onLoadMore; its class must match type.
     */
    public final Object target;

    public OnScrollLoadMoreListener(Object target, LinearLayoutManager linearLayoutManager, int type) {
        super(linearLayoutManager);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLoadMore(int page) {
        switch (this.type) {
            default: {
                if (page > 1) {
                    // The offset is the current list size. For example, 20 loaded transactions
                    // give loadPage(20), which fetches from the 21st item on.
                    TransactionHistory transactionHistory = (TransactionHistory)this.target;
                    transactionHistory.loadPage(transactionHistory.transactions.size());
                    return;
                }
                return;
            }
            case 11: {
                if (page > 1) {
                    MyMatchesGameHistoryFragment myMatchesGameHistoryFragment = (MyMatchesGameHistoryFragment)this.target;
                    myMatchesGameHistoryFragment.loadGameHistory(myMatchesGameHistoryFragment.items.size());
                    return;
                }
                return;
            }
            case 10: {
                if (page > 1) {
                    MyMatchesFragment2 myMatchesFragment2 = (MyMatchesFragment2)this.target;
                    myMatchesFragment2.loadMatches(myMatchesFragment2.matches.size());
                    return;
                }
                return;
            }
            case 9: {
                if (page > 1) {
                    WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment)this.target;
                    withdrawHistoryFragment.loadPayments(withdrawHistoryFragment.transactions.size());
                    return;
                }
                return;
            }
            case 8: {
                if (page > 1) {
                    SpecialContestDetailsActivity specialContestDetailsActivity = (SpecialContestDetailsActivity)this.target;
                    specialContestDetailsActivity.loadLeaderboard(specialContestDetailsActivity.leaderboardRows.size());
                    return;
                }
                return;
            }
            case 7: {
                if (page > 1) {
                    ReferralLeaderboardActivity referralLeaderboardActivity = (ReferralLeaderboardActivity)this.target;
                    // This loader is static and takes the activity as its first argument, unlike
                    // the instance calls in the other cases.
                    ReferralLeaderboardActivity.loadLeaderboard(referralLeaderboardActivity, referralLeaderboardActivity.leaderboardItems.size());
                    return;
                }
                return;
            }
            case 6: {
                if (page > 1) {
                    QuizContestLobbyActivity quizContestLobbyActivity = (QuizContestLobbyActivity)this.target;
                    // More items load only while tab 1 is selected, with the offset taken from
                    // liveContests; scrolling any other tab fetches nothing.
                    if (quizContestLobbyActivity.selectedTab != 1) return;
                    quizContestLobbyActivity.loadMyContests(quizContestLobbyActivity.liveContests.size());
                    return;
                }
                return;
            }
            case 5: {
                if (page > 1) {
                    GameHistoryActivity gameHistoryActivity = (GameHistoryActivity)this.target;
                    gameHistoryActivity.loadWinningsTransactions(gameHistoryActivity.historyList.size());
                    return;
                }
                return;
            }
            case 4: {
                if (page > 1) {
                    FantasyMatchesActivity fantasyMatchesActivity = (FantasyMatchesActivity)this.target;
                    fantasyMatchesActivity.loadMatches(fantasyMatchesActivity.loadedMatches.size());
                    return;
                }
                return;
            }
            case 3: {
                if (page > 1) {
                    DepositHistoryFragment depositHistoryFragment = (DepositHistoryFragment)this.target;
                    depositHistoryFragment.loadDeposits(depositHistoryFragment.transactions.size());
                    return;
                }
                return;
            }
            case 2: {
                if (page > 1) {
                    BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory)this.target;
                    bonusTransactionHistory.loadTransactions2(bonusTransactionHistory.transactions.size());
                    return;
                }
                return;
            }
            case 1: {
                if (page > 1) {
                    AllGamesActivity allGamesActivity = (AllGamesActivity)this.target;
                    int offset = allGamesActivity.games.size();
                    // The category id comes from the launching intent's "args_cat_id" extra, and
                    // the offset is passed as a string, e.g. 30 loaded games give "30".
                    allGamesActivity.loadGamesByCategory(allGamesActivity.getIntent().getExtras().getInt("args_cat_id"), String.valueOf(offset));
                    return;
                }
                return;
            }
            // Type 0 falls out of the switch to the account-screen load below.
            case 0: 
        }
        // Same page guard as the other cases; the account screen's offset is its transaction
        // count.
        if (page <= 1) return;
        AccountActivity accountActivity = (AccountActivity)this.target;
        accountActivity.loadTransactions(accountActivity.transactions.size());
    }

    @Override
    public final void resetState() {
    }
}
