package com.ralterix.bc.largeread.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import com.ralterix.bc.largeread.binding.PhoneBinding
import com.ralterix.bc.largeread.utils.Md5Utils
import java.util.Locale

class PhoneActivity : BaseActivity() {

    var binding: PhoneBinding? = null

    fun requireBinding(): PhoneBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        requireBinding().includeTitle.backIcon.setOnClickListener {
            finish()
        }
        requireBinding().includeTitle.titleText.text = "手机号码查询"
        requireBinding().btn.setOnClickListener {
            // Empty text, or text that is not a whole number (spaces, letters, too many digits),
            // counts as no input, so the parses below only see numbers that fit in a Long.
            if (TextUtils.isEmpty(requireBinding().editText.text) || requireBinding().editText.text.toString().toLongOrNull() == null) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            } else {
                requireBinding().gushuText.text =
                    "归属地：${getAreaName(requireBinding().editText.text.toString())}"
                requireBinding().carrierText.text =
                    "运营商：${Md5Utils.getCarrierName(
                        this,
                        requireBinding().editText.text.toString(),
                        86
                    )}"
            }

        }
    }

    // Looks up the region of a mainland China (+86) number
    private fun getAreaName(phoneNumber: String): String {
        val geocoder = PhoneNumberOfflineGeocoder.getInstance()
        // The click handler only passes text that parses as a Long. A leading "86" is read as part of
        // the national number.
        val phoneNum = phoneNumber.toLong()
        val numberProto = Phonenumber.PhoneNumber()
        // The country calling code is fixed to 86, so the input is read as a national number only.
        numberProto.countryCode = 86
        numberProto.nationalNumber = phoneNum
        // Locale.CHINESE picks the language of the returned region name.
        return geocoder.getDescriptionForNumber(numberProto, Locale.CHINESE)
    }
}
