/*
 * A click handler that forwards the click to the object in arg, cast according to type. The types
 * reload addresses on a ServiceRegisterActivity, replace a ProgressDialog with a
 * DescriptionSender, pick option 1 in the search filter, request complaint details, or open the
 * lost-things dialog for a service. The cast happens on each click, so arg must be of the class
 * the chosen type expects, or the click throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.w0;

import kotlin.jvm.internal.Intrinsics;
import app.model.ActionCache;
import app.servicedetail.ServiceDetailFragment;
import app.ui.DescriptionSender;
import app.ui.LostThingsDialog;
import app.ui.ProgressDialog;
import app.ui.SearchFilterDialog;
import complaint.ComplaintFragment;
import complaint.ComplaintListFragment;
import ir.cybevik.operator.activity.ServiceRegisterActivity;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; values above 3 all go to the service-detail branch.
     */
    public final int type;
    /**
     * Receives the captured owner or listener; it is cast only when the click happens.
     */
    public final Object arg;

    public DispatchClickListener(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) this.arg;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                // Reloads using the activity's current languageCode and passes false as the second
                // argument.
                serviceRegisterActivity.loadAddresses(serviceRegisterActivity.languageCode, false);
                break;

            case 1:
                ProgressDialog progressDialog = (ProgressDialog) this.arg;
                Intrinsics.checkNotNullParameter(progressDialog, "this$0");
                // The progress dialog is dismissed before the description dialog is shown, so the
                // two do not overlap.
                progressDialog.dismiss();
                new DescriptionSender().show(new w0(), true, "", false);
                break;

            case 2:
                ((SearchFilterDialog.OptionListener) this.arg).onOptionSelected(1);
                SearchFilterDialog.dismissDialog();
                break;

            case 3:
                ComplaintListFragment complaintListFragment = (ComplaintListFragment) this.arg;
                Intrinsics.checkNotNullParameter(complaintListFragment, "this$0");
                // detailFlipper moves to child 1 before the check below; if the static complaint
                // model in ComplaintFragment is unset, the click throws and the flipper stays on
                // child 1.
                complaintListFragment.getBinding().detailFlipper.setDisplayedChild(1);
                ActionCache complaintDetailsModel = ComplaintFragment.complaintDetailsModel;
                if (complaintDetailsModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("complaintDetailsModel");
                    throw null;
                }
                // Request kind 1 is keyed by serviceId; MultiActionClickListener3 type 3 sends
                // kind 2 with the customer mobile number.
                complaintListFragment.sendRequest(1, complaintDetailsModel.serviceId);
                break;

            default:
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) this.arg;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                // Opens the lost-things dialog for the serviceId of the fragment's serviceModel.
                new LostThingsDialog().show(serviceDetailFragment.serviceModel.serviceId);
                break;
        }
    }
}
