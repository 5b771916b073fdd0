/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the result as single-line
 * Base64 text. The key and IV strings are used as their UTF-8 bytes, so a 16-byte key selects
 * AES-128, and the IV must be exactly 16 bytes or init throws.
 */
package com.hr.laonianshejiao.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding encryption of request values, Base64 encoded. Key and IV are 16 characters.
 */
public class AesUtil {
    public static final String INTERFACEKEY = "YOUR_AES_KEY_016";
    public static final String INTERFACEIV = "YOUR_AES_IV_0016";

    public static String encrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // Padding always adds 1 to 16 bytes, so a 5-byte input becomes one 16-byte block and then
        // 24 Base64 characters.
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
