package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ListUtilsKt extends w5.e_2 {
    /**
     * Copies every element into a new list, keeping iteration order.
     */
    public static final List toList(w5.b_2 convertToList) {
        final ArrayList<Object> items = new ArrayList<Object>();
        List result = items;

        Iterator iterator = convertToList.iterator();
        while (iterator.hasNext()) {
            final Object element = iterator.next();
            items.add(element);
        }

        // Sizes 0 and 1 are replaced: 0 returns j5.c_2.c and 1 returns an immutable singleton.
        // Only lists of two or more stay a mutable ArrayList.
        switch (result.size()) {
            case 0:
                result = j5.c_2.c;
                break;
            case 1:
                result = Collections.singletonList(result.get(0));
                r5.b_2.d("singletonList(element)", result);
                break;
        }
        return result;
    }
}
