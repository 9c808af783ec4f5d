package com.wd.games.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers of the older deposit screen: texts and colours from resources, field text
 * and toasts.
 */
public final class ViewUtils {

    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    public static String getTextString(EditText editText) {
        return editText.getText().toString().trim();
    }

    // The start of a message: text followed by the separator, for more to be appended.
    public static StringBuilder appendText(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static void setTextRes(Context context, int stringId, TextView view) {
        view.setText(context.getResources().getString(stringId));
    }

    public static void setTextColorRes(Context context, int colorId, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public static void setBackgroundRes(Context context, int drawableId, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableId));
    }

    public static void showToast(Context context, int stringId, Context owner) {
        Toast.makeText(owner, context.getResources().getString(stringId), Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context, int stringId, Context owner) {
        Toast.makeText(owner, context.getResources().getString(stringId), Toast.LENGTH_SHORT).show();
    }

    // longToast picks the long duration.
    public static void showErrorToastWithFlag(Context context, int stringId, Context owner, boolean longToast) {
        Toast.makeText(owner, context.getResources().getString(stringId), longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
