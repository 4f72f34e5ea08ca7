/*
 * Turns a tap on an address list row into a selection: the row position indexes the captured items
 * list, the AddressModel there is passed to item.select, and the owner is closed.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import ir.cybevik.operator.activity.ServiceRegisterActivity;

import java.util.ArrayList;

import app.model.AddressModel;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ScreenCallback owner;
    public final ScreenCallback.Item item;
    public final ArrayList items;

    public ItemClickListener(ScreenCallback owner, ServiceRegisterActivity.AddressCallback item, ArrayList items) {
        this.owner = owner;
        this.item = item;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        ScreenCallback it = this.owner;
        // Position i is used directly, so items must hold AddressModel objects in the same order
        // as the rows; another element type fails this cast.
        AddressModel address = (AddressModel) items.get(i);
        item.select(address);
        it.close();
    }
}
