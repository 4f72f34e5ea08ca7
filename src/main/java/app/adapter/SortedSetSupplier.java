/*
 * Creates an empty TreeSet sorted by KeyModel address; equal addresses count as duplicates.
 */
package app.adapter;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.function.Supplier;

public final class SortedSetSupplier implements Supplier {
    @Override
    public final Object get() {
        return new TreeSet(Comparator.comparing(new KeyExtractor()));
    }
}
