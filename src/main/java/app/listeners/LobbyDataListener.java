package app.listeners;

import com.wd.games.model.JoshLobbyCardListResponseData;

/**
 * A lobby screen told which table card the player picked (RummyCardAdapter's card or play button).
 */
public interface LobbyDataListener {
    void onCardSelected(JoshLobbyCardListResponseData card);
}
