// Stand-in for Firebase Auth (not served by a registry): only what the app calls.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Verification sends no SMS: it issues a six-digit code, kept in {@link #lastCode} (where a test
 * reads it as a user reads the SMS), and reports onCodeSent on the main thread.
 */
public class PhoneAuthProvider {
    public static volatile String lastCode;
    private static final Map<String, String[]> sessions = new HashMap<>();
    private static final Random random = new Random();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String code = String.valueOf(100000 + random.nextInt(900000));
        final String verificationId = "vid-" + sessions.size() + "-" + options.phoneNumber;
        synchronized (sessions) {
            sessions.put(verificationId, new String[]{options.phoneNumber, code});
        }
        lastCode = code;
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.phoneNumber == null || !options.phoneNumber.matches("\\+?[0-9]{10,15}")) {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                        "The format of the phone number provided is incorrect."));
            } else {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number of a session whose code matches, or null. */
    static String phoneFor(String verificationId, String smsCode) {
        synchronized (sessions) {
            String[] session = sessions.get(verificationId);
            return session != null && session[1].equals(smsCode) ? session[0] : null;
        }
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
