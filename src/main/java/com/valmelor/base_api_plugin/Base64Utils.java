/*
 * Converts strings to and from Base64 text using Android's Base64 with NO_WRAP, so encoded output
 * carries no line breaks. Both the byte conversion and the String construction use a charset name
 * produced by StringDecoder.
 */
package com.valmelor.base_api_plugin;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public Base64Utils() {
    }

    public static String encodeBase64(String str) {
        String encodeStr = "";
        // Null input, or a charset name the platform does not support, yields the empty string
        // instead of an exception.
        if (str != null) {
            try {
                encodeStr = new String(Base64.encode(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})), Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return encodeStr;
    }

    public static String decodeBase64(String str) {
        String deCodeStr = "";
        if (str != null) {
            try {
                deCodeStr = new String(Base64.decode(str, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return deCodeStr;
    }
}
