/*
 * Turns a key and an encrypted byte array into a string by delegating to one StringCipher created
 * when the class loads; the other classes here call it for their string constants.
 */
package com.valmelor.base_api_plugin;

public final class StringDecoder {
    private static final stringcipher.engine.engine.engine.impl.StringCipher decoder = new stringcipher.engine.engine.engine.impl.StringCipher();

    public static String decode(byte[] key, byte[] encrypted) {
        return decoder.decode(key, encrypted);
    }

}
