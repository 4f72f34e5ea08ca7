package io.sentry.util;

import app.servicedetail.DriverInfoFragment;
import app.ui.SearchFilterDialog;

/** The search option picked in the driver screen's filter popup: the field DriverInfoFragment searches by. */
public final class DriverFilterCallback implements SearchFilterDialog.OptionListener {
    public final DriverInfoFragment fragment;

    public DriverFilterCallback(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(int option) {
        fragment.searchType = option;
    }
}
