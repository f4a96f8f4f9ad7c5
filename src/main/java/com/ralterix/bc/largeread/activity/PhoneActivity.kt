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
        val self = this

        requireBinding().includeTitle.backIcon.setOnClickListener {
            self.finish()
        }
        requireBinding().includeTitle.titleText.text = "手机号码查询"
        requireBinding().btn.setOnClickListener {
            // isEmpty treats both a null and a zero-length Editable as no input. Whitespace-only
            // text passes and reaches the parse below.
            if (TextUtils.isEmpty(requireBinding().editText.text)) {
                Toast.makeText(self, "请输入手机号", Toast.LENGTH_SHORT).show()
            } else {
                requireBinding().gushuText.text =
                    "归属地：${self.getAreaName(requireBinding().editText.text.toString())}"
                requireBinding().carrierText.text =
                    "运营商：${Md5Utils.getCarrierName(
                        self,
                        requireBinding().editText.text.toString(),
                        86
                    )}"
            }

        }
    }

    // Looks up the region of a mainland China (+86) number
    private fun getAreaName(phoneNumber: String): String {
        val geocoder = PhoneNumberOfflineGeocoder.getInstance()
        // Input must be all digits and fit in a Long. Anything else, like spaces, '+' or a leading
        // "86", throws NumberFormatException and ends the click.
        val phoneNum = phoneNumber.toLong()
        val numberProto = Phonenumber.PhoneNumber()
        // The country calling code is fixed to 86, so the input is read as a national number only.
        numberProto.countryCode = 86
        numberProto.nationalNumber = phoneNum
        // Locale.CHINESE picks the language of the returned region name.
        return geocoder.getDescriptionForNumber(numberProto, Locale.CHINESE)
    }
}
