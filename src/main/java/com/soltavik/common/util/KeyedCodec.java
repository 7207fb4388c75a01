package com.soltavik.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Keyed text transform for stored values: transform flips the low bits of each character by a mask
 * taken from the key and the position, so applying it twice gives the text back; encode and decode
 * wrap it in Base64 for storage.
 */
public class KeyedCodec {

    public static String transform(String text, String key) {
        if (key.isEmpty()) return text;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= (key.charAt(i % key.length()) + i) % 32;
        }
        return new String(chars);
    }

    public static String encode(String text, String key) {
        return Base64.encodeToString(transform(text, key).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text, String key) {
        return transform(new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8), key);
    }
}
