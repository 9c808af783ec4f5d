/*
 * Dialog button listener that finishes the activity it was built with. Mode picks the concrete
 * class to cast to: 0 GLPokerGameWebviewActivity, 1 LandscapeGameWebviewActivity, 2
 * Mt11GameWebviewActivity, and any other value PokerGameWebviewActivity.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.wd.games.AIOActivity;
import com.wd.games.GLPokerGameWebviewActivity;
import com.wd.games.LandscapeGameWebviewActivity;
import com.wd.games.Mt11GameWebviewActivity;
import com.wd.games.PokerGameWebviewActivity;

public final class GameFinishDialogListener implements DialogInterface.OnClickListener {

    public final AIOActivity activity;
    public final int mode;

    public GameFinishDialogListener(AIOActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which dialog button was pressed is ignored. A mode that does not match the activity's
        // actual class throws ClassCastException before finish() runs.
        switch (mode) {
            case 0:
                ((GLPokerGameWebviewActivity) activity).finish();
                break;
            case 1:
                ((LandscapeGameWebviewActivity) activity).finish();
                break;
            case 2:
                ((Mt11GameWebviewActivity) activity).finish();
                break;

            default:
                ((PokerGameWebviewActivity) activity).finish();
                break;
        }
    }
}
