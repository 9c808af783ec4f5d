package flow;

import com.google.android.gms.internal.firebase_auth_api.q9_2;

/**
 * Holds two distinct shared instances, each created once when the class loads.
 */
public abstract class PendingStates {
    public static final q9_2 NONE = new q9_2("NONE", 7);
    public static final q9_2 PENDING = new q9_2("PENDING", 7);
}
