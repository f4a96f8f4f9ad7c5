/*
 * Holds parsed exchange-rate data as read-only values; each field defaults to an empty list or an
 * empty string until it is filled.
 */
package com.ralterix.bc.bean

/**
 * Exchange rates as cached under "hui:json" or bundled in hui.json: {"exchange": [ ... ]}.
 * Prices are kept as the strings the bank publishes.
 */
class CurrExchangeBean {
    /**
     * Private, and exposed only through getExchange, so callers can read the list but not replace
     * it.
     */
    private val exchange: List<ExchangeBean> = emptyList()

    fun getExchange(): List<ExchangeBean> = exchange

    class ExchangeBean {
        val name: String = ""
        val fBuyPri: String = ""
        val mBuyPri: String = ""
        val fSellPri: String = ""
        val mSellPri: String = ""
        val bankConversionPri: String = ""
        val date: String = ""
        val time: String = ""
    }
}
