// Stand-in for the chat bot SDK (not served by a registry): only what the app calls.
package ai.haptik.android.wrapper.sdk.model;

public class Response {
    public final boolean success;

    public Response(boolean success) {
        this.success = success;
    }
}
