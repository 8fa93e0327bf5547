/*
 * Produces MD5 digests as 32 upper-case hex characters, plus a variant that hashes the data
 * followed by a salt.
 */
package com.pelreren.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex MD5 of the UTF-8 bytes; null gives "".
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each byte gives two characters, high nibble first. The mask undoes sign
                // extension: byte 0xA7 (-89) shifts to -6, masks to 10, and so gives "A7".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 of the data with the salt appended.
     */
    public static String encryptMD5ToString(String data, String salt) {
        if (data == null && salt == null) return "";
        // A null part counts as empty, so ("abc", null) hashes "abc".
        return encryptMD5ToString((data == null ? "" : data) + (salt == null ? "" : salt));
    }
}
