/*
 * Maps a resource name to an integer id in a Context, optionally with a strict flag.
 */
package app.resolve;

import android.content.Context;

public interface ResourceLookup {
    int findResourceIdStrict(Context context, String name, boolean strict);

    int findResourceId(Context context, String name);
}
