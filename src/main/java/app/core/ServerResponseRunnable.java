/*
 * Handles a server reply for a ServiceFragment. It first stops the fragment's loading icon
 * animation, then parses the reply from the first element of the argument array passed in extra.
 * On success it checks the latest local determination record: when it exists and no addresses
 * remain for its service, that service's addresses and determination are deleted through the
 * fragment's database DAOs. On failure it shows the reply message in a dialog. target and extra
 * are cast unchecked, so the caller must pass a ServiceFragment and an Object[].
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.Sentry;

import ir.cybevik.operator.dataBase.MyDB;

import java.io.Serializable;
import java.util.Collections;

import org.json.JSONObject;

import app.databinding.ExpenseBinding;
import app.callbacks.NoOpRunnable;
import app.task.ServiceFragment;
import app.ui.MessageDialog;

public final class ServerResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable extra;

    public ServerResponseRunnable(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((DeadBranchHolder) obj).getClass();
                Collections.emptyList();
                throw null;
            default:
                ServiceFragment serviceFragment = (ServiceFragment) obj;
                Object[] args = (Object[]) this.extra;
                Intrinsics.checkNotNullParameter(serviceFragment, "this$0");
                MyDB database = serviceFragment.database;
                Intrinsics.checkNotNullParameter(args, "$args");
                ExpenseBinding binding = serviceFragment.binding;
                // With a null binding, the helper at the end throws
                // UninitializedPropertyAccessException before the reply is read, so neither the
                // animation nor the data is touched.
                if (binding != null) {
                    // The animation is cleared before parsing, so it stops whether the reply
                    // succeeds, fails or throws.
                    binding.loadingIcon.clearAnimation();
                    try {
                        JSONObject json = new JSONObject(String.valueOf(args[0]));
                        boolean success = json.getBoolean("success");
                        String message = json.getString("message");
                        if (success) {
                            // With no pending rows, a successful reply only refreshes the list.
                            // The station submit already removed the trip it sent; only a trip left with every station given is removed here.
                            if (database.determinationDao().getDeterminationCount() > 0 && database.addressDao().getAddressCountByServiceId(database.determinationDao().getLatestDetermination().serviceId) == 0) {
                                // Addresses are deleted before the determination because each call
                                // looks the latest determination up again. That lookup has to run
                                // while the same row still exists.
                                database.addressDao().deleteAddress(database.determinationDao().getLatestDetermination().serviceId);
                                database.determinationDao().deleteDetermination(database.determinationDao().getLatestDetermination().serviceId);
                            }
                            serviceFragment.refreshList();
                        }
                        else {
                            MessageDialog dialog = new MessageDialog();
                            Intrinsics.checkNotNullExpressionValue(message, "message");
                            dialog.setMessage(message);
                            // The failure dialog gets a negative button whose action is a
                            // NoOpRunnable built with 3, and the fixed label.
                            dialog.setNegativeButton(new NoOpRunnable(3), "باشه");
                            dialog.show();
                        }

                        serviceFragment.refreshList();

                      }
                    catch (Exception e) {
                        e.printStackTrace();
                        Sentry.captureException(e);
                        // On an exception only isLoading is reset. The animation was already
                        // cleared above, and the list is not refreshed.
                        serviceFragment.isLoading = false;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
