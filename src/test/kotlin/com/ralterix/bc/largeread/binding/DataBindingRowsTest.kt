/*
 * Inflates each data-binding layout through DataBindingUtil and makes two checks per layout: the
 * generated class chosen is exactly the one in the map, and looking the binding up again from its
 * root view returns the same instance. The bare Activity only supplies a context and an inflater.
 * The FrameLayout parent supplies layout params, and the views are not attached to it because
 * attachToRoot is false.
 */
package com.ralterix.bc.largeread.binding

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralterix.bc.largeread.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingRowsTest {

    @Test
    fun eachDataBindingLayoutInflatesItsBindingAndIsFoundAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        // Keys are layout resources and values are the exact binding classes expected; the
        // equality check fails for a subclass or a sibling class.
        val layouts = mapOf(
            R.layout.activity_add_notes to ActivityAddNotesBindingImpl::class.java,
            R.layout.adapter_chengyu to AdapterChengyuBindingImpl::class.java,
            R.layout.adapter_currency_exchange to CurrencyExchangeBindingImpl::class.java,
            R.layout.adapter_driver to AdapterDriverBindingImpl::class.java,
            R.layout.item_nba_layout to MatchItemBinding::class.java,
        )
        for ((layout, bindingClass) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            assertEquals(bindingClass, binding.javaClass)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }
}
