/*
 * Provides one process-wide stream from static state: nextLong adds a fixed odd increment to the
 * counter and mixes the sum. nextInt draws ten longs once under the lock and keeps only the last.
 */
package app.rand;

public class SplitMixRandom {
    public static long state = 0L;

    public static boolean initialized = false;
    public static long seed = 1L;

    public static Object lock = new Object();

    static {
        state = 8911604227685338009L;
    }

    public static long nextLong() {
        state += 0x9E3779B97F4A7C95L;
        final long x = state;
        long z = (x ^ (x >> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >> 31);
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        seed = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        // Returns the low 32 bits of that single stored seed, so after initialization every call
        // returns the same value.
        return (int) seed;
    }
}
