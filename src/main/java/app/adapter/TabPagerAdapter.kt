package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import androidx.fragment.app.z_2
import java.util.ArrayList

class TabPagerAdapter(fragmentManager: z_2) :
        e0_2(fragmentManager) {
    /**
     * Callers fill both lists and must keep them index-aligned. c counts only fragments, so a
     * shorter titles list makes d throw IndexOutOfBoundsException.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    val titles: ArrayList<CharSequence> = java.util.ArrayList()
    override fun c(): Int {
        return fragments.size
    }

    override fun d(position: Int): CharSequence? {
        return titles[position]
    }
}
