/*
 * Produces a ResolutionResult for a name, given a Context and a ResourceLookup.
 */
package app.resolve;

import android.content.Context;

import app.resolution.ResolutionResult;

public interface ResourceResolver {
    ResolutionResult resolve(Context context, String name, ResourceLookup resourceLookup);
}
