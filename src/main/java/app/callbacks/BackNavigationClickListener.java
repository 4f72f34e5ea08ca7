/*
 * A click handler in which type chooses among three navigations. Type 0 opens ServiceFragment
 * through Dispatcher when destinations are enabled and the stored role value is 1; with another
 * role value it shows a dialog instead, and with destinations disabled it shows a showMessage
 * notice. Type 1 stops SessionManager and then performs back navigation. Every other type only
 * performs back navigation on the service locator.
 */
package app.callbacks;

import android.view.View;

import app.config2.AppPreferences;
import app.task.ServiceFragment;
import app.ui.MessageDialog;
import app.navigation.Dispatcher;
import app.util.SessionManager;
import ir.cybevik.operator.app.MyApplication;

public final class BackNavigationClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values other than 0 and 1 share the plain back-navigation branch.
     */
    public final int type;

    public BackNavigationClickListener(final int type2) {
        this.type = type2;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                // Without area determination for the company a showMessage notice is given; otherwise the user is then
                // checked by role.
                if (MyApplication.Companion.getPreferences().isDestinationEnabled()) {
                    final AppPreferences preferences = MyApplication.Companion.getPreferences();
                    // The role is read straight from sharedPreferences under roleKey with a
                    // default of 0, so a missing entry counts as no access.
                    final String roleKey = preferences.roleKey;
                    // Only users with this role value may open the area assignment screen
                    if (preferences.sharedPreferences.getInt(roleKey, 0) == 1) {
                        Dispatcher.createCall(MyApplication.Companion.getServiceLocator(), new ServiceFragment()).start();
                        break;
                    } else {
                        final MessageDialog messageDialog = new MessageDialog();
                        messageDialog.setMessage("\u0634\u0645\u0627 \u0628\u0647 \u0628\u062e\u0634 \u062a\u0639\u06cc\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f");
                        // The dialog's only button is given a null action and carries just its
                        // label.
                        messageDialog.setNegative(null, "\u0641\u0647\u0645\u06cc\u062f\u0645");
                        messageDialog.show();
                        break;
                    }
                } else {
                    MyApplication.Companion.showMessage(0,
                            "\u062a\u0639\u06cc\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0628\u0631\u0627\u06cc \u06a9\u0645\u067e\u0627\u0646\u06cc \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f");
                    break;
                }

            case 1:
                // The session is stopped before onBackPressed runs; the result of getInstance() is
                // not used.
                SessionManager.getInstance();
                SessionManager.stop();
                MyApplication.Companion.getServiceLocator().onBackPressed();
                break;

            default:
                // Plain back navigation on the object that the service locator returns, with no
                // session change.
                MyApplication.Companion.getServiceLocator().onBackPressed();
                break;
        }
    }
}
