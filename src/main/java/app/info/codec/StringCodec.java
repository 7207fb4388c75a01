/*
 * Static helpers that convert an int to and from big-endian two's-complement bytes and wrap
 * Android's Base64 encoder and decoder. Two text methods pair Base64 with KeyedCodec.transform
 * under a fixed key. Strings convert through the platform default charset.
 */
package app.info.codec;

import android.util.Base64;

import com.soltavik.common.util.KeyedCodec;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;

public class StringCodec {
    protected Boolean cachedFlag;
    private ByteArrayInputStream byteInput;

    /**
     * Reads the bytes as a signed big-endian number and keeps its low 32 bits: {0x00, 0xFF} gives
     * 255, {0xFF} gives -1, and an empty array throws NumberFormatException.
     */
    public static int bytesToInt(byte[] bytes) {
        BigInteger bigInteger = new BigInteger(bytes);
        return bigInteger.intValue();
    }

    public static String transformText(String text) {
        return new String(Base64.decode(text.getBytes(), 0));
    }

    /**
     * Returns the shortest two's-complement form, so 255 becomes {0x00, 0xFF} and -1 becomes
     * {0xFF}; bytesToInt reverses it.
     */
    public static byte[] intToBytes(int value) {
        BigInteger bigInteger = BigInteger.valueOf(value);
        return bigInteger.toByteArray();
    }

    public static byte[] transformBytes(byte[] bytes, int version) {
        return Base64.decode(bytes, version);
    }

    public static String unwrapText(String text) {
        byte[] decoded = Base64.decode(text, 0);
        return KeyedCodec.transform(new String(decoded), "ncalc");
    }

    /**
     * Calls Base64.encode; transformBytes is the decode counterpart.
     */
    public static byte[] unwrapBytes(byte[] bytes, int version) {
        return Base64.encode(bytes, version);
    }

    private SequenceInputStream openStream() {
        return null;
    }

    /**
     * Runs unwrapText's steps in reverse order: transform first, then Base64 encode with flags 0.
     */
    public static String processText(String text) {
        String keyed = KeyedCodec.transform(text, "ncalc");
        byte[] keyedBytes = keyed.getBytes();
        return new String(Base64.encode(keyedBytes, 0));
    }

    private Boolean getFlagValue() {
        return null;
    }

    public NoSuchFieldError getLastError() {
        return null;
    }

    public ClassLoader getLoader() {
        return null;
    }
}
