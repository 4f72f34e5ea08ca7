/*
 * Supplies tab captions when a TabLayoutMediator binds tabs: each tab's text comes from the
 * owner's ComplaintPagerAdapter, given the tab position and the owner's current new and pending
 * complaint counts.
 */
package app.complaint;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.ComplaintPagerAdapter;

public final class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final ComplaintTabsFragment owner;

    public TabTextConfigurator(ComplaintTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ComplaintTabsFragment first = this.owner;
        CharSequence text = null;
        Intrinsics.checkNotNullParameter(first, "this$0");
        // complaintAdapter is a late-initialised property, so if it has not been set yet the
        // Kotlin runtime throws instead of leaving the tab blank.
        ComplaintPagerAdapter adapter = first.complaintAdapter;
        if (adapter != null) {
            text = adapter.getTabTitle(position, first.newComplaintCount, first.pendingComplaintCount);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("complaintAdapter");
            throw null;
        }
        tab.setText(text);
    }
}
