/*
 * Two-word generator kept in static fields: nextLong returns the sum of the current words, then
 * scrambles them with shifts, xors and rotateLeft. nextInt draws ten longs once under the lock and
 * keeps only the last.
 */
package app.rand;

public class XorShiftPlusRandom {
    public static long s0 = 0L;
    public static long s1 = 1L;

    public static boolean initialized = false;
    public static long seed = 2L;

    public static Object lock = new Object();

    static {
        s0 = -8525206985014550966L;
        s1 = -8727293583264007376L;
    }

    public static long rotateLeft(final long value, final int distance) {
        // With distance 55 the left part shifts by 55 and the right part by 64 - 55 = 9 before the
        // two are ORed.
        return (value << distance) | (value >> (64 - distance));
    }

    public static long nextLong() {
        final long first = s0;
        final long second = s1;
        // The sum uses the old words, before either is updated, and wraps on overflow.
        final long r = first + second;
        final long mixed = first ^ second;
        s0 = rotateLeft(first, 55) ^ mixed ^ (mixed << 14);
        s1 = rotateLeft(mixed, 36);
        return r;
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
        return (int) seed;
    }
}
