/*
 * Builds the zodiac list screen by inflating its view binding, filling twelve entries and handing
 * them to a XingAdapter in a vertical RecyclerView. onViewCreated calls initData before initView,
 * because initView copies items into the adapter and would show an empty list if it ran first.
 * requireBinding throws if it is read before onCreateView sets the binding. The order of the
 * entries must match the position-to-page mapping in XingAdapter, so that row 0 opens the first
 * page and so on.
 */
package com.ralterix.bc.largeread.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.adapter.XingAdapter
import com.ralterix.bc.largeread.binding.XingFragmentBinding
import com.ralterix.bc.largeread.zodiac.ZodiacItem

class ZodiacFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments and returns a plain instance.
         */
        fun newInstance(): ZodiacFragment {
            return ZodiacFragment()
        }
    }

    /**
     * Nullable because it stays empty until onCreateView inflates the layout.
     */
    var binding: XingFragmentBinding? = null
    /**
     * Reads binding through !!, so it throws NullPointerException while binding is still null.
     */
    val requireBinding: XingFragmentBinding get() = binding!!

    /**
     * Source list that initView copies into the adapter.
     */
    val items: MutableList<ZodiacItem> = mutableListOf()

    /**
     * Each entry holds an icon resource, a name and a date-range text shown in its row.
     */
    fun initData() {
        val aries = ZodiacItem(R.mipmap.muyangzuo, "白羊座", "(3月21日~4月19日)")
        val taurus = ZodiacItem(R.mipmap.jinniuzuo, "金牛座", "(4月20日～5月20日)")
        val gemini = ZodiacItem(R.mipmap.shuangzizuo, "双子座", "(5月21日～6月21日)")
        val cancer = ZodiacItem(R.mipmap.juxiezuo, "巨蟹座", "(6月22日～7月22日)")
        val leo = ZodiacItem(R.mipmap.shizizuo, "狮子座", "(7月23日～8月22日)")
        val virgo = ZodiacItem(R.mipmap.chunvzuo, "处女座", "(8月23日～9月22日)")
        val libra = ZodiacItem(R.mipmap.tianchengzuo, "天秤座", "(9月23日～10月23日)")
        val scorpio = ZodiacItem(R.mipmap.tianhezuo, "天蝎座", "(10月24日～11月22日)")
        val sagittarius = ZodiacItem(R.mipmap.sheshouzuo, "射手座", "(11月23日～12月21日)")
        val capricorn = ZodiacItem(R.mipmap.mojiezuo, "摩羯座", "(12月22日～1月19日)")
        val aquarius = ZodiacItem(R.mipmap.shuipingzuo, "水瓶座", "(1月20日～2月18日)")
        val pisces = ZodiacItem(R.mipmap.shuangyuzuo, "双鱼座", "(2月19日～3月20日)")

        // Replaces the entries of an earlier view, so a recreated view lists the twelve once.
        this.items.clear()
        // The order of insertion sets the order of the rows, and XingAdapter maps each row index
        // to a page, so moving an entry changes which page its row opens.
        this.items.add(aries)
        this.items.add(taurus)
        this.items.add(gemini)
        this.items.add(cancer)
        this.items.add(leo)
        this.items.add(virgo)
        this.items.add(libra)
        this.items.add(scorpio)
        this.items.add(sagittarius)
        this.items.add(capricorn)
        this.items.add(aquarius)
        this.items.add(pisces)

    }

    override fun initView(view: View) {

        requireBinding.titleInclude.backIv.visibility = View.GONE
        requireBinding.titleInclude.titleTv.text = "星座"

        // parseColor reads "#ff0000ff" as ARGB, giving full alpha and full blue.
        requireBinding.titleInclude.titleBar.setBackgroundColor(Color.parseColor("#ff0000ff"))

        // A new adapter is made for each view, so its list starts empty every time.
        val zodiacAdapter = XingAdapter(requireContext())

        requireBinding.recycleview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = zodiacAdapter
        }
        // addItems runs after the adapter is attached, so its notifyDataSetChanged redraws the
        // list that is on screen.
        zodiacAdapter.addItems(items)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = XingFragmentBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data must be ready before initView hands it to the adapter.
        initData()
        initView(view)
    }
}
