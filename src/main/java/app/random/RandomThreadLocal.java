/*
 * Gives each thread its own java.util.Random, created the first time that thread reads the value.
 */
package app.random;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
    public RandomThreadLocal() {}

    @Override
    public final Object initialValue() {
        return new Random();
    }

    public RandomThreadLocal(int i) {}
}
