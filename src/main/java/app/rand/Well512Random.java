/*
 * Keeps a sixteen-word generator state in static fields, reached by number through getState and
 * setState, plus a shared index that selects the current word. Each nextLong reads the current
 * word, advances the index, mixes both words into the new slot and returns it multiplied by a
 * constant. nextInt seeds once by drawing ten longs under the lock and afterwards returns the low
 * 32 bits of the last one. All of this state is static, so every caller shares one stream.
 */
package app.rand;

public class Well512Random {
    public static long state0 = 0L;
    public static long state1 = 1L;
    public static long state2 = 2L;
    public static long state3 = 3L;
    public static long state4 = 4L;
    public static long state5 = 5L;
    public static long state6 = 6L;
    public static long state7 = 7L;
    public static long state8 = 8L;
    public static long state9 = 9L;
    public static long state10 = 10L;
    public static long state11 = 11L;
    public static long state12 = 12L;
    public static long state13 = 13L;
    public static long state14 = 14L;
    public static long state15 = 15L;
    public static boolean seeded = false;
    public static long seed = 16L;

    public static int index = 0;

    public static Object lock = new Object();

    static {
        state0 = -7074526166166073345L;
        state1 = -4414888492530417757L;
        state2 = -1059854440560942333L;
        state3 = -8361462369204660336L;
        state4 = 999050864974495056L;
        state5 = 6366996769501426727L;
        state6 = 3780054835292576666L;
        state7 = -5229588220222091992L;
        state8 = 1317927273703070833L;
        state9 = 4775458916971302336L;
        state10 = 1928366732025232052L;
        state11 = -7290037771123911139L;
        state12 = -5348210376319845561L;
        state13 = -2290375603792100795L;
        state14 = 3811097522703188483L;
        state15 = -8264256641008137693L;
    }

    /**
     * Maps 0 through 15 to the matching state field; any other index gives 0.
     */
    public static long getState(int idx) {
        switch (idx) {
            case 0:
                return state0;
            case 1:
                return state1;
            case 2:
                return state2;
            case 3:
                return state3;
            case 4:
                return state4;
            case 5:
                return state5;
            case 6:
                return state6;
            case 7:
                return state7;
            case 8:
                return state8;
            case 9:
                return state9;
            case 10:
                return state10;
            case 11:
                return state11;
            case 12:
                return state12;
            case 13:
                return state13;
            case 14:
                return state14;
            case 15:
                return state15;
            default:
                return 0L;
        }
    }

    /**
     * Counterpart of getState; an index outside 0 to 15 matches no case, so the call changes
     * nothing.
     */
    public static void setState(int idx, long value) {
        switch (idx) {
            case 0:
                state0 = value;
                break;
            case 1:
                state1 = value;
                break;
            case 2:
                state2 = value;
                break;
            case 3:
                state3 = value;
                break;
            case 4:
                state4 = value;
                break;
            case 5:
                state5 = value;
                break;
            case 6:
                state6 = value;
                break;
            case 7:
                state7 = value;
                break;
            case 8:
                state8 = value;
                break;
            case 9:
                state9 = value;
                break;
            case 10:
                state10 = value;
                break;
            case 11:
                state11 = value;
                break;
            case 12:
                state12 = value;
                break;
            case 13:
                state13 = value;
                break;
            case 14:
                state14 = value;
                break;
            case 15:
                state15 = value;
                break;
        }
    }

    public static long nextLong() {
        final long current = getState(index);
        // Masking with 15 wraps the index, so 15 advances to 0. The assignment happens inside this
        // call, so the write and read-back below both use the new index.
        final long next = getState((index = (index + 1) & 15));
        final long mixed = next ^ (next << 31);
        // The mixed result overwrites the word just read as next, and the word read as current
        // keeps its value.
        setState(index, mixed ^ current ^ (mixed >> 11) ^ (current >> 30));
        // Reads back the value just stored; the multiplication wraps modulo 2^64.
        return getState(index) * 1181783497276652981L;
    }

    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    // Each pass advances the shared index and rewrites one state word, so ten
                    // passes move the index on by ten, modulo 16.
                    for (long i = 0; i < 10; i++) {
                        seed = nextLong();
                    }
                    seeded = true;
                }
            }
        }
        return (int) seed;
    }
}
