/*
 * Hosts five SearchResultFragment pages in a ViewPager2 under a tab strip titled from tabTitles.
 * Each page is built once by the lazy fragments array, whose order pairs each tab with its
 * newInstance argument. onCreateView also reads a stored sort type and turns -1 into 0.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.NearbyFragmentBinding
import com.flyco.tablayout.setViewPager
import util.PrefUtils

class DiscoverTabsFragment : DiscoverTabsFragmentBase() {
    private lateinit var bindings: NearbyFragmentBinding
    private var sortType = 0
    private val tabTitles = arrayOf("Hot", "Nearby", "Verified", "Most active", "New")
    private val showsTitleBar get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        bindings = NearbyFragmentBinding.inflate(layoutInflater)
        sortType = PrefUtils.getInt(requireContext(), "shared_sort_type")
        if (sortType == -1) {
            sortType = 0
        }
        // createFragment hands back the cached instance from the lazy array, never a new one.
        bindings.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Keeps all five pages alive off screen, so switching tabs does not rebuild them.
        bindings.viewPager.offscreenPageLimit = fragments.size
        // attach the tab titles to the pager
        bindings.tabLayout.setViewPager(bindings.viewPager, tabTitles)
        return bindings.root
    }

    override fun observeData() {

    }

    override fun onFirstLoad() {
    }

    /**
     * Order must match tabTitles: index 1, titled Nearby, gets newInstance(4).
     */
    private val fragments: Array<Fragment> by lazy {
        arrayOf(
            SearchResultFragment.newInstance(5),
            SearchResultFragment.newInstance(4),
            SearchResultFragment.newInstance(6),
            SearchResultFragment.newInstance(1),
            SearchResultFragment.newInstance(2)
        )
    }

    /**
     * Always true, because showsTitleBar is a constant getter.
     */
    override fun isLoaded(): Boolean {
        return showsTitleBar
    }

    override fun getTitle(): String {
        return "首页2"
    }
}
