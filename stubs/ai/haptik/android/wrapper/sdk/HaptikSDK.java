// Stand-in for the chat bot SDK (not served by a registry): only what the app calls.
package ai.haptik.android.wrapper.sdk;

import ai.haptik.android.wrapper.sdk.model.Response;
import ai.haptik.android.wrapper.sdk.model.SignupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts a conversation for the signed-up user (kept in {@link #lastSignup}) and answers it. */
public final class HaptikSDK {
    public static final HaptikSDK INSTANCE = new HaptikSDK();
    public SignupData lastSignup;

    public void loadConversation(SignupData data, Function1<Response, Unit> callback) {
        lastSignup = data;
        callback.invoke(new Response(data.getUserName() != null));
    }
}
