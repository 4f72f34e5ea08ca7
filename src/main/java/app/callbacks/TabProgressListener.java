/*
 * Serves two unrelated owners through one class. As an m1.c_2, it updates a DialogHost's progress
 * bar and percentage label in a(). As a TabConfigurationStrategy, it gives each tab of a
 * SupportActivity a custom view. The constructor's owner must match whichever method is called,
 * since each method casts it to its own type.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.TabsPagerAdapter;
import app.databinding.DialogHostBinding;
import app.ui.DialogHost;

import ir.cybevik.operator.activity.SupportActivity;

public final class TabProgressListener implements TabLayoutMediator.TabConfigurationStrategy, m1.c_2 {

    public final Object owner;

    public TabProgressListener(Object owner) {
        this.owner = owner;
    }

    // download progress: shows the percentage on the indicator and the label
    @Override
    public final void a(m1.d_2 it) {

        // This cast fails with ClassCastException unless the owner given to the constructor was a
        // DialogHost.
        DialogHost this$0 = (DialogHost) owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogHostBinding obj = this$0.binding;
        if (obj != null) {

            long hundred = 100;
            long total = it.d;
            // The percentage is it.c * 100 / it.d in long arithmetic, cast to int. For example, c
            // = 30 and d = 120 gives 3000 / 120 = 25. Multiplying first keeps small ratios from
            // truncating to 0, and d must be non-zero or the division throws ArithmeticException.
            int percent = (int) (it.c * hundred / total);
            obj.progressBar.setProgress(percent);
            DialogHostBinding r2 = this$0.binding;
            if (r2 != null) {

                // The label repeats the same computation, so the example above reads "25 %".
                String r2_2 = (int) (it.c * hundred / total) + " %";
                r2.tvProgress.setText(r2_2);

            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


    // builds the custom view of each support tab
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SupportActivity this$0 = (SupportActivity) owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TabsPagerAdapter obj = this$0.supportViewPagerAdapter;
        if (obj != null) {

            // Each tab view is built from the adapter for its position, using the activity's new
            // and pending counts as read at the moment the tab is configured.
            tab.setCustomView(obj.createTabView(position, this$0.getNewMistakeCount(), this$0.getPendingMistakeCount()));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
    }
}
