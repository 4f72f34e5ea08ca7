/*
 * Supplies a ViewPager2 with two fragment pages and builds the custom view for each tab. Page 0 is
 * a FirstTabFragment and page 1 a SecondTabFragment. createTabView gives tab 0 the new-complaints
 * count as its badge and every other index the under-service count, showing the badge only when
 * that count is non-zero.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.view.ViewUtils
import app.mivonix.FirstTabFragment
import app.mivonix.SecondTabFragment
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R

class TabsPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle
    ) {

    override fun getItemCount(): Int {
        return 2 // Number of tabs
    }

    override fun createFragment(position: Int): Fragment {
        // The initial value covers positions outside 0 and 1, which fall back to a
        // FirstTabFragment.
        var fragment: Fragment = FirstTabFragment()
        when (position) {
            0 -> fragment = FirstTabFragment()
            1 -> fragment = SecondTabFragment()
        }
        return fragment
    }


    @SuppressLint("ResourceType", "SetTextI18n")
    fun createTabView(
        tabIndex: Int,
        newComplaintsCount: Int,
        underServiceCount: Int
    ): View {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
        val tabView = LayoutInflater.from(MyApplication.getActivity())
            .inflate(R.layout.item_tab_support, null)
        // Both lookups use !!, so a layout lacking either view throws NullPointerException.
        val txtTabTitle = tabView.findViewById<TextView>(R.id.txtTabTitle)!!
        val txtBadgeCount = tabView.findViewById<TextView>(R.id.txtBadgeCount)!!
        // The badge starts hidden, and each branch then shows it only for a non-zero count: a
        // count of 3 shows "3", while 0 keeps it gone.
        txtBadgeCount.visibility = View.GONE
        ViewUtils.applyRtl(tabView)
        when (tabIndex) {
            0 -> {
                txtTabTitle.text = "جدید"
                if (newComplaintsCount == 0) {
                    txtBadgeCount.visibility = View.GONE
                } else {
                    txtBadgeCount.visibility = View.VISIBLE
                    txtBadgeCount.text = "$newComplaintsCount"
                }
            }

            else -> {
                txtTabTitle.text = "درحال بررسی"
                if (underServiceCount == 0) {
                    txtBadgeCount.visibility = View.GONE
                } else {
                    txtBadgeCount.visibility = View.VISIBLE
                    txtBadgeCount.text = "$underServiceCount"
                }
            }
        }
        return tabView
    }

}
