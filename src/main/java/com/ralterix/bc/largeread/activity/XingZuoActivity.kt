/*
 * Shows the zodiac screen by placing a new ZodiacFragment in the containerFr view during onCreate.
 * showFragment first hides every fragment in the fragments list, then either shows the given
 * fragment if the list holds it or adds it if it is not yet attached.
 */
package com.ralterix.bc.largeread.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.XingzuoBinding
import com.ralterix.bc.largeread.fragment.ZodiacFragment

class XingZuoActivity : AppCompatActivity() {

    var binding: XingzuoBinding? = null

    fun requireBinding(): XingzuoBinding = binding!!

    var fragments = ArrayList<Fragment>()

    /**
     * A null fragment still hides everything in the list and commits an empty transaction.
     */
    private fun showFragment(fragment: Fragment?) {
        hideAllFragments()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment != null && fragments.contains(fragment)) {
            fragmentTransaction.show(fragment)
        } else if (fragment != null && !fragment.isAdded) {
            fragmentTransaction.add(R.id.containerFr, fragment)
        }
        // The commit runs synchronously and tolerates already-saved state, so the fragment is in
        // place when onCreate returns.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    private fun hideAllFragments() {
        if (fragments.size > 0) {
            for (fragment in fragments) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.hide(fragment)
                fragmentTransaction.commitNowAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XingzuoBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        showFragment(ZodiacFragment.newInstance())
    }
}
