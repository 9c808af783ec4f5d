// Stand-in for the chat bot SDK (not served by a registry): only what the app calls.
package ai.haptik.android.wrapper.sdk.model;

public class SignupData {
    private String authCode, authId, email, mobileNo, userName, signupType;

    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public void setAuthId(String authId) { this.authId = authId; }
    public void setEmail(String email) { this.email = email; }
    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setSignupType(String signupType) { this.signupType = signupType; }
    public String getUserName() { return userName; }
}
