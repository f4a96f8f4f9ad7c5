/*
 * Holds one date and week with a list of game rows, where scores and start times stay as strings.
 */
package com.ralterix.bc.bean

data class NBAInfoBean(val date: String, val week: String, val list: ArrayList<NBAListInfo>) {

    data class NBAListInfo(
        val time_start: String, val status: String, val status_text: String, val team1: String,
        val team2: String, val team1_score: String, val team2_score: String
    )

}
