/*
 * Archives one saved address and rebuilds the stored recent-address list from the entries that
 * remain. It sends the archive request, removes the entry locally, writes the rest as a JSON array
 * into the host's item, then refreshes the adapter.
 */
package app.adapter;

import app.config2.Endpoints;
import app.ui.ServiceSelectListener;

import app.network.RequestBuilder;

import io.sentry.Sentry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressSyncTask implements Runnable {
    public final LastAddressAdapter adapter;
    public final int position;

    public AddressSyncTask(LastAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        var addresses = adapter.addresses;
        var address = addresses.get(position);
        // The endpoint follows the adapter's hideCreditIcon flag, the same flag that hides the
        // credit icon in every row.
        var url = adapter.hideCreditIcon ? Endpoints.ARCHIVE_ADDRESS_WITHOUT_CREDIT : Endpoints.ARCHIVE_ADDRESS;
        var requestBuilder = RequestBuilder.create(url);
        requestBuilder.addParam("addressId", address.addressId);
        requestBuilder.callback = adapter.requestCallback;
        requestBuilder.send();
        // The entry is removed in this same call with no check of the request's result, so the
        // list and the saved JSON drop it either way.
        addresses.remove(position);
        var listener = (ServiceSelectListener) adapter.host;
        listener.owner.getClass();
        var jsonArray = new JSONArray();
        for (var i = 0; i < addresses.size(); ++i) {
            try {
                var jsonObject = new JSONObject();
                // isSelected only picks the id key, destinationAddressId or orginAddressId; the
                // other three keys are written the same in both cases.
                if (listener.isSelected) {
                    jsonObject.put("destinationAddressId", addresses.get(i).addressId);
                } else {
                    jsonObject.put("orginAddressId", addresses.get(i).addressId);
                }
                jsonObject.put("address", addresses.get(i).address);
                jsonObject.put("stationId", addresses.get(i).stationId);
                jsonObject.put("stationCode", addresses.get(i).stationCode);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A failed put skips just that entry; the array is still saved with the others.
                e.printStackTrace();
                Sentry.captureException(e);
            }
        }
        var lastAddressString = jsonArray.toString();
        listener.item.setValue(lastAddressString);
        adapter.notifyDataSetChanged();
    }
}
