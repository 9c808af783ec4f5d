// Stand-in for Paytm EasyPay (Assist) SDK internals (not served): only what the app calls.
package easypay.actions;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The SDK's bank-page helper panel: q0 shows the OTP wait text, t0 is the OTP view, Y records
 * the assist analytics.
 */
public class EasypayBrowserFragment extends Fragment {
    public TextView q0;
    public View t0;
    public GAEventManager Y;
}
