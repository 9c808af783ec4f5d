// Stand-in for Paytm EasyPay (Assist) SDK internals (not served): only what the app calls.
package easypay.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpEditText extends AppCompatEditText {
    // The click listener the SDK forwards box clicks to.
    public View.OnClickListener Q;

    public OtpEditText(Context context) {
        super(context);
    }
}
