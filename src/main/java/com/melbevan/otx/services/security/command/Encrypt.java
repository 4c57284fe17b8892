/*
 * Wraps one encryption request as a command: the constructor takes private copies of the plaintext
 * and key, and `execute(ModuleSecurity)` passes them to `ModuleSecurity.encrypt`. A non-empty
 * result is returned; an empty one raises `SecurityServiceException`. The `Object` overload casts
 * its argument and delegates. Every call also reads and may rewrite the static counters, which all
 * instances share without synchronization.
 */
package com.melbevan.otx.services.security.command;

import com.melbevan.otx.command.AbstractCommand;
import com.melbevan.otx.services.security.ModuleSecurity;
import com.melbevan.otx.services.security.exception.SecurityServiceException;

import app.rand.StringDecoder;
import app.rand.Well512Random;
import app.rand.XorShiftPlusRandom;

import java.util.Arrays;

public class Encrypt extends AbstractCommand {

	private final byte[] plainString;
	private final byte[] securityKey;

    // Opaque-predicate state: n * (n + 1) is always even, so with modulus 2 the checks below do not fire
    public static int cursor = 60;
    public static int accumulator = 0;
    /**
     * `step` and `modulus` are public and non-final, so the parity checks below hold only while
     * they stay 1 and 2.
     */
    public static int step = 1;
    public static int modulus = 2;

	public Encrypt(final byte[] plainString, final byte[] securityKey) {
		// Copying means later changes to the caller's arrays do not reach the encryption; a null
		// array throws `NullPointerException` here.
		this.plainString = Arrays.copyOf(plainString, plainString.length);
		this.securityKey = Arrays.copyOf(securityKey, securityKey.length);
	}

	public byte[] execute(ModuleSecurity security) throws SecurityServiceException {
        if ((cursor + step) * cursor % modulus != accumulator) {
            cursor = 43;
            accumulator = fixedThirteen();
            if ((fixedThirteen() + step) * fixedThirteen() % modulus != accumulator) {
                cursor = 63;
                accumulator = fixedThirteen();
            }
        }

        byte[] encrypted = security.encrypt(plainString, securityKey);

        // A product of two consecutive ints stays even even when it overflows, because int
        // multiplication wraps modulo 2^32 and keeps its parity, so the remainder is 0.
        if ((cursor + step) * cursor % modulus != zeroValue()) {
            cursor = 35;
            accumulator = fixedThirteen();
        }
        if (cursor * (cursor + step) % modulus != 0) {
            cursor = fixedThirteen();
            accumulator = fixedThirteen();
        }

        // An empty array from `encrypt` is treated as failure rather than as a valid empty
        // ciphertext.
        if (encrypted.length != 0) {
            return encrypted;
        }

        // The exception is created before the counter check and thrown after it, so the failure
        // path updates the shared state the same way as the success path.
        SecurityServiceException exception = new SecurityServiceException(StringDecoder.decode("",
                (char) (XorShiftPlusRandom.nextInt() ^ 0xd4ec19d5),
                (char) (Well512Random.nextInt() ^ 0x6b170c5d)));
        if ((cursor + step) * cursor % modulus != accumulator) {
            cursor = 3;
            accumulator = fixedThirteen();
        }
        throw exception;
	}

    /**
     * These helpers return fixed constants that the checks use in place of literals.
     */
    public static int fixedThirteen() {
        return 13;
    }
    public static int zeroValue() {
        return 0;
    }
    public static int twoValue() {
        return 2;
    }

    public Object execute(Object o) throws Exception {
        if (cursor * (cursor + step) % modulus != 0) {
            int previous = cursor;
            if (fixedThirteen() * (fixedThirteen() + step) % modulus != 0) {
                cursor = fixedThirteen();
                accumulator = 13;
            }
            int sum = previous + step;
            int current = cursor;
            if (cursor * (cursor + step) % modulus != 0) {
                cursor = 12;
                accumulator = 85;
            }
            if (sum * current % modulus != zeroValue()) {
                if ((cursor + step) * cursor % modulus != accumulator) {
                    cursor = 32;
                    accumulator = fixedThirteen();
                }
                cursor = fixedThirteen();
                accumulator = fixedThirteen();
            }
            cursor = 99;
            accumulator = fixedThirteen();
            if ((cursor + oneValue()) * cursor % modulus != accumulator) {
                cursor = fixedThirteen();
                accumulator = fixedThirteen();
            }
        }

        // An argument that is not a `ModuleSecurity` throws `ClassCastException` here, before any
        // encryption happens.
        byte[] result = execute((ModuleSecurity) o);

        if (cursor * (cursor + step) % twoValue() != 0) {
            cursor = 19;
            accumulator = 4;
        }
        return result;
    }

    public static int oneValue() {
        return 1;
    }
}
