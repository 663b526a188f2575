/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, with ciphertext carried as Base64.
 * encrypt and decrypt each rebuild the key through getSecretKey and the IV from the first 16 bytes
 * of the app signature string, so decrypt reverses encrypt when both see the same signature.
 */
package com.torrino.zhuanzhuan.utils;

import android.annotation.SuppressLint;

import com.leibown.base.utils.SignatureUtils;
import com.leibown.base.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("NewApi")
public class AES256Encryption {


    public static final String AES_CIPHER_ALGORITHM = "AES/CBC/PKCS5PADDING";
    public static final String AES_KEY_ALGORITHM = "AES";
    public static final int IV_LENGTH = 16;
    public static final int KEY_SIZE = 256;

    public static String decrypt(String encryptedText) throws Exception {
        String signature = SignatureUtils.getSignature(Utils.getContext());
        SecretKeySpec secretKey = getSecretKey(signature);
        // IvParameterSpec throws IllegalArgumentException if the signature's UTF-8 form is shorter
        // than 16 bytes.
        IvParameterSpec iv = new IvParameterSpec(signature.getBytes(StandardCharsets.UTF_8), 0, IV_LENGTH);

        // Malformed Base64 throws IllegalArgumentException, and a wrong key or padding makes
        // doFinal throw.
        byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText);
        Cipher cipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
    public static String encrypt(String plainText) throws Exception {
        String signature = SignatureUtils.getSignature(Utils.getContext());
        SecretKeySpec secretKey = getSecretKey(signature);
        IvParameterSpec iv = new IvParameterSpec(signature.getBytes(StandardCharsets.UTF_8), 0, IV_LENGTH);
        Cipher cipher = Cipher.getInstance(AES_CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // PKCS5 padding rounds the ciphertext up to a multiple of 16 bytes, so a 5-byte plaintext
        // becomes 16 bytes before encoding.
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }
    /**
     * Uses at most the first 32 signature bytes as a 256-bit key: a 40-byte signature loses bytes
     * 32 to 39, while a 20-byte one leaves key bytes 20 to 31 as zero.
     */
    public static SecretKeySpec getSecretKey(String signature) {
        // 获取签名的字节数组
        byte[] keyBytes = new byte[KEY_SIZE / 8];
        byte[] signatureBytes = signature.getBytes(StandardCharsets.UTF_8);

        // 将签名的字节数组复制到密钥的字节数组中
        System.arraycopy(signatureBytes, 0, keyBytes, 0, Math.min(signatureBytes.length, keyBytes.length));

        // 使用AES算法生成密钥
        return new SecretKeySpec(keyBytes, AES_KEY_ALGORITHM);
    }




}
