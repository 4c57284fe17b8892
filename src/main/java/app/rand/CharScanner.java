/*
 * Walks a string one UTF-16 code unit at a time: a caller checks hasRemaining before each
 * nextChar, which returns the unit at the current position and then advances it. Each instance
 * keeps its own position, but the phase fields are static and shared by every scanner. Both
 * methods read and rewrite those fields, while the values they return depend only on the source
 * string and position.
 */
package app.rand;

public final class CharScanner {
    public static final int highSurrogateMin = Character.MIN_HIGH_SURROGATE;
    public static final int lowSurrogateMin = Character.MIN_LOW_SURROGATE;
    public static final int lowSurrogateStart = lowSurrogateMin;
    /**
     * Low surrogates run from 0xDC00 up to, but not including, 0xDC00 + 0x400 = 0xE000, so this is
     * an exclusive bound.
     */
    public static final int lowSurrogateEnd = lowSurrogateStart + 0x400;

    private final String source;
    private final int length;
    private int position;

    public static int phaseA = 1;
    public static int phaseB = 92;
    public static int phaseModulus = 2;

    public CharScanner(String source) {
        this.source = source;
        // Length is taken once, so source must be non-null or this line throws
        // NullPointerException.
        this.length = source.length();
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    public static int fiftySix() {
        return 56;
    }

    public int nextChar() {
        int step = fiftySix();
        switch ((step * (step + phaseA)) % two()) {
            case 0:
                break;
            default: {
                int temp = 1 + 2;
                phaseA = 94;
                break;
            }
        }
        // Throws StringIndexOutOfBoundsException once position reaches length, so hasRemaining
        // must be checked first; a surrogate pair comes back as two separate units over two calls.
        char value = source.charAt(position);
        int current = phaseB;
        switch ((current * (current + phaseA)) % two()) {
            case 0:
                break;
            default: {
                int temp = 1 + 2;
                phaseB = fiftySix();
                phaseA = fiftySix();
                break;
            }
        }
        position++;
        return value;
    }

    public boolean hasRemaining() {
        int previousPhaseB = phaseB;
        int current = phaseB;
        switch ((current * (current + phaseA)) % phaseModulus) {
            case 0:
                break;
            default: {
                int temp = 1 + 2;
                phaseB = fiftySix();
                phaseA = 98;
                break;
            }
        }
        if (((previousPhaseB + phaseA) * phaseB) % phaseModulus != zero()) {
            int temp = (16 + 38) * 28;
            phaseB = fiftySix();
            phaseA = fiftySix();
        }
        // True while at least one unit is left; an empty source gives false on the first call.
        return position < length;
    }
}
