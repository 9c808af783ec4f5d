package app.text;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.wd.games.util.AIOApplication;

/**
 * Small text helpers the screens share.
 */
public final class StringUtils {

    // Library role (TaggedDelegate's Firebase Auth callback kind 3, which nothing in the app
    // creates); the caller throws right after.
    public static void fail(Object value) {
    }

    // sb, then a, then b, as one string.
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    // A prize line: the prefix already in sb (the rupee sign) followed by the amount.
    public static void setPrizeText(StringBuilder sb, String prize, TextView view) {
        sb.append(prize);
        view.setText(sb.toString());
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getInputText(EditText editText) {
        return editText.getText().toString().trim();
    }

    // The wait dialog shown while a request runs.
    public static void showDialog(Context context) {
        AIOApplication.showProgressDialog(context, "");
    }
}
