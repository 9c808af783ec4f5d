/*
 * Reacts to edits in a text field in one of three ways chosen by mode, casting target to the type
 * that mode expects, so a mismatched pair throws ClassCastException on the first edit. Mode 0
 * compares the text with fields of an EasypayBrowserFragment. Mode 2 writes the typed text into a
 * page field through WebSession's WebView. Any other mode clears the page field through a
 * WebFormHolder. Only afterTextChanged does any work.
 */
package app.webview;

import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebView;

import easypay.actions.EasypayBrowserFragment;

import java.util.Map;

import app.network2.WebFormHolder;
import app.strings.StringUtils;
import app.text.ErrorLogger;

public final class FieldTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public FieldTextWatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                EasypayBrowserFragment fragment = (EasypayBrowserFragment) this.target;
                // b0 is tested before a0_3, so if both hold the same text the first branch wins
                // and D(fragment.M) is never reached.
                if (editable.toString().equals(fragment.b0)) {
                    fragment.D(false);
                    fragment.F(fragment.b0, false);
                } else if (editable.toString().equals(fragment.a0_3)) {
                    fragment.D(fragment.M);
                } else {
                    fragment.D(true);
                    fragment.F(editable.toString(), true);
                }
                return;
            case 2:
                // escape the typed text so it stays inside the single-quoted JS literal
                String value = editable.toString().replace("\\", "\\\\").replace("'", "\\'");
                WebSession session = (WebSession) this.target;
                String fillScript = "nullif(fields.length){fields[0].value='" + value + "';};";
                String fillUrl = ErrorLogger.extendBuilder(ErrorLogger.startBuilder("javascript:" + (String) session.jsFunctions.get("functionStart"), fillScript)).append((String) session.jsFunctions.get("functionEnd")).toString();
                session.webView.loadUrl(fillUrl);
                return;
            default:
                WebFormHolder holder = (WebFormHolder) this.target;
                // The default mode ignores what was typed: every edit resets fieldValue to empty
                // and clears the page field.
                holder.fieldValue = "";
                String clearScript = StringUtils.buildString(new StringBuilder(), holder.scriptPrefix, "if(fields.length){fields[0].value='';};");
                String clearUrl = ErrorLogger.extendBuilder(ErrorLogger.startBuilder("javascript:" + (String) ((Map) holder.jsFunctions).get("functionStart"), clearScript)).append((String) ((Map) holder.jsFunctions).get("functionEnd")).toString();
                ((WebView) holder.webView).loadUrl(clearUrl);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
