package app.coroutines;

import com.google.android.gms.internal.firebase_auth_api.q9_2;

public abstract class CoroutineConstants {
    /**
     * One shared instance labelled NULL, created once at class load.
     */
    public static final q9_2 nullType;

    static {
        nullType = new q9_2("NULL", 7);
    }
}
