/*
 * Holds two fixed strings and returns them unchanged from instance getters, so every instance
 * yields the same values and nothing here derives or caches them.
 */
package com.welnedor.android.common;

/**
 * The key and IV that the media service's encrypted replies use. The AES key is the lower-case MD5
 * hex of getAESKey(); the IV is getAESIv() as it is (16 bytes).
 */
public final class ConfigKeystore {

    private static final String AES_KEY = "converto-media-service";
    private static final String AES_IV = "converto-aes-iv0";

    public String getAESKey() {
        return AES_KEY;
    }

    public String getAESIv() {
        return AES_IV;
    }
}
