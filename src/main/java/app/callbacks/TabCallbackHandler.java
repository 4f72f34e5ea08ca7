/*
 * Serves three unrelated callback interfaces from one class, and each callback casts the single
 * stored target to a different type. An instance therefore works only for the interface that
 * matches its target. A CoreConfiguration target serves plugin filtering through invoke, a
 * ServiceListFragment serves time filter selection, and a SupportActivity serves tab setup.
 * Calling the wrong method throws ClassCastException.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;

import app.adapter.TabsPagerAdapter;
import app.servicedetail.ServiceListFragment;
import app.ui.ExtendedTimeDialog;
import kotlin.jvm.functions.Function1;
import org.acra.config.CoreConfiguration;
import org.acra.plugins.Plugin;
import app.databinding.ServiceSearchBinding;

public final class TabCallbackHandler implements TabLayoutMediator.TabConfigurationStrategy, ExtendedTimeDialog.OnTimeSelectedListener, Function1<Object, Boolean> {
    /**
     * Object shared by all three callbacks, fixed at construction.
     */
    public final Object target;

    public TabCallbackHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Casts target to CoreConfiguration and the argument to Plugin; any other types throw ClassCastException.
     */
    @Override
    public final Boolean invoke(Object obj) {
        CoreConfiguration config = (CoreConfiguration) this.target;
        return ((Plugin) obj).enabled(config);
    }

    @Override
    public final void onTimeSelected(String caption, int filterValue, int iconResId) {
        ServiceListFragment serviceListFragment = (ServiceListFragment) this.target;
        Intrinsics.checkNotNullParameter(serviceListFragment, "this$0");
        // filterValue is stored before the binding is checked, so it changes even when a null
        // binding then throws; the caption and icon are updated only when binding is set.
        serviceListFragment.filterValue = filterValue;
        ServiceSearchBinding serviceSearchBinding = serviceListFragment.binding;
        if (serviceSearchBinding != null) {
            serviceSearchBinding.filterText.setText(caption);
            ServiceSearchBinding serviceSearchBinding2 = serviceListFragment.binding;
            if (serviceSearchBinding2 != null) {
                serviceSearchBinding2.filterIcon.setImageResource(iconResId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SupportActivity supportActivity = (SupportActivity) this.target;
        Intrinsics.checkNotNullParameter(supportActivity, "this$0");
        TabsPagerAdapter tabsPagerAdapter = supportActivity.supportViewPagerAdapter;
        // The pager adapter must be set before the mediator configures tabs; otherwise this throws
        // UninitializedPropertyAccessException.
        if (tabsPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        Context context = MyApplication.appContext;
        // Each tab view is built with the pending-mistake count read from preferences at the moment that
        // tab is set up.
        tab.setCustomView(tabsPagerAdapter.createTabView(position, 0, MyApplication.AppComponents.getPreferences().getPendingMistakeCount()));
    }
}
