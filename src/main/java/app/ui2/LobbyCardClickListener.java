/*
 * Handles clicks on a lobby card. It reads the listener stored in the adapter's extra field and,
 * when one is set, asks it to show bet details for the card captured at construction. Mode 0 and
 * every other mode run the same steps.
 */
package app.ui2;

import android.view.View;

import com.wd.games.GamezopLobbyActivity;
import com.wd.games.model.JoshLobbyCardListResponseData;

import pe.LobbyView;

public final class LobbyCardClickListener implements View.OnClickListener {
    public final  LobbyAdapter adapter;
    public final int mode;
    public final JoshLobbyCardListResponseData card;

    public LobbyCardClickListener(LobbyAdapter adapter , JoshLobbyCardListResponseData card,int mode){
        this.mode=mode;
        this.adapter = adapter;
        this.card = card;
    }
    @Override
    public void onClick(View view) {
        switch (this.mode){
            case 0:
            {
                {
                    LobbyAdapter adapter1 = (LobbyAdapter) this.adapter;
                    // extra may be null, and then the click does nothing. When set, it must be a
                    // GamezopLobbyActivity, because it is cast to that class before showBetDetails
                    // is called.
                    LobbyView listener = (LobbyView) adapter1.extra;
                    if (listener != null) {
                        JoshLobbyCardListResponseData card1 = (JoshLobbyCardListResponseData) this.card;
                        ((GamezopLobbyActivity) listener).showBetDetails(card1);
                    }
                }
            }
            break;

            default:
            {

                {
                    LobbyAdapter adapter2 = (LobbyAdapter) this.adapter;
                    LobbyView listener = (LobbyView) adapter2.extra;
                    if (listener != null) {
                        JoshLobbyCardListResponseData card2 = (JoshLobbyCardListResponseData) this.card;
                        ((GamezopLobbyActivity) listener).showBetDetails(card2);
                    }
                }
            }

        }
    }
}
