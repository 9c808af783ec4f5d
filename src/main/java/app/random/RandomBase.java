package app.random;

import org.jetbrains.annotations.NotNull;

import app.build.BuildVersion;
import app.modernrandom.ModernPlatformRandom;
import app.platform.PlatformImplementations;
import app.session.SessionStore;

/**
 * Subclasses supply nextBits; nextInt and nextIntInRange are built on it.
 */
public abstract class RandomBase {
    @NotNull
    public static final DefaultRandom Default = new DefaultRandom(null);
    public static final PlatformRandom Implementation;

    public abstract int nextBits(int i);

    static {
        // reading the field forces the platform implementations to load
        PlatformImplementations.IMPLEMENTATIONS.getClass();
        // A null sdkInt also selects the modern implementation.
        Integer sdkInt = BuildVersion.sdkInt;
        // versions below 34 use the legacy implementation
        Implementation = sdkInt != null && sdkInt.intValue() < 34 ? new LegacyPlatformRandom() : new ModernPlatformRandom(0);
    }

    public int nextInt() {
        return nextBits(32);
    }

    /**
     * Returns a value in [from, until); throws IllegalArgumentException when until <= from.
     */
    public int nextIntInRange(int from, int until) {
        if (until <= from) {
            String message = SessionStore.rangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
        int diff = until - from;
        // MIN_VALUE means a span of exactly 2^31; it passes the power-of-two test below and takes
        // 31 bits.
        if (diff <= 0 && diff != Integer.MIN_VALUE) {
            // the range overflowed an int: draw until a value falls inside it
            int value;
            do {
                value = nextInt();
            } while (from > value || value >= until);
            return value;
        }
        int offset;
        // Example: from 5, until 13 gives diff 8, so nextBits(3) yields an offset of 0..7.
        if ((-diff & diff) == diff) {
            // power of two: take the needed high bits directly
            offset = nextBits(31 - Integer.numberOfLeadingZeros(diff));
        } else {
            int bits;
            // reject draws that would bias the modulo
            do {
                bits = nextInt() >>> 1;
                offset = bits % diff;
            } while (diff - 1 + (bits - offset) < 0);
        }
        return from + offset;
    }

    public RandomBase() {
    }
}
