package helper;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/* Encrypts card fields with the gateway's RSA public key before they leave the device. */
public class RsaHelper {

    /* The key as the gateway sends it: a PEM public key, or the same Base64 text without its header lines. */
    public static PublicKey loadPublicKey(String key) throws GeneralSecurityException, IOException {
        StringBuilder base64 = new StringBuilder();
        BufferedReader reader = new BufferedReader(new StringReader(key));
        String line;
        while ((line = reader.readLine()) != null) {
            if (!line.startsWith("-----")) {
                base64.append(line.trim());
            }
        }
        byte[] der = Base64.decode(base64.toString(), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public byte[] RSAEncrypt(String plain, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(plain.getBytes(java.nio.charset.Charset.forName("UTF-8")));
    }
}
