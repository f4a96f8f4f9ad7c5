/*
 * Hosts a single MyFragment in R.id.container. onCreate builds it and hands it to showFragment,
 * which first hides every fragment in the fragments list, then shows the given fragment if the
 * list holds it, or adds it if it is not yet attached.
 */
package com.ralterix.bc.largeread.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.binding.MyBinding
import com.ralterix.bc.largeread.fragment.MyFragment
import java.util.ArrayList

class MyActivity: AppCompatActivity() {
    var _binding: MyBinding? = null
    val binding: MyBinding
        get() = checkNotNull(_binding)

    var fragments = ArrayList<Fragment>()

    private fun showFragment(fragment: Fragment?) {
        hideAllFragments()
        val transaction = supportFragmentManager.beginTransaction()
        // In onCreate the list is empty, so the new MyFragment fails the contains test and, not
        // being added yet, takes the add branch.
        if (fragment != null && fragments.contains(fragment)) {
            transaction.show(fragment)
        } else if (fragment != null && !fragment.isAdded) {
            transaction.add(R.id.container, fragment)
        }
        // Commits synchronously and does not throw if the activity state was already saved.
        transaction.commitNowAllowingStateLoss()
    }

    private fun hideAllFragments() {
        if (fragments.size > 0) {
            for (fragment in fragments) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(fragment)
                transaction.commitNowAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = MyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = MyFragment.newInstance()
        showFragment(fragment)
    }
}
