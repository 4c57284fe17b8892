/*
 * Two-word xorshift-style generator kept in static fields. nextLong returns the sum of the old
 * words, and nextInt seeds once by drawing ten longs under the lock.
 */
package app.rand;

public class XorShiftRandom {
    public static long s0 = 0L;
    public static long s1 = 1L;

    public static boolean initialized = false;
    public static long result = 2L;

    public static Object lock = new Object();

    static {
        s0 = -2224026696155713996L;
        s1 = 7956627298552092601L;
    }

    public static long nextLong() {
        final long first = s0;
        final long second = s1;
        final long r = second + first;
        final long u = first ^ (first << 23);
        final long v = u ^ second ^ (u >> 18);
        final long w = v ^ (second >> 5);

        // The old second word becomes the first, and the new second word is built from both old
        // words, so the pair moves along by one word each call.
        s0 = second;
        s1 = w;
        return r;
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        result = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        // Returns the low 32 bits of result, which is set only during that one-time draw.
        return (int) result;
    }
}
