/*
 * Fills a list with one text row per ReasonCancelTable entry, showing its description. Rows are
 * inflated from item_cancel only when no recycled view is passed, and any binding exception is
 * printed, sent to Sentry and ErrorReporter, with the view still returned.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.view.ViewUtils;

import app.dao.ReasonCancelTable;
import app.push.ErrorReporter;

import io.sentry.Sentry;

import ir.cybevik.operator.toosan.R;

import java.util.List;

public final class ListDialogAdapter extends BaseAdapter {
    public final List<ReasonCancelTable> items;
    public final LayoutInflater inflater;

    public ListDialogAdapter(Activity activity, List items) {
        // The list is held as given, so later changes to it show once the adapter is notified.
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position serves as the id; ids are not stable across list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        try {
            ReasonCancelTable model = items.get(i);
            if (view == null) {
                view = inflater.inflate(R.layout.item_cancel, null);
                ViewUtils.prepare(view);
            }
            TextView txtItem = (TextView) view.findViewById(R.id.text);
            txtItem.setText(model.description);
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            ErrorReporter.reportError(e, "ListDialogAdapter class, getView method");
        }
        return view;
    }
}
