/*
 * Fills the about screen when it is created: a fixed title, a back icon that finishes the
 * activity, and the version name read from the package manager.
 */
package com.ralterix.bc

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.bc.largeread.R

/** About screen: app name and version. */
class AboutToolActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tool)
        findViewById<TextView>(R.id.title_tv).text = "关于我们"
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        // Flags 0 asks only for basic package info; if versionName is null, the string template
        // shows the word null after the prefix.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.about_version_tv).text = "版本 $version"
    }
}
