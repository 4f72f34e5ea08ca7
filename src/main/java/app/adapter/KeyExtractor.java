/*
 * Maps a KeyModel to its address, the sort key SortedSetSupplier's comparator uses.
 */
package app.adapter;

import app.model.KeyModel;

import java.util.function.Function;

public final class KeyExtractor implements Function {
    @Override
    public final Object apply(final Object obj) {
        final var model = (KeyModel) obj;
        return model.address;
    }
}
