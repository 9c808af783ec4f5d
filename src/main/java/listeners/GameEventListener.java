package listeners;

import app.web.GameWebInterface;

/**
 * Implemented by the game web screens; AIOWebviewActivity.addJavascriptBridge keeps the screen
 * under this type so that WebviewJsBridge can pass the page's commands to it.
 */
public interface GameEventListener extends GameWebInterface {
}
