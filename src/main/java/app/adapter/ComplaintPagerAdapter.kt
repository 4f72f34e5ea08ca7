package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.complaint.NewComplaintFragment
import app.complaint.PendingComplaintFragment
import app.util.Formatter

/**
 * The two complaint tabs: new complaints and complaints under review.
 */
class ComplaintPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) NewComplaintFragment() else PendingComplaintFragment()

    /** The tab's label with its count, e.g. "جدید (۳)". */
    fun getTabTitle(position: Int, newCount: Int, pendingCount: Int): String =
        Formatter.format(if (position == 0) "جدید ($newCount)" else "درحال بررسی ($pendingCount)")
}
