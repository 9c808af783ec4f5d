package shared.base.view.util;

import android.content.Context;
import android.widget.EditText;

import com.wd.games.util.AIOApplication;

/**
 * Small form helpers of the bank details screen.
 */
public final class ViewHelper {

    public static String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isEmpty(EditText editText) {
        return textOf(editText).isEmpty();
    }

    // Shows the wait dialog with the given text while a request runs.
    public static void showStatus(Context context, int messageId, Context owner) {
        AIOApplication.showProgressDialog(owner, context.getResources().getString(messageId));
    }
}
