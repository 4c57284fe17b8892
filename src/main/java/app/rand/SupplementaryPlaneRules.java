/*
 * Maps between the code points 65536 through 0x10FFFF and indexes 0 through 1048575. getValue
 * subtracts 65536. apply reduces any int modulo 2^20, lifting negatives into range, then adds
 * 65536. accepts admits exactly the span apply can produce. The guard blocks only update the
 * public static fields and leave every returned value unchanged.
 */
package app.rand;

public final class SupplementaryPlaneRules extends Codec {
    private static final int SUPPLEMENTARY_BASE = 1 << 16;
    /**
     * Equals 65536 + 1048576, that is SUPPLEMENTARY_BASE + BLOCK_SIZE, so the accepted span holds
     * exactly BLOCK_SIZE code points.
     */
    private static final int CODE_POINT_LIMIT = 0x110000;
    private static final int BLOCK_SIZE = 1 << 20;
    // state for the guard checks below
    public static int seedA2 = 63;
    public static int seedB = 1;
    public static int divisor = 2;
    public static int checkValue = 0;

    @Override
    public int size() {
        return BLOCK_SIZE;
    }

    /**
     * For accepted input the result lies in 0..1048575; for example, 0x10FFFF gives 1048575. Code
     * points below 65536 yield negative values.
     */
    @Override
    public int getValue(int codePoint) {
        // offset of the code point within the supplementary planes
        switch (seedA2 * (seedA2 + seedB) % divisor) {
            case 0: {
                break;
            }
            default: {
                int block = (34 - 20) * -2;
                seedA2 = 13;
                seedB = fourValue();
            }
        }
        if ((4 * (4+1) % 2) != 0) {
            if ((seedA2 + seedB) * seedA2 % divisor != checkValue) {
                int output = (79 + 115) * 30;
                seedA2 = fourValue();
                checkValue = 19;
            }
        }
        return (codePoint - SUPPLEMENTARY_BASE);
    }

    public static int fourValue() {
        return 4;
    }

    @Override
    public int apply(int index) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up by BLOCK_SIZE.
        // For example, -1 becomes 1048575 and the method returns 1114111.
        int reduced = index % BLOCK_SIZE;
        if (reduced < 0) {
            reduced = reduced + BLOCK_SIZE;
            switch (seedA2 * (seedA2 + seedB) % divisor) {
                case 0: {
                    break;
                }
                default: {
                    if ((seedA2 + oneValue()) * seedA2 % divisor != checkValue) {
                        int sum = (94 + 79) * 123;
                        seedA2 = fourValue();
                        checkValue = 53;
                    }
                    int magnitude = 1 + 2;
                    seedA2 = fourValue();
                    checkValue = 42;
                }
            }
        }
        return (reduced + SUPPLEMENTARY_BASE);
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * True only for 65536 <= codePoint < 0x110000. The lower bound is tested first.
     */
    @Override
    public boolean accepts(int codePoint) {
        if (codePoint < SUPPLEMENTARY_BASE) {
            return false;
        }
        if (codePoint >= CODE_POINT_LIMIT) {
            return false;
        }
        if ((seedA2 + seedB) * seedA2 % divisor != checkValue) {
            switch (seedA2 * (seedA2 + seedB) % divisor) {
                case 0: {
                    break;
                }
                default: {
                    int difference = (-63 + 85) * -35;
                    seedA2 = 49;
                    checkValue = fourValue();
                }
            }
            int sum = (-46 - 107) * 79;
            seedA2 = fourValue();
            checkValue = 58;
        }
        return true;
    }
}
