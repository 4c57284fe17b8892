package com.melbevan.otx.services.security;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ModuleSecurity {

	public byte[] encrypt(byte[] plainString, byte[] securityKey) {
		return run(Cipher.ENCRYPT_MODE, plainString, securityKey);
	}

	public byte[] decrypt(byte[] encryptedString, byte[] securityKey) {
		return run(Cipher.DECRYPT_MODE, encryptedString, securityKey);
	}

	// An empty result tells the commands that the cipher refused the key or the data
	private static byte[] run(int mode, byte[] data, byte[] securityKey) {
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(mode, new SecretKeySpec(securityKey, "AES"));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException | IllegalArgumentException refused) {
			return new byte[0];
		}
	}
}
