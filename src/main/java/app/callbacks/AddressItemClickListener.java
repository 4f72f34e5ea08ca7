/*
 * Handles a pick from an address autocomplete list in ServiceRegisterActivity and writes it into
 * one of four slots on the activity: origin, or the first, second or third destination. The
 * listener chooses the slot with isOriginField first and then with addressType. For that slot it
 * stores the address text and length, resets the edit count, and puts the text into the view. It
 * then searches the activity's full origin or destination list for entries with the same text and
 * copies their station code and address id. The station code ends up in the station EditText. All
 * three destination slots search the same destinationAddresses list.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.adapter.AddressAdapter;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import app.model.AddressesModel;

import java.util.ArrayList;

// Copies the picked address, with its station code and id, into the activity's origin or destination fields.
public final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Receives every value this listener writes; its lists are read at click time, not when the
     * listener is built.
     */
    public final ServiceRegisterActivity activity;
    /**
     * Its addresses list is indexed by the clicked position, so it has to match the rows the
     * dropdown shows.
     */
    public final AddressAdapter addressAdapter;
    /**
     * When true, the origin slot is filled and addressType is ignored.
     */
    public final boolean isOriginField;
    public final AutoCompleteTextView autoCompleteView;
    public final EditText stationEdit;
    /**
     * Used only for destinations: 1 fills the first, 2 the second and 3 the third; any other value
     * makes a destination click do nothing.
     */
    public final int addressType;

    public AddressItemClickListener(boolean isOriginField, ServiceRegisterActivity activity,
                                     AddressAdapter addressArrayAdapter, AutoCompleteTextView autoCompleteTextView,
                                     EditText stationEdt, int type) {
        this.isOriginField = isOriginField;
        this.activity = activity;
        this.addressAdapter = addressArrayAdapter;
        this.autoCompleteView = autoCompleteTextView;
        this.stationEdit = stationEdt;
        this.addressType = type;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        boolean isRunning = ServiceRegisterActivity.isRunning;
        ServiceRegisterActivity activity = this.activity;
        // Each check fails fast with an exception if the listener was built with a null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AddressAdapter addressArrayAdapter = this.addressAdapter;
        Intrinsics.checkNotNullParameter(addressArrayAdapter, "$addressArrayAdapter");
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteView;
        Intrinsics.checkNotNullParameter(autoCompleteTextView, "$autoCompleteTextView");
        EditText stationEdt = this.stationEdit;
        Intrinsics.checkNotNullParameter(stationEdt, "$stationEdt");
        // The search starts at index 0. Only one branch runs per click, so only one search uses
        // this counter.
        int index = 0;
        if (this.isOriginField) {
            // The position is only valid in the adapter's list. The station code and id come from
            // the activity's own list, matched by address text in the loop below.
            String address = addressArrayAdapter.addresses.get(position).address;
            Intrinsics.checkNotNullExpressionValue(address, "addressArrayAdapter.getA…ss(position).getAddress()");
            activity.originAddress = address;
            // The new text length is stored and the edit counter is reset to 0 for this selection.
            activity.originAddressLength = address.length();
            activity.originEditCount = 0;
            autoCompleteTextView.setText(activity.originAddress);
            ArrayList<AddressesModel> addresses = activity.originAddresses;
            // A null list means the origins were never loaded; the click then throws an
            // uninitialized-property error naming originAddresses.
            if (addresses != null) {
                int size = addresses.size();
                // The loop never breaks, so if several entries share the text, the last one wins.
                // With entries A (code 5), B (code 7), A (code 9), picking A leaves code "9" and
                // the third entry's id.
                while (index < size) {
                    ArrayList<AddressesModel> addressesForMatch = activity.originAddresses;
                    if (addressesForMatch != null) {
                        // The comparison is on exact address text, through a null-aware equality
                        // check.
                        if (Intrinsics.areEqual(addressesForMatch.get(index).address, activity.originAddress)) {
                            ArrayList<AddressesModel> addressesForStation = activity.originAddresses;
                            if (addressesForStation != null) {
                                // The station code is stored as text through String.valueOf.
                                activity.originStationCode = String.valueOf(addressesForStation.get(index).stationCode);
                                ArrayList<AddressesModel> addressesForId = activity.originAddresses;
                                if (addressesForId != null) {
                                    activity.originAddressId = addressesForId.get(index).addressId;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("originAddresses");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("originAddresses");
                                throw null;
                            }
                        }
                        index++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("originAddresses");
                        throw null;
                    }
                }
                // If nothing matched, the station field shows whatever code this slot held before,
                // because the field is never cleared here.
                stationEdt.setText(activity.originStationCode);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("originAddresses");
            throw null;
        }
        int type = this.addressType;
        // Type 1 skips both tests and runs the first-destination block at the end, type 2 runs the
        // middle block, and type 3 runs the innermost block.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    String address = addressArrayAdapter.addresses.get(position).address;
                    Intrinsics.checkNotNullExpressionValue(address, "addressArrayAdapter.getA…ss(position).getAddress()");
                    // The third-destination slot gets the same steps as the origin: text, length,
                    // edit count reset and view text.
                    activity.thirdDestinationAddress = address;
                    activity.thirdDestinationAddressLength = address.length();
                    activity.thirdDestinationEditCount = 0;
                    autoCompleteTextView.setText(activity.thirdDestinationAddress);
                    ArrayList<AddressesModel> addresses = activity.destinationAddresses;
                    // A null destination list throws an uninitialized-property error naming
                    // destinationAddresses.
                    if (addresses != null) {
                        int size = addresses.size();
                        while (index < size) {
                            ArrayList<AddressesModel> addressesForMatch = activity.destinationAddresses;
                            if (addressesForMatch != null) {
                                // Compares against the text just stored, so the matching entry is
                                // found by text and not by position.
                                if (Intrinsics.areEqual(addressesForMatch.get(index).address, activity.thirdDestinationAddress)) {
                                    ArrayList<AddressesModel> addressesForStation = activity.destinationAddresses;
                                    if (addressesForStation != null) {
                                        activity.thirdDestinationStationCode = String.valueOf(addressesForStation.get(index).stationCode);
                                        ArrayList<AddressesModel> addressesForId = activity.destinationAddresses;
                                        if (addressesForId != null) {
                                            activity.thirdDestinationAddressId = addressesForId.get(index).addressId;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                                        throw null;
                                    }
                                }
                                index++;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                                throw null;
                            }
                        }
                        // Shows the matched code, or the slot's earlier code if no entry matched.
                        stationEdt.setText(activity.thirdDestinationStationCode);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                    throw null;
                }
                // Reached when type is not 1, 2 or 3 and this is not the origin field; nothing on
                // the activity changes.
                return;
            }
            String address = addressArrayAdapter.addresses.get(position).address;
            Intrinsics.checkNotNullExpressionValue(address, "addressArrayAdapter.getA…ss(position).getAddress()");
            // Fills the second-destination slot.
            activity.secondDestinationAddress = address;
            activity.secondDestinationAddressLength = address.length();
            activity.secondDestinationEditCount = 0;
            autoCompleteTextView.setText(activity.secondDestinationAddress);
            ArrayList<AddressesModel> addresses = activity.destinationAddresses;
            if (addresses != null) {
                int size = addresses.size();
                // A full scan with no break, so the last matching entry decides the code and id,
                // as for the origin.
                while (index < size) {
                    ArrayList<AddressesModel> addressesForMatch = activity.destinationAddresses;
                    if (addressesForMatch != null) {
                        if (Intrinsics.areEqual(addressesForMatch.get(index).address, activity.secondDestinationAddress)) {
                            ArrayList<AddressesModel> addressesForStation = activity.destinationAddresses;
                            if (addressesForStation != null) {
                                activity.secondDestinationStationCode = String.valueOf(addressesForStation.get(index).stationCode);
                                ArrayList<AddressesModel> addressesForId = activity.destinationAddresses;
                                if (addressesForId != null) {
                                    activity.secondDestinationAddressId = addressesForId.get(index).addressId;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                                throw null;
                            }
                        }
                        index++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                        throw null;
                    }
                }
                // The station field gets the second destination's code.
                stationEdt.setText(activity.secondDestinationStationCode);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
            throw null;
        }
        String address = addressArrayAdapter.addresses.get(position).address;
        Intrinsics.checkNotNullExpressionValue(address, "addressArrayAdapter.getA…ss(position).getAddress()");
        // Fills the first-destination slot (type 1).
        activity.firstDestinationAddress = address;
        activity.firstDestinationAddressLength = address.length();
        activity.firstDestinationEditCount = 0;
        autoCompleteTextView.setText(activity.firstDestinationAddress);
        ArrayList<AddressesModel> addresses = activity.destinationAddresses;
        if (addresses != null) {
            int size = addresses.size();
            // Same last-match-wins scan over destinationAddresses.
            while (index < size) {
                ArrayList<AddressesModel> addressesForMatch = activity.destinationAddresses;
                if (addressesForMatch != null) {
                    if (Intrinsics.areEqual(addressesForMatch.get(index).address, activity.firstDestinationAddress)) {
                        ArrayList<AddressesModel> addressesForStation = activity.destinationAddresses;
                        if (addressesForStation != null) {
                            activity.firstDestinationStationCode = String.valueOf(addressesForStation.get(index).stationCode);
                            ArrayList<AddressesModel> addressesForId = activity.destinationAddresses;
                            if (addressesForId != null) {
                                activity.firstDestinationAddressId = addressesForId.get(index).addressId;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                            throw null;
                        }
                    }
                    index++;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
                    throw null;
                }
            }
            // The station field gets the first destination's code.
            stationEdt.setText(activity.firstDestinationStationCode);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("destinationAddresses");
        throw null;
    }
}
