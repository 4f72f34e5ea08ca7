/*
 * Dispatches clicks by action id to five small behaviours, casting the stored target for each one.
 * The behaviours show the destination same-name list, dismiss a simple dialog, pick the today
 * option in a time dialog, report an error from a service fragment, or run a search in the service
 * list.
 */
package app.callbacks;

import android.view.View;

import app.servicedetail.ServiceListFragment;
import app.task.ServiceFragment;
import app.tracking.KeyboardUtils;
import app.ui.ExtendedTimeDialog;
import app.ui.DialogDismissHost;
import app.ui.SimpleDialog;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.toosan.R;
import app.databinding.ServiceSearchBinding;

/**
 * Click listener whose behaviour is selected by {@code actionId}.
 */
public final class SearchActionClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public SearchActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                ServiceRegisterActivity activity = (ServiceRegisterActivity) target;
                new DialogDismissHost().show(activity.destinationSameNameList);
                break;
            }

            case 1:
                ((SimpleDialog) target).dismissDialog();
                break;

            case 2: {
                // ExtendedTimeDialog: pick today
                ExtendedTimeDialog rangeDialog = (ExtendedTimeDialog) target;
                // The listener receives a fixed label, the value 0 and the today icon. Dismissal
                // is then a static call on ExtendedTimeDialog rather than a call on this instance.
                rangeDialog.listener.onTimeSelected("\u0627\u0645\u0631\u0648\u0632", 0, R.drawable.ic_today);
                ExtendedTimeDialog.dismiss();
                break;
            }

            case 3:
                ((ServiceFragment) target).reportError();
                break;

            default: {
                // ServiceListFragment: run the search
                ServiceListFragment serviceListFragment = (ServiceListFragment) target;
                ServiceSearchBinding searchBinding = serviceListFragment.binding;
                CharSequence text = searchBinding.edtSearch.getText();
                // An empty search box gives a toast and no search. Whitespace-only text has a
                // non-zero length, so it is still searched.
                boolean isEmpty = (text.length() == 0);
                if (isEmpty) {
                    MyApplication.ActivityProvider.showToast(0,
                            "\u0645\u0648\u0631\u062f\u06cc \u0631\u0627 \u0628\u0631\u0627\u06cc \u062c\u0633\u062a\u0648 \u062c\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                } else {
                    KeyboardUtils.hideKeyboard();
                    ServiceSearchBinding binding = serviceListFragment.binding;
                    // After the keyboard is hidden, the text is read again from the binding and
                    // passed to search() as a String.
                    serviceListFragment.search(binding.edtSearch.getText().toString());
                }
                break;
            }
        }
    }
}
