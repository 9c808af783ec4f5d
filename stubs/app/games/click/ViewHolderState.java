// Stand-in for AppCompat AlertController internals (its button handler state): only what the app calls.
package app.games.click;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class ViewHolderState {
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
