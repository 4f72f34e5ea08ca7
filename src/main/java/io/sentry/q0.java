package io.sentry;

import app.servicedetail.DriverInfoFragment;
import app.servicedetail.ServiceListFragment;
import app.ui.ExtendedTimeDialog;
import app.ui.SearchFilterDialog;

/**
 * The choices of the search screens' popups: a search option picks the field ServiceListFragment searches by,
 * a time range sets how many days back DriverInfoFragment's trip search goes.
 */
public final class q0 implements SearchFilterDialog.OptionListener, ExtendedTimeDialog.OnTimeSelectedListener {
    public final Object target;

    public q0(Object target) {
        this.target = target;
    }

    @Override
    public final void onOptionSelected(int option) {
        ((ServiceListFragment) target).setSearchType(option);
    }

    @Override
    public final void onTimeSelected(String caption, int days, int iconResId) {
        ((DriverInfoFragment) target).setFewDays(days);
    }
}
