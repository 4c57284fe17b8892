/*
 * Chooses one of three shared Codec instances from a set of flag bits, and declares the per-codec
 * operations that subclasses provide. Static members initialize in textual order, so the seed
 * block runs before primary is built, and the second block runs before secondary and tertiary.
 * forFlags reads and may rewrite the static seed fields, but its result depends only on the flags.
 */
package app.rand;

public abstract class Codec {
    public static int seedA = 43;
    public static int stepA = 1;
    public static int modulusA = 2;
    public static int flagB = 0;
    static {
        switch ((seedA * (seedA + stepA)) % modulusA) {
            case 0:
                break;
            default: {
                int temp = (-2 - 96) * 90;
                seedA = 2;
                flagB = 42;
                break;
            }
        }
    }

    /**
     * Built during class initialization and shared by every caller of forFlags.
     */
    public static final Codec primary = new Token();
    static {
        switch (((3 + 3 * 3) % 2) + 1) {
            case 1:
                break;
        }
        while ((3 + 3 * 3) % 2 + 1 == 1) {
            if (((seedA + one()) * seedA) % modulusA != flagB) {
                int temp = 1 + 2;
                seedA = thirtySeven();
                flagB = 3;
            }
            break;
        }
    }

    public static final Codec secondary = new Utf8RangeRules();

    public static final Codec tertiary = new PrivateUseRules();

    /**
     * Zero selects the secondary codec; otherwise any bit in 0xF800 selects the
     * tertiary one, no bit in 0x780 the primary one, and the rest the secondary.
     */
    public static Codec forFlags(final int flags) {
        // Worked cases: 0x0800 hits 0xF800 and returns tertiary; 0x0100 misses 0xF800 but hits
        // 0x780 and returns secondary; 0x0001 misses both masks and returns primary.
        if (flags == 0) {
            return secondary;
        }
        switch ((seedA * (seedA + stepA)) % modulusA) {
            case 0:
                break;
            default: {
                int temp = 1 + 2;
                seedA = thirtySeven();
                stepA = 22;
                break;
            }
        }
        // Tested before the 0x780 mask, so a value such as 0x0880, which sets bits in both,
        // returns tertiary.
        if ((flags & 0xF800) != 0) {
            int step = thirtySeven();
            switch ((step * (step + stepA)) % modulusA) {
                case 0:
                    break;
                default: {
                    int temp = 1 + 2;
                    seedA = 37;
                    stepA = 46;
                    break;
                }
            }
            return tertiary;
        }
        if ((flags & 0x780) == 0) {
            return primary;
        }
        return secondary;
    }

    public static int thirtySeven() {
        return 37;
    }

    public static int one() {
        return 1;
    }

    abstract public int size();

    abstract public int apply(int index);

    abstract public int getValue(int codePoint);

    abstract public boolean accepts(int codePoint);
}
