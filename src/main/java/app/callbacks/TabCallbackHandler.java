package app.callbacks;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;

import app.adapter.TabsPagerAdapter;
import app.servicedetail.ServiceListFragment;
import app.ui.ExtendedTimeDialog;
import f6.g_2;
import k6.a_2;
import app.databinding.ServiceSearchBinding;

/**
 * One class serves three callback interfaces. Each method casts target to a different type, so an
 * instance only works for the callback that matches its target.
 */
public final class TabCallbackHandler implements com.google.android.material.tabs.c_2.b_2, ExtendedTimeDialog.OnTimeSelectedListener, p6.f_2 {
    public final Object target;

    public TabCallbackHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Casts target to g_2 and the argument to a_2; any other types throw ClassCastException.
     */
    @Override
    public final boolean apply(Object obj) {
        g_2 g_2Var = (g_2) this.target;
        return ((a_2) obj).enabled(g_2Var);
    }

    @Override
    public final void updateCaption(String caption, int filterValue, int iconResId) {
        ServiceListFragment serviceListFragment = (ServiceListFragment) this.target;
        int i = ServiceListFragment.REQUEST_CODE;
        r5.b_2.e("this$0", serviceListFragment);
        // filterValue is stored first, so a missing binding throws after the value has already
        // changed.
        serviceListFragment.filterValue = filterValue;
        ServiceSearchBinding serviceSearchBinding = serviceListFragment.binding;
        if (serviceSearchBinding != null) {
            serviceSearchBinding.filterText.setText(caption);
            ServiceSearchBinding serviceSearchBinding2 = serviceListFragment.binding;
            if (serviceSearchBinding2 != null) {
                serviceSearchBinding2.filterIcon.setImageResource(iconResId);
            } else {
                r5.b_2.h("binding");
                throw null;
            }
        } else {
            r5.b_2.h("binding");
            throw null;
        }
    }

    @Override
    public final void e(TabLayout.g_2 tab, int position) {
        SupportActivity supportActivity = (SupportActivity) this.target;
        boolean z = SupportActivity.isRunning;
        r5.b_2.e("this$0", supportActivity);
        TabsPagerAdapter tabsPagerAdapter = supportActivity.supportViewPagerAdapter;
        if (tabsPagerAdapter == null) {
            r5.b_2.h("supportViewPagerAdapter");
            throw null;
        }
        Context context = MyApplication.appContext;
        // Each tab view is built with the unread count read from preferences at the moment that
        // tab is set up.
        tab.a(tabsPagerAdapter.getTabView(position, 0, MyApplication.AppComponents.getPreferences().getUnreadCount()));
    }
}
