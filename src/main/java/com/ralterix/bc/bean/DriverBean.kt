/*
 * A result list of question records, each carrying an answer, four items, an explanation and a
 * url.
 */
package com.ralterix.bc.bean

data class DriverBean(val result: List<Driver>) {
    data class Driver(val question: String, val answer: String, val item1: String, val item2: String, val item3: String, val item4: String, val explains: String, val url: String)
}
