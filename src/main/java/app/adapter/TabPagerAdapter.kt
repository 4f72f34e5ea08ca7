package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {
    /**
     * Callers fill both lists and must keep them index-aligned. getCount counts only fragments, so a
     * shorter titles list makes getPageTitle throw IndexOutOfBoundsException.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    val titles: ArrayList<CharSequence> = java.util.ArrayList()
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
