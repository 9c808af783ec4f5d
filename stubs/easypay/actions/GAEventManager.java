// Stand-in for Paytm EasyPay (Assist) SDK internals (not served): only what the app calls.
package easypay.actions;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's assist analytics: a map of flags (a) and two recorders.
 */
public class GAEventManager {
    public final Map<String, Object> a = new HashMap<>();

    // Records whether the OTP was read automatically.
    public void e(boolean value) {
        a.put("isOTPAutoRead", value);
    }

    // Records the OTP view state at the given step.
    public void f(int step, boolean value) {
        a.put("otpViewState" + step, value);
    }
}
