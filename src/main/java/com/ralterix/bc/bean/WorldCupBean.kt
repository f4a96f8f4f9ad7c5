/*
 * A schedule day's date and week strings together with the matches listed under them, each match
 * being a flat record of plain string fields.
 */
package com.ralterix.bc.bean

import java.util.ArrayList

data class WorldCupBean(
    val schedule_date_format: String,
    val schedule_week: String,
    val list: ArrayList<WorldCupMatch>
) {
    data class WorldCupMatch(
        val date_time: String,
        val group_name: String,
        val match_type_des: String,
        val match_des: String,
        val host_team_name: String,
        val guest_team_name: String,
        val host_team_id: String,
        val guest_team_id: String,
        val host_team_logo_url: String,
        val guest_team_logo_url: String
    )

}
