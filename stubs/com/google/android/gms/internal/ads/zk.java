// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package com.google.android.gms.internal.ads;

/** The ads client singletons: f reads flags. */
public final class zk {
    private static final zk INSTANCE = new zk();

    public final Flags f = new Flags();

    public static zk a() {
        return INSTANCE;
    }

    public static u5_2 b() {
        return new u5_2();
    }

    /** Flag reader: with no server config every flag has its default. */
    public static final class Flags {
        public Object a(dn flag) {
            return flag.defaultValue;
        }
    }
}
