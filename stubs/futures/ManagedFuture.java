// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package futures;

import java.util.concurrent.Future;

public abstract class ManagedFuture<V> implements Future<V> {
}
