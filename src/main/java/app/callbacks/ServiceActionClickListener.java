/*
 * Handles two kinds of click by action id, casting the target to the type each id expects. Id 0
 * shows a ServiceRegisterActivity's origin same-name list through a new DialogDismissHost. Every
 * other id switches a ServiceListFragment's view flipper to its child at index 3.
 */
package app.callbacks;

import android.view.View;

import app.servicedetail.ServiceListFragment;
import app.ui.DialogDismissHost;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class ServiceActionClickListener implements View.OnClickListener {

    public final int actionId;

    public final Object target;

    public ServiceActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) target;
                new DialogDismissHost().show(serviceRegisterActivity.originSameNameList);
                break;
            default:
                ServiceListFragment serviceListFragment = (ServiceListFragment) target;
                serviceListFragment.binding.viewFlipper.setDisplayedChild(3);
                break;
        }
    }
}
