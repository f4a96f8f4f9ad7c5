/*
 * Binds four rows through NbaAdapter and checks that each row's status text depends on the second
 * constructor field, codes "1" to "4". It also checks that one row's time, teams and scores reach
 * their TextViews.
 */
package com.ralterix.bc.adapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.ralterix.bc.bean.NBAInfoBean
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NbaAdapterTest {

    @Test
    fun rowsShowTeamsScoresAndStatusTextForCodes1To4() {
        // A plain Activity after setup() is only a themed context for inflating the rows, so no
        // screen layout is involved.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val games = arrayListOf(
            NBAInfoBean.NBAListInfo("09:00", "1", "", "湖人", "勇士", "0", "0"),
            NBAInfoBean.NBAListInfo("10:00", "2", "", "凯尔特人", "热火", "56", "60"),
            NBAInfoBean.NBAListInfo("11:00", "3", "", "雄鹿", "公牛", "110", "98"),
            NBAInfoBean.NBAListInfo("12:00", "4", "", "快船", "太阳", "-", "-"),
        )
        val adapter = NbaAdapter(activity, games)
        val parent = FrameLayout(activity)
        // Each index gets a fresh holder from onCreateViewHolder with view type 0, so no row shows
        // views bound for another, and the map keeps only each row's status text.
        val statuses = games.indices.map { i ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, i)
            // Only the third row, code "3" with scores 110 and 98, is checked field by field; the
            // other rows contribute just their status.
            if (i == 2) {
                val row = holder.itemView
                assertEquals("11:00", row.findViewById<TextView>(R.id.time_title).text.toString())
                assertEquals("雄鹿", row.findViewById<TextView>(R.id.item_team1).text.toString())
                assertEquals("公牛", row.findViewById<TextView>(R.id.item_team2).text.toString())
                assertEquals("110", row.findViewById<TextView>(R.id.item_team1_score).text.toString())
                assertEquals("98", row.findViewById<TextView>(R.id.item_team2_score).text.toString())
            }
            holder.itemView.findViewById<TextView>(R.id.item_match_status).text.toString()
        }
        // The list order follows codes "1" to "4", so a code mapped to the wrong text moves a
        // string out of place.
        assertEquals(listOf("未开赛", "进行中", "完赛", "延期"), statuses)
    }
}
