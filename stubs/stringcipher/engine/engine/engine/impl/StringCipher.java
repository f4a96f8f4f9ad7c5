// Stand-in for the string-hiding runtime (stringcipher...StringCipher) that StringDecoder calls.
// The product's hidden strings are not decoded: every call returns an empty string.
package stringcipher.engine.engine.engine.impl;

public class StringCipher {
    public String decode(byte[] key, byte[] data) {
        return "";
    }
}
