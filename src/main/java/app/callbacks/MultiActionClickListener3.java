/*
 * A click handler that casts arg by type and starts a follow-up step. It can show a ProgressDialog
 * for service registration, replace a ProgressDialog with RecentOperatorCallsDialog, choose filter
 * option 2, request complaints by customer mobile number, or open ComplaintDialog2 for a service.
 * It mirrors DispatchClickListener, whose type numbers cover the neighbouring option, request kind
 * or dialog. The cast happens on each click, so arg must match the type.
 */
package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.model.ActionCache;
import app.servicedetail.ServiceDetailFragment;
import app.ui.ComplaintDialog2;
import app.ui.RecentOperatorCallsDialog;
import app.ui.ProgressDialog;
import app.ui.SearchFilterDialog;
import complaint.ComplaintFragment;
import complaint.ComplaintListFragment;
import ir.cybevik.operator.activity.ServiceRegisterActivity;
import ir.cybevik.operator.app.MyApplication;

public final class MultiActionClickListener3 implements View.OnClickListener {

    public final int type;

    /**
     * The captured owner or listener; it is cast only when the click happens.
     */
    public final Object arg;

    public MultiActionClickListener3(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v0) {
        switch (this.type) {
            case 0: {
                final ServiceRegisterActivity serviceRegisterActivity = (ServiceRegisterActivity) this.arg;
                Intrinsics.checkNotNullParameter(serviceRegisterActivity, "this$0");
                // The progress dialog receives a ServiceRegisterDialogListener built around the
                // activity, not the activity itself, and false as its second argument.
                new ProgressDialog().show(new ServiceRegisterDialogListener(serviceRegisterActivity), false);
                break;
            }
            case 1: {
                final ProgressDialog progressDialog = (ProgressDialog) this.arg;
                Intrinsics.checkNotNullParameter(progressDialog, "this$0");
                // The dismiss comes first: if the saved code is not numeric, Integer.parseInt
                // throws NumberFormatException out of onClick after the progress dialog is already
                // gone, and no calls dialog appears.
                progressDialog.dismiss();
                new RecentOperatorCallsDialog().show("0", "0", Integer.parseInt(MyApplication.Companion.getPreferences().getSavedCode()), false);
                break;
            }

            case 2:
                ((SearchFilterDialog.OptionListener) this.arg).onOptionSelected(2);
                SearchFilterDialog.dismissDialog();
                break;

            case 3: {
                final ComplaintListFragment complaintListFragment = (ComplaintListFragment) this.arg;
                Intrinsics.checkNotNullParameter(complaintListFragment, "this$0");
                // This branch moves listFlipper, whereas DispatchClickListener type 3 moves
                // detailFlipper.
                complaintListFragment.getBinding().listFlipper.setDisplayedChild(1);
                final ActionCache complaintDetailsModel = ComplaintFragment.complaintDetailsModel;
                if (complaintDetailsModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("complaintDetailsModel");
                    throw null;
                }
                // Both the static complaint model and its customerMobileNumber must be set; if
                // either is missing, onClick throws after the flipper has already moved to child
                // 1.
                String mobileNumber = complaintDetailsModel.customerMobileNumber;
                if (mobileNumber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customerMobileNumber");
                    throw null;
                }
                complaintListFragment.sendRequest(2, mobileNumber);
                break;
            }

            default: {
                final ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) this.arg;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                // Opens the complaint dialog for the serviceId of the fragment's serviceModel.
                new ComplaintDialog2().show(serviceDetailFragment.serviceModel.serviceId);
                break;
            }
        }
    }
}
