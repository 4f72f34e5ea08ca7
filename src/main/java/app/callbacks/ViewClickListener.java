/*
 * Click listener for several screens, chosen by mode with the target cast to match. Mode 0 opens
 * the chat screen, and mode 1 handles the first button of a MessageDialog. Mode 2 requests trip
 * details for the newest stored determination. Every other mode opens a list dialog for the detail
 * fragment's service.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.config2.Endpoints;
import app.model.ServiceModel;
import app.navigation.Dispatcher;
import app.network.RequestBuilder;
import app.servicedetail.ServiceDetailFragment2;
import app.task.ChatFragment;
import app.task.ServiceFragment;
import app.ui.ListDialog;
import app.ui.MessageDialog;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.dataBase.MyDB;
import ir.cybevik.operator.toosan.R;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {

        switch(this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                int sequenceNumber = MainActivity.sequenceNumber;
                Context cont = MyApplication.appContext;
                // createCall prepares the chat fragment. The shared Dispatcher.instance then gets
                // the white colour resolved from the activity, after createCall and before start.
                Dispatcher.createCall(MyApplication.AppComponents.getServiceLocator(), new ChatFragment());
                Context baseContext = mainActivity.getBaseContext();
                int color = ContextCompat.getColor(baseContext, R.color.colorWhite);
                Dispatcher dispatcher = Dispatcher.instance;
                dispatcher.color = color;
                dispatcher.start();
                return;
            }
            case 1: {
                MessageDialog dialog = (MessageDialog) this.target;
                // The dialog is closed first and the stored action runs after it. With a null
                // action the click only closes the dialog.
                dialog.dismiss();
                MessageDialog.ButtonConfig firstButton = dialog._firstButton;

                Runnable action = firstButton.action;
                if (action != null) {
                    action.run();
                }

                return;
            }
            case 2: {
                ServiceFragment serviceFragment = (ServiceFragment) this.target;

                MyDB dataBase = serviceFragment.database;
                // A count of 0 means no stored address, so only a toast is shown and no request is
                // sent.
                if (dataBase.determinationDao().getDeterminationCount() == 0) {
                    Context cont = MyApplication.appContext;
                    MyApplication.AppComponents.showToast(0, "آدرسی موجود نیست");
                } else {
                    RequestBuilder builder = RequestBuilder.create(Endpoints.TRIP_DETAILS);
                    builder.successHandler = serviceFragment.tripDetailsCallback;
                    // The latest determination is fetched twice: once for its mongoId as a
                    // parameter and once for its serviceId as a JSON field. The reply goes to the
                    // fragment's tripDetailsCallback.
                    builder.addParam("tripId", dataBase.determinationDao().getLatestDetermination().mongoId);
                    builder.addJson("serviceId", dataBase.determinationDao().getLatestDetermination().serviceId);
                    builder.send();
                }
                return;
            }
            // Any mode above 2 lands here. It shows the model's items in a list dialog.
            default: {
                ServiceDetailFragment2 detailFragment = (ServiceDetailFragment2) this.target;

                int defaultIndex = ServiceDetailFragment2.DEFAULT_INDEX;

                // The list dialog receives the id and carClassId of the fragment's current model.
                ServiceModel model = detailFragment.serviceModel;
                (new ListDialog()).showDialog(model.getId(), model.carClassId);
            }
        }
    }
}
