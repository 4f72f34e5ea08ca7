/*
 * Backs a spinner with a list of strings shown through item_spinner. ViewUtils.applyStyle runs on
 * every view ArrayAdapter returns, both for the closed spinner and for each drop-down row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.view.ViewUtils;
import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;

public final class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, ArrayList<String> arrayList) {
        super(context, R.layout.item_spinner, arrayList);
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Styling runs on every call, including when a recycled view is passed in, so a reused row
        // is styled again.
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        ViewUtils.applyStyle(dropDownView);
        return dropDownView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        ViewUtils.applyStyle(view2);
        return view2;
    }
}
