package app.random;

import java.util.Random;

/**
 * Delegates every draw to the Random that getRandom returns, fetched anew on each call.
 */
public abstract class PlatformRandom extends kotlin.random.Random {
    public PlatformRandom() {}

    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // top bitCount bits of a random int; the mask yields 0 when bitCount is 0
        return getRandom().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    public PlatformRandom(int i) {}
}
