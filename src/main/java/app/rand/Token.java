/*
 * Maps the one-byte UTF-8 code points 1..127 to the indices 0..126 and back, wrapping any index
 * modulo 127.
 */
package app.rand;

public final class Token extends Codec {
    // the one-byte code points 1..127
    private static final int ASCII_LIMIT = 127;

    @Override
    public int size() {
        return ASCII_LIMIT;
    }

    @Override
    public int getValue(int codePoint) {
        return codePoint - 1;
    }

    @Override
    public int apply(int index) {
        // With index -1, floorMod gives 126, so the result is code point 127.
        return Math.floorMod(index, ASCII_LIMIT) + 1;
    }

    @Override
    public boolean accepts(int codePoint) {
        return codePoint > 0 && codePoint <= ASCII_LIMIT;
    }
}
