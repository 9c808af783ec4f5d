// Stand-in for Paytm EasyPay (Assist) SDK internals (not served): only what the app calls.
package assist;

public class SessionHolder {
    public UserSession session;
}
