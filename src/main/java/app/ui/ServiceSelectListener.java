package app.ui;

import app.adapter.LastAddressAdapter;

/**
 * Holds the screen, the item and the selection flag as they were at creation. None of them changes
 * afterwards.
 */
public final class ServiceSelectListener implements LastAddressAdapter.Host {
    public final ScreenCallback owner;
    public final ScreenCallback.AddressSelectListener item;
    public final boolean isSelected;

    public ServiceSelectListener(ScreenCallback owner, ScreenCallback.AddressSelectListener item, boolean isSelected) {
        this.owner = owner;
        this.item = item;
        this.isSelected = isSelected;
    }
}
