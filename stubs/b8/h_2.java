// Stand-in for Play services SMS Retriever internals (their real package, internal.auth-api-phone,
// cannot be named from source): only what the app calls.
package b8;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The status callback binder handed to the service, holding the task the answer completes. */
public class h_2 extends Binder {
    public final TaskCompletionSource<Void> source;
    public final int kind;

    public h_2(TaskCompletionSource<Void> source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
