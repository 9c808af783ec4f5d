package app.tasks;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.CallbreakActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.RummyLobbyActivity;

/**
 * Scrolls a lobby to the table a deep link named (deeplink_tableId): position is its row in the
 * table list. kind picks the lobby: 6 CallbreakActivity, 7 GamesLobbyActivity, 9 LudoActivity,
 * 10 RummyLobbyActivity. The list sits in the screen's NestedScrollView, so the scroll view is
 * moved to the row.
 */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object activity;

    public PositionRunnable(int position, int kind, Object activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    private void scrollTo(RecyclerView list, NestedScrollView scrollView) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null && scrollView != null) {
            scrollView.smoothScrollTo(0, list.getTop() + holder.itemView.getTop());
        } else {
            list.scrollToPosition(position);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                scrollTo(((CallbreakActivity) activity).hotDealsRecycler, ((CallbreakActivity) activity).nestedScrollView);
                break;
            case 7:
                scrollTo(((GamesLobbyActivity) activity).hotDealsRecyclerView, ((GamesLobbyActivity) activity).nestedScrollView);
                break;
            case 9:
                scrollTo(((LudoActivity) activity).hotDealsList, ((LudoActivity) activity).scrollView);
                break;
            case 10:
                scrollTo(((RummyLobbyActivity) activity).hotDealsRecycler, ((RummyLobbyActivity) activity).scrollView);
                break;
            default:
                break;
        }
    }
}
