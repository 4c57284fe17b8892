/*
 * Runs the Encrypt and Decrypt commands through one ModuleSecurity. The tests check the round trip
 * and check that ciphertext differs from the plaintext and from a second encryption. They also
 * check that altered data, a wrong key or a bad key length each end in SecurityServiceException.
 */
package com.melbevan.otx.services.security.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.melbevan.otx.command.AbstractCommand;
import com.melbevan.otx.services.security.ModuleSecurity;
import com.melbevan.otx.services.security.exception.SecurityServiceException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CommandsTest {
	/**
	 * The key is 16 ASCII bytes, so it is a 128-bit AES key.
	 */
	private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
	private final ModuleSecurity security = new ModuleSecurity();

	private byte[] run(AbstractCommand command) throws Exception {
		return (byte[]) command.execute(security);
	}

	@Test
	void encryptThenDecryptGivesTheTextBack() throws Exception {
		for (String text : new String[] { "some text", "another, longer text: é ✓" }) {
			byte[] plain = text.getBytes(StandardCharsets.UTF_8);
			byte[] encrypted = run(new Encrypt(plain, KEY));
			assertFalse(Arrays.equals(plain, encrypted));
			// The two ciphertexts differ because ModuleSecurity draws a fresh random IV on each
			// call.
			assertFalse(Arrays.equals(encrypted, run(new Encrypt(plain, KEY))));
			assertArrayEquals(plain, run(new Decrypt(encrypted, KEY)));
		}
	}

	@Test
	void refusedKeysEndInSecurityServiceException() throws Exception {
		byte[] encrypted = run(new Encrypt("some text, long enough for two blocks".getBytes(StandardCharsets.UTF_8), KEY));
		byte[] altered = encrypted.clone();
		// This flips a bit of the IV, so the GCM tag check fails and ModuleSecurity returns an
		// empty array.
		altered[0] ^= 1;
		assertThrows(SecurityServiceException.class, () -> run(new Decrypt(altered, KEY)));
		byte[] otherKey = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
		assertThrows(SecurityServiceException.class, () -> run(new Decrypt(encrypted, otherKey)));
		byte[] shortKey = "12345".getBytes(StandardCharsets.UTF_8);
		// Five bytes is not a valid AES key length, so cipher.init refuses the key.
		assertThrows(SecurityServiceException.class, () -> run(new Encrypt(encrypted, shortKey)));
	}
}
