/*
 * Offers two unrelated string helpers. encode writes each character as "OI" followed by the
 * character code multiplied by the string's length. decrypt undoes AES-CBC with PKCS5 padding on
 * input shaped "ciphertext:iv", where both parts are Base64.
 */
package com.brimetro.bengali.calendar.panjika.support;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    private static String transformation = "AES/CBC/PKCS5PADDING";

    public static String encode(String rawString) {
        String s = "";
        int length = rawString.toCharArray().length;
        for (char next : rawString.toCharArray()) {
            // Example: "ab" has length 2, so 'a' (97) gives "OI194" and 'b' (98) gives "OI196",
            // producing "OI194OI196".
            s = s + "OI" + (next * length);
        }
        return s;
    }

    public static String decrypt(String password, String cipherString) {
        try {
            String[] split = cipherString.split(":");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(split[1], 0));
            SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance(transformation);
            // 2 is Cipher.DECRYPT_MODE. The password bytes must be 16, 24 or 32 long to form an
            // AES key, or init fails; any failure is rethrown as RuntimeException.
            instance.init(2, secretKeySpec, ivParameterSpec);
            return new String(instance.doFinal(Base64.decode(split[0], 0)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
