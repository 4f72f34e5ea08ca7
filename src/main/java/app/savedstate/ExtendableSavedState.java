/*
 * Carries a map of string keys to Bundles through a Parcel alongside the parent saved state.
 * writeToParcel writes the parent state, then the entry count, the keys and the bundles. The
 * Parcel constructor reads them back in that order and rebuilds the map, so the two must change
 * together. CREATOR builds instances, passing a null class loader when none is supplied.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    /**
     * The ClassLoaderCreator form lets the platform pass a loader for the parent state; the plain
     * createFromParcel passes null instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final Object createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count is read before either array is allocated, and both arrays are sized from it,
        // so key i pairs with bundle i; a count of 0 yields an empty map.
        int length = source.readInt();
        String[] stateKeys = new String[length];
        source.readStringArray(stateKeys);
        Bundle[] stateValues = new Bundle[length];
        source.readTypedArray(stateValues, Bundle.CREATOR);
        states = new SimpleArrayMap<>(length);
        for (int i = 0; i < length; i++) {
            states.put(stateKeys[i], stateValues[i]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The super state is written first, followed by the keys and bundles.
        dest.writeParcelable(getSuperState(), flags);
        SimpleArrayMap<String, Bundle> map = this.states;
        int size = map.size();
        dest.writeInt(size);
        String[] stateKeys = new String[size];
        Bundle[] stateValues = new Bundle[size];
        // Keys and bundles are copied at the same index, so the reader can pair them back by
        // position.
        for (int i = 0; i < size; i++) {
            stateKeys[i] = map.keyAt(i);
            stateValues[i] = map.valueAt(i);
        }
        dest.writeStringArray(stateKeys);
        dest.writeTypedArray(stateValues, 0);
    }
}
