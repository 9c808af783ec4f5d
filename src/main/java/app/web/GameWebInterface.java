package app.web;

/**
 * Commands that a game page sends through WebviewJsBridge.receiveMessage to the screen that
 * shows it.
 */
public interface GameWebInterface {
    /** "refreshGame": the page asks for the game to be loaded again. */
    void refreshGame();

    /** "shareInvite": the page asks to share an invite to the game. */
    void shareInvite();

    /** "portrait" or "landscape": the orientation the page wants. */
    void setOrientation(String orientation);

    /** {"funcName":"backButton","isEnabled":true}: the page allows leaving by Back. */
    void handleBackButton();
}
