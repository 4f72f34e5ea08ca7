package app.callbacks;

import com.google.android.material.tabs.TabLayout;

import app.adapter.SupportViewPagerAdapter;
import app.databinding.DialogHostBinding;
import app.ui.DialogHost;

import ir.cybevik.operator.activity.SupportActivity;

public final class TabProgressListener implements com.google.android.material.tabs.c_2.b_2, m1.c_2 {

    public final Object owner;

    public TabProgressListener(Object owner) {
        this.owner = owner;
    }

    // download progress: shows the percentage on the indicator and the label
    @Override
    public final void a(m1.d_2 it) {

        DialogHost this$0 = (DialogHost) owner;
        r5.b_2.e("this$0", this$0);
        DialogHostBinding obj = this$0.binding;
        if (obj != null) {

            // Example: c = 250 and d = 1000 give 25 on the bar and "25 %" on the label.
            long hundred = 100;
            long total = it.d;
            // The math is done in long before the cast. A d of 0 throws ArithmeticException.
            int percent = (int) (it.c * hundred / total);
            obj.progressBar.setProgress(percent);
            DialogHostBinding r2 = this$0.binding;
            if (r2 != null) {

                String r2_2 = (int) (it.c * hundred / total) + " %";
                r2.tvProgress.setText(r2_2);

            }
            else {
                r5.b_2.h("binding");
                throw null;
            }
        }
        else {
            r5.b_2.h("binding");
            throw null;
        }
    }


    // builds the custom view of each support tab
    @Override
    public final void e(TabLayout.g_2 tab, int position) {
        SupportActivity this$0 = (SupportActivity) owner;
        r5.b_2.e("this$0", this$0);
        SupportViewPagerAdapter obj = this$0.supportViewPagerAdapter;
        if (obj != null) {

            // A null adapter ends in a NullPointerException through "throw null", so tab views can
            // only be built once the adapter is set.
            tab.a(obj.createTabView(position, this$0.tabTitles, this$0.tabIcons));
        }
        else {
            r5.b_2.h("supportViewPagerAdapter");
            throw null;
        }
    }
}
