package com.tools.ads;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad-config protocol's encryption: AES-GCM under the SHA-256 of a password, the random IV
 * before the cipher text, all as Base64. A wrong password fails to decrypt.
 */
public final class AdSecurityUtil {
    private static final int IV_LENGTH = 12;

    private static Cipher cipher(int mode, String password, byte[] iv) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    public static String encrypt(String text, String password) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(text.getBytes("UTF-8"));
        byte[] message = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, message, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, message, IV_LENGTH, sealed.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String password) throws Exception {
        byte[] message = Base64.decode(text, Base64.NO_WRAP);
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(message, 0, iv, 0, IV_LENGTH);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, password, iv).doFinal(message, IV_LENGTH, message.length - IV_LENGTH);
        return new String(plain, "UTF-8");
    }

    /**
     * An answer of the ad-config server: its password is the answer's key with the device id.
     */
    public static String decrypt(String text, long key, String deviceId) throws Exception {
        return decrypt(text, key + deviceId);
    }
}
