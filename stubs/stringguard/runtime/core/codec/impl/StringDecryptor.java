// Stand-in for the string-hiding runtime (stringguard...StringDecryptor) that ByteStringDecoder calls.
// The product's hidden strings are not decoded: every call returns an empty string.
package stringguard.runtime.core.codec.impl;

public class StringDecryptor {
    public String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
