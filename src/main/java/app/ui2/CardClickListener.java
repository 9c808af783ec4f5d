/*
 * Forwards a tap on a rummy lobby card to the RummyCardAdapter's listener, passing the card this
 * listener was built with. The mode field selects a switch branch, but every branch does the same
 * thing: call onCardSelected if a listener is set, and otherwise do nothing.
 */
package app.ui2;

import android.view.View;

import com.wd.games.model.JoshLobbyCardListResponseData;

public final class CardClickListener implements View.OnClickListener
{
    public final RummyCardAdapter adapter;
    public final JoshLobbyCardListResponseData card;
    public final int mode;

    public CardClickListener(RummyCardAdapter adapter, JoshLobbyCardListResponseData card, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        switch(this.mode) {
            case 0:
                if (adapter.listener != null) {
                    adapter.listener.onCardSelected(card);
                }
                break;
            default:
                if (adapter.listener != null) {
                    adapter.listener.onCardSelected(card);
                }
                break;
        }
    }
}
