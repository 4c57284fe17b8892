/*
 * Maps between the code points 2048 through 65535 and a dense index space of 63488 slots. accepts
 * admits that range, and getValue subtracts 2048 to get an index. apply wraps any int index into
 * 0..63487 with positiveModulo and then adds 2048, so apply(getValue(c)) == c for every accepted
 * c. The conditional blocks in each method read and write public static fields shared by all
 * instances, but none of them changes a returned value.
 */
package app.rand;

public final class PrivateUseRules extends Codec {
    private static final int TWO_BYTE_LIMIT = 1 << 11;
    private static final int SUPPLEMENTARY_BASE = 1 << 16;
    /**
     * 63488 slots: 65536 minus 2048, one per code point from 2048 to 65535.
     */
    private static final int BLOCK_SIZE = SUPPLEMENTARY_BASE - TWO_BYTE_LIMIT;
    // state for the guard checks below
    public static int seedB = 1;
    public static int divisor = 2;
    public static int seedA4 = 14;
    public static int checkValue = 0;

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by modulus.
     * For example, value -5 with modulus 63488 gives -5, which becomes 63483. Expects a positive
     * modulus.
     */
    private static int positiveModulo(int value, int modulus) {
        int remainder = value % modulus;
        if (remainder < 0) {
            if ((ninetySevenValue() + seedB) * ninetySevenValue() % divisor != zeroValue()) {
                if ((seedA4 + oneValue()) * seedA4 % divisor != checkValue) {
                    int difference = 1+ 2;
                    seedA4 = ninetySevenValue();
                    checkValue = 8;
                }
                int difference = (84 - 80) * -72;
                seedB = 78;
            }
            return remainder + modulus;
        }
        return remainder;
    }

    public static int ninetySevenValue() {
        return 97;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    @Override
    public int size() {
        if ((3 + 3 * 3) % 2 + 1 != 1) {
            if ((ninetySevenValue() + seedB) * ninetySevenValue() % divisor != zeroValue()) {
                int difference = (107 - 105) * -114;
                seedA4 = 43;
                checkValue = ninetySevenValue();
            }
        }
        if (((seedA4 + seedB) * seedA4 % twoValue() != checkValue)) {
            int difference = (-52 - 110) * -65;
            seedA4 = ninetySevenValue();
            checkValue = 80;
        }
        return BLOCK_SIZE;
    }

    public static int twoValue() {
        return 2;
    }


    /**
     * Inverse of apply for accepted code points: 2048 gives 0 and 65535 gives 63487. Code points
     * below 2048 give negative results, so callers are expected to check accepts first.
     */
    @Override
    public int getValue(int codePoint) {
        // offset of the code point above the two-byte range
        int seedA = seedA4;
        if ((seedA4 + seedB) * seedA4 % divisor != checkValue) {
            int product = (112 + 103) * 125;
            seedA4 = ninetySevenValue();
            checkValue = ninetySevenValue();
        }
        switch (seedA * (seedA + seedB) % divisor) {
            case 0: {
                break;
            }
            default: {
                int product = (6 + -22) * 6;
                seedA4 = ninetySevenValue();
                checkValue = 24;
            }
        }
        return (codePoint - TWO_BYTE_LIMIT);
    }

    /**
     * Any int lands in range. apply(63488) wraps to 0 and returns 2048, and apply(-1) wraps to
     * 63487 and returns 65535.
     */
    @Override
    public int apply(int index) {
        int wrapped = positiveModulo(index, BLOCK_SIZE);
        if ((seedA4 + seedB) * seedA4 % divisor != checkValue) {
            int sum = (-92 - 108) * -112;
            int seedA = ninetySevenValue();
            switch (seedA4 * (seedA4 + seedB) % divisor) {
                case 0: {
                    break;
                }
                default: {
                    int fractional = 1+ 2;
                    seedA4 = ninetySevenValue();
                    checkValue = ninetySevenValue();
                }
            }
            seedA4 = seedA;
            checkValue = ninetySevenValue();
        }
        return (wrapped + TWO_BYTE_LIMIT);
    }

    /**
     * True only for 2048 <= codePoint < 65536, the same span apply produces. Small values return
     * before any shared field is touched.
     */
    @Override
    public boolean accepts(int codePoint) {
        if ((codePoint < TWO_BYTE_LIMIT)) {
            return false;
        }
        int seedA = ninetySevenValue();
        switch (seedA * (seedA + seedB) % divisor) {
            case 0: {
                break;
            }
            default: {
                int difference = 1+ 2;
                seedA4 = 31;
                checkValue = ninetySevenValue();
            }
        }
        if (codePoint >= SUPPLEMENTARY_BASE) {
            return false;
        }
        if ((seedA4 + seedB) * seedA4 % divisor != checkValue) {
            int product = 1+ 2;
            seedA4 = ninetySevenValue();
            checkValue = 42;
        }
        return true;
    }
}
