/*
 * Backs a dialog list of saved addresses, one row per AddressModel with address text, station
 * code, a credit icon and an archive icon. The adapter holds the list, callback and host that
 * AddressSyncTask uses when a row's archive icon is confirmed. Binding errors are caught and
 * reported rather than thrown.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.ViewUtils;

import app.model.AddressModel;
import app.push.ErrorReporter;
import app.ui.ServiceSelectListener;

import io.sentry.Sentry;

import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;

public final class LastAddressAdapter extends BaseAdapter {
    /**
     * One callback instance is shared by every archive request sent from this adapter's rows.
     */
    public final AddressRequestCallback requestCallback = new AddressRequestCallback();
    /**
     * Stored as given rather than copied, so removals made by AddressSyncTask also show in the
     * caller's list.
     */
    public final ArrayList<AddressModel> addresses;
    public final boolean hideCreditIcon;
    public final Host host;
    public final LayoutInflater inflater;

    public LastAddressAdapter(ArrayList addresses, Activity activity, boolean hideCreditIcon, ServiceSelectListener host) {
        this.addresses = addresses;
        this.hideCreditIcon = hideCreditIcon;
        // AddressSyncTask casts host back to ServiceSelectListener, which the constructor
        // parameter type guarantees.
        this.host = host;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return addresses.size();
    }

    @Override
    public final Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids shift after a removal.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        try {
            var addressModel = addresses.get(i);
            if (view == null) {
                view = inflater.inflate(R.layout.item_address_dialog, null);
                ViewUtils.prepare(view);
            }
            TextView txtAddress = view.findViewById(R.id.txtAddress);
            TextView txtStation = view.findViewById(R.id.txtStation);
            ImageView imgArchive = view.findViewById(R.id.imgArchive);
            ImageView imgIsCredit = view.findViewById(R.id.imgIsCredit);
            // INVISIBLE keeps the icon's space, so rows line up whether the icon shows or not. It
            // is shown only for isCredit == 1.
            if (hideCreditIcon) {
                imgIsCredit.setVisibility(View.INVISIBLE);
            } else {
                if (addressModel.isCredit == 1) {
                    imgIsCredit.setVisibility(View.VISIBLE);
                } else {
                    imgIsCredit.setVisibility(View.INVISIBLE);
                }
            }
            txtAddress.setText(addressModel.address);
            txtStation.setText("" + addressModel.stationCode);
            // A fresh listener captures i on every bind, so after notifyDataSetChanged each row's
            // icon points at its new position.
            imgArchive.setOnClickListener(new AddressDeleteClickListener(this, i));
        } catch (Exception e) {
            // If binding fails the view is returned as far as it got, which is null when inflation
            // itself threw.
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "LastAddressAdapter class, getView method");
        }
        return view;
    }

    public interface Host {
    }
}
