// Stand-in: the served FlycoTabLayout (io.github.h07000223:flycoTabLayout 3.0.0) binds its tabs
// only to a ViewPager, while the screens page with a ViewPager2. This binds them through a hidden
// ViewPager that mirrors the ViewPager2's pages.
package com.flyco.tablayout

import android.view.ViewGroup
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
// The mirror is kept under an id of the app's resources.
import com.quatavex.hookupapp.fling.R

/**
 * Shows one tab per page of [viewPager] with [titles]: a tab click turns the pager, and paging
 * moves the selected tab. Calling it again with new titles keeps the same binding.
 */
fun SlidingTabLayout.setViewPager(viewPager: ViewPager2, titles: Array<String>) {
    val tabs = this
    val mirror = getTag(R.id.views_tab_mirror) as ViewPager? ?: run {
        ViewPager(context).apply {
            // The mirror is never attached, so it builds no pages; it only holds the page count
            // and the current page.
            adapter = object : PagerAdapter() {
                override fun getCount(): Int = viewPager.adapter?.itemCount ?: 0
                override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any = position
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (viewPager.currentItem != position) viewPager.currentItem = position
                }
            })
            val mirror = this
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    tabs.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    if (mirror.currentItem != position) mirror.currentItem = position
                }
            })
            tabs.setTag(R.id.views_tab_mirror, this)
        }
    }
    mirror.adapter?.notifyDataSetChanged()
    if (mirror.currentItem != viewPager.currentItem) mirror.currentItem = viewPager.currentItem
    setViewPager(mirror, titles)
}
