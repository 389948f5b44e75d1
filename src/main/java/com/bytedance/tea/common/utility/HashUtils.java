/*
 * Turns a string into a lowercase hex digest, SHA-256 by default. digest hashes the string's bytes
 * and toHex renders each byte as two hex digits. Both return null instead of throwing when the
 * algorithm or formatting fails.
 */
package com.bytedance.tea.common.utility;

import java.security.MessageDigest;

public class HashUtils {
    public static String sha256(String toSign) {
        return digest(toSign, "SHA-256");
    }

    public static String digest(String in, String algorithm) {
        // The string is encoded with the platform default charset. A null input throws here,
        // outside the try.
        byte[] input = in.getBytes();
        try {
            // A null or empty algorithm name falls back to SHA-256.
            if (StringUtils.isEmpty(algorithm))
                algorithm = "SHA-256";
            MessageDigest mdTemp = MessageDigest.getInstance(algorithm);
            mdTemp.update(input);

            byte[] md = mdTemp.digest();
            return toHex(md);

        } catch (Exception e) {
        }
        // Any failure, such as an unknown algorithm name, gives null.
        return null;
    }

    public static String toHex(byte[] b) {
        if(b == null)
            return null;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte aB : b) {
                // Each byte becomes exactly two digits, so 0x0A gives "0a" and -1 gives "ff".
                sb.append(String.format("%02x", aB));
            }

            return sb.toString();
        } catch (Throwable e) {
        }

        return null;
    }
}
