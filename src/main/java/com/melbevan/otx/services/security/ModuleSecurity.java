package com.melbevan.otx.services.security;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ModuleSecurity {

	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;
	private static final SecureRandom RANDOM = new SecureRandom();

	public byte[] encrypt(byte[] plainString, byte[] securityKey) {
		return run(Cipher.ENCRYPT_MODE, plainString, securityKey);
	}

	public byte[] decrypt(byte[] encryptedString, byte[] securityKey) {
		return run(Cipher.DECRYPT_MODE, encryptedString, securityKey);
	}

	// AES-GCM with a fresh random IV written in front of the ciphertext; the tag check refuses altered data.
	// An empty result tells the commands that the cipher refused the key or the data
	private static byte[] run(int mode, byte[] data, byte[] securityKey) {
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			SecretKeySpec key = new SecretKeySpec(securityKey, "AES");
			if (mode == Cipher.DECRYPT_MODE) {
				// The IV is read from the first 12 bytes. Shorter data throws
				// IllegalArgumentException, and altered data fails the tag check; both end in an
				// empty result.
				cipher.init(mode, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
				return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
			}
			byte[] iv = new byte[IV_LENGTH];
			// A new IV for every call, so two encryptions of the same text differ.
			RANDOM.nextBytes(iv);
			cipher.init(mode, key, new GCMParameterSpec(TAG_BITS, iv));
			// The zero-padded copy leaves room for ciphertext plus 16-byte tag, e.g. 12 + 9 + 16 =
			// 37 bytes for nine bytes of text.
			byte[] sealed = Arrays.copyOf(iv, IV_LENGTH + cipher.getOutputSize(data.length));
			cipher.doFinal(data, 0, data.length, sealed, IV_LENGTH);
			return sealed;
		} catch (GeneralSecurityException | IllegalArgumentException refused) {
			return new byte[0];
		}
	}
}
