package callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ir.cybevik.operator.activity.SupportActivity

/**
 * Builds SupportActivity's two tab views with the counts it holds: new mistakes on the first tab, pending ones on
 * the second.
 */
class NewMistakeTabStrategy(private val activity: SupportActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = activity.supportViewPagerAdapter.createTabView(
            position,
            activity.newMistakeCount,
            activity.pendingMistakeCount
        )
    }
}
