/*
 * Maps NUL together with the code points 128 through 2047 onto a dense index space 0 through 1920,
 * skipping 1 through 127. getValue sends 0 to 0 and every other code point c to c - 127. apply
 * reverses this: index multiples of 1921 go to NUL, and any other index is wrapped into 1..1920
 * and has 127 added. accepts admits exactly the code points getValue is built for.
 */
package app.rand;

public final class Utf8RangeRules extends Codec {
    /**
     * The last code point skipped; subtracting it maps 128 to index 1.
     */
    private static final int ASCII_LIMIT = 127;
    private static final int TWO_BYTE_LIMIT = 2048;
    // NUL plus the code points 128..2047
    private static final int BLOCK_SIZE = 1921;

    // state for the guard checks below
    public static int seedA3 = 17;
    public static int seedB = 1;
    public static int divisor = 2;
    public static int checkValue = 0;

    @Override
    public int size() {
        if ((4 * (4+1) % 2) != 0) {
            if ((seedA3 + seedB) * seedA3 % divisor != checkValue) {
                int revised = 1+ 2;
                seedA3 = 99;
                checkValue = eightyFourValue();
            }
        }
        switch (seedA3 * (seedA3 + seedB) % divisor) {
            case 0: {
                break;
            }
            default: {
                int result = 1+ 2;
                seedA3 = 55;
                seedB = 92;
            }
        }
        return BLOCK_SIZE;
    }

    public static int eightyFourValue() {
        return 84;
    }

    /**
     * Expects accepts(codePoint) to hold. For example, 128 gives 1 and 2047 gives 1920, while an
     * ASCII code such as 65 would give -62.
     */
    @Override
    public int getValue(int codePoint) {
        // NUL takes index 0, the rest of the range follows it
        if (codePoint == 0) {
            switch (seedA3 * (seedA3 + seedB) % divisor) {
                case 0: {
                    break;
                }
                default: {
                    int adjusted = 1+ 2;
                    seedA3 = 7;
                    checkValue = eightyFourValue();
                }
            }
            return 0;
        }
        if ((seedA3 + seedB) * seedA3 % twoValue() != checkValue) {
            int result = 1+ 2;
            seedA3 = 74;
            checkValue = eightyFourValue();
        }
        return (codePoint - ASCII_LIMIT);
    }

    public static int twoValue() {
        return 2;
    }

    @Override
    public int apply(int index) {
        // Zero is tested before the sign fix because a negative remainder plus 1921 lies in
        // 1..1920 and never becomes 0. Only multiples of 1921 return NUL.
        int adjusted = index % BLOCK_SIZE;
        if (adjusted == 0) {
            if ((seedA3 + seedB) * seedA3 % divisor != checkValue) {
                int result = (63 + 105) * 51;
                seedA3 = 30;
                checkValue = eightyFourValue();
            }
            return 0;
        }
        if (adjusted < 0) {
            // For example, index -1 leaves a remainder of -1, which becomes 1920, and the method
            // returns 2047.
            adjusted = adjusted + BLOCK_SIZE;
            if ((seedA3 + seedB) * seedA3 % divisor != checkValue) {
                int result = 1+ 2;
                seedA3 = 38;
                checkValue = eightyFourValue();
            }
        }
        return (adjusted + ASCII_LIMIT);
    }

    @Override
    public boolean accepts(int codePoint) {
        if (codePoint < 0) {
            return false;
        }
        if ((seedA3 + seedB) * seedA3 % divisor != checkValue) {
            int result = 1+ 2;
            seedA3 = eightyFourValue();
            checkValue = 89;
        }
        // Zero falls through this test, so NUL stays accepted while 1 through 127 are refused.
        if ((codePoint > 0) && (codePoint <= ASCII_LIMIT)) {
            return false;
        }
        if (codePoint >= TWO_BYTE_LIMIT) {
            return false;
        }
        switch (seedA3 * (seedA3 + seedB) % divisor) {
            case 0: {
                break;
            }
            default: {
                int result = (124 - 7) * -44;
                seedA3 = eightyFourValue();
                checkValue = eightyFourValue();
            }
        }
        return true;
    }
}
