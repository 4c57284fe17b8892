package app.rand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringDecoderTest {

    @Test
    void decodesEachCodePointWithinItsClass() {
        // shifts 1, 3, 5, 7, 9, 11: one-byte wrap, NUL, three-byte wrap, surrogate pair, lone surrogate, 'l'
        String encoded = "\u0001\u0082\u0804\uD800\uDC09\uD801l";
        assertEquals("\u007f\u0000\uffff\uD800\uDC02\uD7F8a", StringDecoder.decode(encoded, (char) 1, (char) 2));
    }

    @Test
    void forFlagsGivesACodecThatAcceptsTheCharAtEachClassEdge() {
        for (int c : new int[] { 0, 1, 127, 128, 2047, 2048, 0xFFFF }) {
            assertTrue(Codec.forFlags(c).accepts(c), "char " + c);
        }
    }

    @Test
    void generatorsGiveTheSameSeedOnASecondCall() {
        assertEquals(XorShiftRandom.nextInt(), XorShiftRandom.nextInt());
        assertEquals(XorShiftPlusRandom.nextInt(), XorShiftPlusRandom.nextInt());
        assertEquals(Well512Random.nextInt(), Well512Random.nextInt());
        assertEquals(SplitMixRandom.nextInt(), SplitMixRandom.nextInt());
    }
}
