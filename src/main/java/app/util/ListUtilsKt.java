/*
 * Copies any Iterable into a list, returning an immutable empty list for no elements, an immutable
 * singleton list for one, and the ArrayList itself for two or more.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListUtilsKt {
    public static final List toList(Iterable convertToList) {
        final ArrayList<Object> items = new ArrayList<Object>();
        List result = items;

        // A null argument throws NullPointerException here, before anything is copied.
        Iterator iterator = convertToList.iterator();
        while (iterator.hasNext()) {
            final Object element = iterator.next();
            items.add(element);
        }

        // For [a] this returns singletonList(a) and for [a, b] the mutable ArrayList, so only
        // results with two or more elements accept add or remove.
        switch (result.size()) {
            case 0:
                result = Collections.emptyList();
                break;
            case 1:
                result = Collections.singletonList(result.get(0));
                Intrinsics.checkNotNullExpressionValue(result, "singletonList(element)");
                break;
        }
        return result;
    }
}
