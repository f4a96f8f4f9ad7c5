/*
 * Immutable record of an integer icon, a name and a time text.
 */
package com.ralterix.bc.largeread.zodiac

data class ZodiacItem(
    val icon: Int = 0,
    val name: String,
    val time: String
) {
    override fun toString(): String = "XingZuo(icon=$icon, name=$name, time=$time)"
}
