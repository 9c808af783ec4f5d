/*
 * One shared, insertion-ordered synchronized set; iterating it needs a manual synchronized block
 * on the set.
 */
package app.sync;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SynchronizedSetHolder {

    public static final Set connections =
            Collections.synchronizedSet(new LinkedHashSet());
}
