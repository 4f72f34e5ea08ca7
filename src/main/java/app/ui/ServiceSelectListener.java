/*
 * Carries a ScreenCallback, an address callback and an isSelected flag for a
 * LastAddressAdapter.Host and declares no methods of its own. The constructor takes a
 * ServiceRegisterActivity.AddressCallback, which must be assignable to ScreenCallback.Item.
 */
package app.ui;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import app.adapter.LastAddressAdapter;

public final class ServiceSelectListener implements LastAddressAdapter.Host {
    public final ScreenCallback owner;
    public final ScreenCallback.Item item;
    public final boolean isSelected;

    public ServiceSelectListener(ScreenCallback owner, ServiceRegisterActivity.AddressCallback item, boolean isSelected) {
        this.owner = owner;
        this.item = item;
        this.isSelected = isSelected;
    }
}
