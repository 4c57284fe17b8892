package app.rand;

public final class StringDecoder {
    private static final Codec SUPPLEMENTARY = new SupplementaryPlaneRules();

    /**
     * Decodes each code point within its own codec, so it keeps its UTF-8 length class.
     * The shift starts at key and grows by step after each code point.
     */
    public static String decode(String encoded, char key, char step) {
        CharScanner scanner = new CharScanner(encoded);
        StringBuilder decoded = new StringBuilder();
        int shift = key;
        // Reads one char ahead so a high surrogate can be joined with the low surrogate after it.
        int next = scanner.hasRemaining() ? scanner.nextChar() : -1;
        while (next >= 0) {
            int codePoint = next;
            next = scanner.hasRemaining() ? scanner.nextChar() : -1;
            Codec codec = Codec.forFlags(codePoint);
            // Only a high surrogate followed by a low surrogate becomes one supplementary code
            // point; a lone surrogate keeps the codec of its own class.
            if (codePoint >= CharScanner.highSurrogateMin && codePoint < CharScanner.lowSurrogateMin
                    && next >= CharScanner.lowSurrogateStart && next < CharScanner.lowSurrogateEnd) {
                codePoint = Character.toCodePoint((char) codePoint, (char) next);
                codec = SUPPLEMENTARY;
                next = scanner.hasRemaining() ? scanner.nextChar() : -1;
            }
            decoded.appendCodePoint(codec.apply(codec.getValue(codePoint) - shift));
            // One step per code point, so a pair takes a single shift; key 1, step 2 gives shifts
            // 1, 3, 5.
            shift += step;
        }
        return decoded.toString();
    }
}
