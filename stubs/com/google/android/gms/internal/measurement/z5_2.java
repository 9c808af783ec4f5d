// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package com.google.android.gms.internal.measurement;

// A protobuf output: tags, varints, fixed values and bytes; d is the writer wrapping it.
public abstract class z5_2 {
    public Object d;

    public abstract void v(int fieldNumber, int wireType);

    public abstract void d(int fieldNumber, int value);

    public abstract void q(int fieldNumber, long value);

    public abstract void u(int value);

    public abstract void e(int fieldNumber, long value);

    public abstract void p(int fieldNumber, int value);

    public abstract void y(int fieldNumber, int value);

    public abstract void g(w5_2 bytes);

    public abstract void b(byte value);
}
