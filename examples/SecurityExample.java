/*
 * Encrypts the first argument with the second as the key through the Encrypt command and prints
 * the result in Base64. It then decrypts that result through Decrypt and prints the recovered
 * text.
 */
import com.melbevan.otx.command.AbstractCommand;
import com.melbevan.otx.services.security.ModuleSecurity;
import com.melbevan.otx.services.security.command.Decrypt;
import com.melbevan.otx.services.security.command.Encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

// Does the OTX framework's part: hands the security module to each command's execute(Object).
public class SecurityExample {
	public static void main(String[] args) throws Exception {
		byte[] text = args[0].getBytes(StandardCharsets.UTF_8);
		byte[] key = args[1].getBytes(StandardCharsets.UTF_8);
		ModuleSecurity security = new ModuleSecurity();
		AbstractCommand encrypt = new Encrypt(text, key);
		// The cast relies on execute returning a byte array.
		byte[] encrypted = (byte[]) encrypt.execute(security);
		// The sealed bytes are arbitrary binary, so Base64 makes them printable.
		System.out.println(Base64.getEncoder().encodeToString(encrypted));
		AbstractCommand decrypt = new Decrypt(encrypted, key);
		byte[] decrypted = (byte[]) decrypt.execute(security);
		System.out.println(new String(decrypted, StandardCharsets.UTF_8));
	}
}
