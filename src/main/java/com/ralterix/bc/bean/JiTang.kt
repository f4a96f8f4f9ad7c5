/*
 * Immutable holder for a single piece of text.
 */
package com.ralterix.bc.bean

data class JiTang(val text: String)
