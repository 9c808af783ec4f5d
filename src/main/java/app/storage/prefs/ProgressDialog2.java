/*
 * A plain untitled dialog with a transparent window background that shows layout_progress_view;
 * unlike LoaderDialog, it keeps the default cancelable behaviour and loads no image.
 */
package app.storage.prefs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;

public final class ProgressDialog2 extends Dialog {

    public ProgressDialog2(Context mCtx) {
        super(mCtx);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(ColorIds.transparent);
        setContentView(LayoutIds.layout_progress_view);
    }
}
