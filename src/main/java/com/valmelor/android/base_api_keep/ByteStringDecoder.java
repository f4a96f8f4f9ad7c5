package com.valmelor.android.base_api_keep;

import stringguard.runtime.core.codec.impl.StringDecryptor;

public final class ByteStringDecoder {
    private static final StringDecryptor decoder = new StringDecryptor();

    // Turns a string stored as two byte arrays back into text.
    public static String decode(byte[] arrA, byte[] arrB) {
        return decoder.decrypt(arrA, arrB);
    }
}
