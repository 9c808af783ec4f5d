// Stand-in for Material BottomSheetDialog internals (its touch-outside state): only what the app calls.
package sheet;

import android.app.Dialog;
import android.content.Context;

public class SheetDialog extends Dialog {
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;

    public SheetDialog(Context context) {
        super(context);
    }
}
