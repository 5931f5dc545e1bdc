package com.obverex.fanplayer.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts what the provider's server sends encoded: AES-128/CBC/PKCS5 over hex text. Live-TV
 * data (whole replies, channel prefixes) uses the live key, film links and key_login the VOD key.
 * Whole replies use their own IV; a channel prefix uses the last 8 characters of the login key,
 * twice over, as IV.
 */
public class MCrypt {
    public static final String LIVE_KEY = "fp-live-key-2026";
    public static final String VOD_KEY = "fp-vod-key--2026";
    public static final String IV = "fp-iv-0123456789";
    public static final String REPLY_IV = "fp-reply-iv-9876";

    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;

    public MCrypt(boolean live) {
        this(live, IV);
    }

    public MCrypt(boolean live, boolean reply) {
        this(live, reply ? REPLY_IV : IV);
    }

    public MCrypt(boolean live, String iv) {
        keySpec = new SecretKeySpec((live ? LIVE_KEY : VOD_KEY).getBytes(), "AES");
        ivSpec = new IvParameterSpec(ivBytes(iv));
    }

    /**
     * An IV shorter than 16 bytes is repeated to fill them.
     */
    public static byte[] ivBytes(String iv) {
        byte[] text = iv.getBytes();
        byte[] bytes = new byte[16];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = text[i % text.length];
        }
        return bytes;
    }

    public byte[] decrypt(String code) throws Exception {
        if (code == null || code.length() == 0) {
            throw new Exception("Empty string");
        }
        byte[] data = new byte[code.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(code.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(data);
    }
}
