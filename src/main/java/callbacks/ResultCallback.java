/*
 * Callback contract with one method for a numeric result and one for a failure carrying request
 * code, error code and message.
 */
package callbacks;

public interface ResultCallback {
    void onCode(int resultCode);

    void onError(int requestCode, String errorCode, String errorMessage);
}
