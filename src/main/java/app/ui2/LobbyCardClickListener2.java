/*
 * Click listener for a lobby card. For every action value it reads owner.extra, casts it to
 * LobbyActivityRef and then to RummyLobbyActivity, and asks that activity to show an entry
 * confirmation for the card.
 */
package app.ui2;

import android.view.View;

import lobby.LobbyActivityRef;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.model.JoshLobbyCardListResponseData;

public final class LobbyCardClickListener2 implements View.OnClickListener {
    public final LobbyAdapter owner;
    public final JoshLobbyCardListResponseData card;
    public final int action;

    public LobbyCardClickListener2(LobbyAdapter owner, JoshLobbyCardListResponseData card, int action) {
        this.action = action;
        this.owner = owner;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        JoshLobbyCardListResponseData card = this.card;
        LobbyAdapter owner = this.owner;
        switch (action) {
            case 0:

                LobbyActivityRef activityRef = (LobbyActivityRef) owner.extra;
                // A null extra makes the click do nothing. A non-null extra that is not a
                // RummyLobbyActivity throws ClassCastException.
                if (activityRef != null) ((RummyLobbyActivity) activityRef).showEntryConfirmation(card);
                break;

            default:
                LobbyActivityRef activityRef2 = (LobbyActivityRef) owner.extra;
                if (activityRef2 != null)
                    ((RummyLobbyActivity) activityRef2).showEntryConfirmation(card);
        }

    }
}
