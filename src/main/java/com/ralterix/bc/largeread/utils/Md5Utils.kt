/*
 * Two unrelated helpers: a hex MD5 digest of text and a carrier-name lookup through
 * libphonenumber's carrier mapper.
 */
package com.ralterix.bc.largeread.utils

import android.content.Context
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import java.security.MessageDigest
import java.util.Locale

object Md5Utils {

    // MD5 of the UTF-8 bytes, as 32 lower-case hex digits
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) {
            // The mask turns a signed byte such as -112 into 144, printed as 90; without it,
            // negative bytes would print as eight hex digits.
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    // Carrier name (in Chinese) of a national number under the given country calling code
    fun getCarrierName(context: Context, phoneNumber: String, countryCode: Int): String {
        val numberProto = Phonenumber.PhoneNumber()
        numberProto.countryCode = countryCode
        // A number with non-digit characters makes toLong throw NumberFormatException.
        numberProto.nationalNumber = phoneNumber.toLong()
        return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(numberProto, Locale.CHINESE)
    }
}
