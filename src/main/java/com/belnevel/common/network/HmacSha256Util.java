/*
 * Computes an HMAC-SHA256 over the UTF-8 bytes of a string and writes the 32-byte digest as 64
 * lowercase hex characters, using either the class's built-in key or a key from the caller. Both
 * sign overloads call hmac256, and each returns null after logging when anything throws.
 */
package com.belnevel.common.network;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha256Util {
  private static final String secretKey = "YOUR_SECRET_KEY";
  private static final Charset UTF8 = StandardCharsets.UTF_8;
  private static final char[] hexCode ="0123456789ABCDEF".toCharArray();

  public static byte[] hmac256(byte[] key, String msg) throws Exception {
    Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
    SecretKeySpec secret_key = new SecretKeySpec(key, sha256_HMAC.getAlgorithm());
    sha256_HMAC.init(secret_key);
    return sha256_HMAC.doFinal(msg.getBytes(UTF8));
  }

  public static String  sign(String data){
    try {
      byte[] bytesKey = secretKey.getBytes();
      byte[] bytes = hmac256(bytesKey, data);
      final StringBuilder hexDigest = new StringBuilder(bytes.length * 2);
      for (final byte b : bytes) {
        // The 0xF mask is needed because >> sign-extends: byte 0xAF is -81, -81 >> 4 is -6, and -6
        // & 0xF is 10, so this byte gives hexCode[10] and hexCode[15], which is "af" after
        // lowercasing.
        hexDigest.append(hexCode[(b >> 4) & 0xF]).append(hexCode[b & 0xF]);
      }
      return hexDigest.toString().toLowerCase();
    } catch (Exception e) {
      Log.e("签名错误",e.toString());
    }
    return null;
  }

  /**
   * Works like sign(data) except the key bytes come from key; a null key or null data throws
   * inside the try and gives null.
   */
  public static String sign(String data, String key){
    try {
      byte[] bytesKey = key.getBytes();
      byte[] bytes = hmac256(bytesKey, data);
      final StringBuilder hexDigest = new StringBuilder(bytes.length * 2);
      for (final byte b : bytes) {
        hexDigest.append(hexCode[(b >> 4) & 0xF]).append(hexCode[b & 0xF]);
      }

      return hexDigest.toString().toLowerCase();
    } catch (Exception e) {
      Log.e("签名错误",e.toString());
    }
    return null;
  }
}
