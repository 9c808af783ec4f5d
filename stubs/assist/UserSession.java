// Stand-in for Paytm EasyPay (Assist) SDK internals (not served): only what the app calls.
package assist;

public class UserSession {
    // 1-based index of the chosen saved user id.
    public int position;
}
