// Stand-in for Paytm EasyPay (Assist) SDK internals (not served): only what the app calls.
package assist;

import androidx.fragment.app.Fragment;

// The assist panel controller; fragment is the panel shown over the bank page.
public class AssistController {
    public Fragment fragment;
}
