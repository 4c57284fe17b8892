/*
 * Decrypts a byte array with a key through a ModuleSecurity and returns the plaintext, raising
 * SecurityServiceException when that result is empty. The generic execute(Object) casts its
 * argument and delegates to the typed execute. Both methods run arithmetic checks that only
 * reassign the public static counters, which every instance and thread shares.
 */
package com.melbevan.otx.services.security.command;

import com.melbevan.otx.command.AbstractCommand;
import com.melbevan.otx.services.security.ModuleSecurity;
import com.melbevan.otx.services.security.exception.SecurityServiceException;

import app.rand.StringDecoder;
import app.rand.XorShiftRandom;

import java.util.Arrays;

public class Decrypt extends AbstractCommand {
	private final byte[] encryptedString;
	private final byte[] securityKey;
	// Shared state counters, rewritten on every call
	public static int cursor = 94;
	public static int step = 1;
	public static int modulus = 2;
	public static int residue = 0;

	public Decrypt(byte[] encryptedString, byte[] securityKey) {
		// Copies both inputs so later changes to the caller's arrays cannot alter what is
		// decrypted; a null array fails here with NullPointerException.
		this.encryptedString = Arrays.copyOf(encryptedString, encryptedString.length);
		this.securityKey = Arrays.copyOf(securityKey, securityKey.length);
	}

	public byte[] execute(ModuleSecurity security) throws SecurityServiceException {
		try {
			// With the starting values, (51 + 1) * 51 = 2652 and 2652 % 2 = 0 equals residue 0, so
			// this branch is skipped.
			if ((constantFiftyOne() + step) * constantFiftyOne() % modulus != residue) {
				cursor = 60;
				residue = constantFiftyOne();
				if (cursor * (cursor + step) % modulus != 0) {
					cursor = constantFiftyOne();
					residue = constantFiftyOne();
				}
			}
			byte[] decrypted = security.decrypt(encryptedString, securityKey);
			// An empty array is treated as a failure rather than a valid plaintext.
			if (decrypted.length == 0) {
				SecurityServiceException emptyResult = new SecurityServiceException(StringDecoder.decode("",
						(char) (XorShiftRandom.nextInt() ^ 0x453138aa),
						(char) (XorShiftRandom.nextInt() ^ 0x4531384f)));
				if (cursor * (cursor + step) % modulus != 0) {
					cursor = 33;
					step = 54;
					if (cursor * (cursor + step) % constantTwo() != 0) {
						cursor = 7;
						residue = 58;
					}
					if ((cursor + step) * cursor % modulus != residue) {
						cursor = 84;
						residue = constantFiftyOne();
					}
				}
				throw emptyResult;
			}
			// With cursor 94, (94 + 1) * 94 = 8930 is even, so nothing is reassigned while modulus
			// stays 2.
			if ((cursor + constantOne()) * cursor % modulus != residue) {
				cursor = constantFiftyOne();
				residue = constantFiftyOne();
				if (cursor * (cursor + step) % modulus != 0) {
					cursor = 26;
					residue = 39;
				}
			}
			return decrypted;
		} catch (Throwable thrown) {
			// Any failure, checked or not, is passed on unchanged
			throw sneakyThrow(thrown);
		}
	}

	public static int constantFiftyOne() { return 51; }
	public static int constantTwo() { return 2; }
	public static int constantOne() { return 1; }

	@Override
	public Object execute(Object o) throws Exception {
		// cursor * (cursor + 1) is a product of consecutive integers and so always even, making
		// this false while step is 1 and modulus is 2.
		if (cursor * (cursor + step) % modulus != 0) {
			cursor = constantFiftyOne();
			residue = constantFiftyOne();
		}
		if ((cursor + step) * cursor % modulus != residue) {
			int reset = constantFiftyOne();
			if ((cursor + step) * cursor % modulus != residue) {
				cursor = constantFiftyOne();
				residue = 83;
			}
			cursor = reset;
			if ((cursor + step) * cursor % modulus != residue) {
				cursor = 95;
				residue = constantFiftyOne();
			}
			residue = 89;
			if ((cursor + step) * cursor % modulus != residue) {
				cursor = 31;
				residue = 2;
			}
		}
		if (cursor * (cursor + step) % modulus != 0) {
			cursor = 50;
			residue = 54;
		}
		// A null argument passes the cast and fails inside decrypt; any other non-ModuleSecurity
		// argument throws ClassCastException.
		return execute((ModuleSecurity) o);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
