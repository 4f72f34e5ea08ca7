/*
 * Runs one of several screen tasks, chosen by the int kind, on a target whose type depends on that
 * kind. Kind 0 prepares the main screen: it marks the app active, refreshes views, asks for
 * storage access when it is missing, updates the badge, then starts or stops the background
 * services according to a saved flag. The other kinds open support or exit, check a JSON reply,
 * reset a view flipper, or execute a request. A target of the wrong type for its kind fails with a
 * ClassCastException.
 */
package app.callbacks;

import androidx.core.content.ContextCompat;

import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import app.databinding.DriverInfoBinding;
import app.config2.AppPreferences;
import ir.cybevik.operator.activity.MainActivity;
import ir.cybevik.operator.activity.SupportActivity;
import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.push.AvaService;
import ir.cybevik.operator.services.LinphoneService;
import ir.cybevik.operator.toosan.R;
import app.network.RequestBuilder;
import app.servicedetail.DriverInfoFragment;
import startup.StartupChecker;
import app.ui.MessageDialog;
import app.ui.RegisterComplaintDialog;
import helpers.DialogFactory;
import app.util.Formatter;
import app.util.ServiceStarter;

import org.json.JSONObject;

// Runs one of several tasks, picked by kind, on the given target.
public final class ActivityTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 4 each have their own branch, and any other value runs the
     * RequestBuilder branch.
     */
    public final int kind;
    /**
     * Cast per kind: MainActivity for 0, SupportActivity for 1, Object[] for 2,
     * RegisterComplaintDialog for 3, DriverInfoFragment for 4, RequestBuilder otherwise.
     */
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // Fails fast with an exception if the task was built with a null target.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Context context = MyApplication.appContext;
                // The active flag is set before any dialog can appear, so it is recorded even if
                // the user leaves from a prompt.
                MyApplication.ActivityProvider.getPreferences().setActive(true);
                int sequenceNumber = MainActivity.sequenceNumber;
                boolean permissionsGranted = true;
                mainActivity.refreshViews();
                int sdkInt = Build.VERSION.SDK_INT;
                // Android 11 and later need all-files access instead of the storage permissions.
                if (sdkInt >= 30) {
                    // Each dialog button is given its own runnable, which runs only when that
                    // button is pressed.
                    if (!Environment.isExternalStorageManager()) {
                        MessageDialog dialog = DialogFactory.create("برای عملکرد صحیح برنامه، لازم است که اجازه دسترسی به فایل هارا بدهید، این مجوز هیچ دسترسی به فایل های شخصی شمارا ندارد.");
                        dialog.setPositiveButton(new MainActionTask(0, mainActivity), "برو به تنظیمات");
                        dialog.setNegativeButton(new TaskRunnable(0, "اجازه دسترسی به فایل ها رد شد، به همین دلیل امکان پخش صدای مسافر برای شما وجود ندارد، در صورت تمایل میتوانید از تنظیمات موبایل این مجوز را به برنامه بدهید."), "اجازه نمیدهم");
                        dialog.show();
                    }
                } else {
                    // Below API 30 both storage permissions must be granted (0 is
                    // PackageManager.PERMISSION_GRANTED); if either one is missing, the prompt is
                    // shown.
                    if (!(ContextCompat.checkSelfPermission(MyApplication.ActivityProvider.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) || ContextCompat.checkSelfPermission(MyApplication.ActivityProvider.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        permissionsGranted = false;
                    }
                    if (!permissionsGranted) {
                        MessageDialog dialog = DialogFactory.create("برای عملکرد صحیح برنامه، لازم است که اجازه دسترسی به فایل هارا بدهید، این مجوز هیچ دسترسی به فایل های شخصی شمارا ندارد.");
                        dialog.setPositiveButton(new StoragePermissionRunnable(0), "اجازه میدهم");
                        dialog.setNegativeButton(new ActionRunnable(0, "اجازه دسترسی به فایل ها رد شد، به همین دلیل امکان پخش صدای مسافر برای شما وجود ندارد، در صورت تمایل میتوانید از تنظیمات موبایل این مجوز را به برنامه بدهید."), "اجازه نمیدهم");
                        dialog.show();
                    }
                }
                // A count of 0 hides the badge (8 is View.GONE); otherwise it is shown (0 is
                // View.VISIBLE) with formatted text, e.g. a count of 3 shows
                // Formatter.format("3").
                if (MyApplication.ActivityProvider.getPreferences().getBadgeCount() == 0) {
                    mainActivity.getBinding().badgeText.setVisibility(8);
                } else {
                    mainActivity.getBinding().badgeText.setVisibility(0);
                    mainActivity.getBinding().badgeText.setText(Formatter.format(String.valueOf(MyApplication.ActivityProvider.getPreferences().getBadgeCount())));
                }
                AppPreferences preferences = MyApplication.ActivityProvider.getPreferences();
                String key = preferences.serviceActiveKey;
                SharedPreferences sharedPreferences = preferences.sharedPreferences;
                // A missing key reads as false. When the flag is true, StartupChecker starts the
                // services with a runner bound to this activity and the branch ends here; the stop
                // steps below are skipped.
                if (sharedPreferences.getBoolean(key, false)) {
                    new StartupChecker().startServices(new MainActivityUiRunner(mainActivity));
                    return;
                }
                // Checks the field and not getCore(), so the listener is removed only after a core
                // was stored on the activity, as MainRegistrationTask kind 0 does.
                if (mainActivity.core != null) {
                    mainActivity.getCore().removeListener(mainActivity.coreListener);
                }
                // Both background services are stopped when the saved service flag is off.
                ServiceStarter.stop(MyApplication.ActivityProvider.getContext(), LinphoneService.class);
                ServiceStarter.stop(MyApplication.ActivityProvider.getContext(), AvaService.class);
                return;
            case 1:
                SupportActivity supportActivity = (SupportActivity) target;
                Intrinsics.checkNotNullParameter(supportActivity, "this$0");
                Context appContext = MyApplication.appContext;
                AppPreferences supportPreferences = MyApplication.ActivityProvider.getPreferences();
                String exitKey = supportPreferences.supportExitKey;
                SharedPreferences exitPreferences = supportPreferences.sharedPreferences;
                // When the exit flag is set, the app exits with the activity's exit string and
                // support is never loaded; otherwise the support content loads.
                if (exitPreferences.getBoolean(exitKey, false)) {
                    MyApplication.ActivityProvider.exit(0, supportActivity.getString(R.string.exit));
                    return;
                } else {
                    supportActivity.loadSupport();
                    return;
                }
            case 2:
                Object[] args = (Object[]) target;
                Intrinsics.checkNotNullParameter(args, "$args");
                try {
                    // The value is parsed only to detect failure. A bad JSON string, a missing
                    // "success" key or an empty args array all throw, and the catch below handles
                    // each of them.
                    new JSONObject(String.valueOf(args[0])).getBoolean("success");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error is printed and reported to Sentry, and the task then returns
                    // normally, so no exception reaches the caller.
                    Sentry.captureException(e);
                    return;
                }
            case 3:
                RegisterComplaintDialog registerComplaintDialog = (RegisterComplaintDialog) target;
                Intrinsics.checkNotNullParameter(registerComplaintDialog, "this$0");
                // Returns the complaint dialog's flipper to its first child.
                registerComplaintDialog.getBinding().viewFlipper.setDisplayedChild(0);
                return;
            case 4:
                DriverInfoFragment driverInfoFragment = (DriverInfoFragment) target;
                Intrinsics.checkNotNullParameter(driverInfoFragment, "this$0");
                DriverInfoBinding driverInfoBinding = driverInfoFragment.binding;
                // A null binding means the fragment's view has not been bound yet. The helper then
                // throws, so the throw null after it is never reached.
                if (driverInfoBinding != null) {
                    driverInfoBinding.viewFlipper.setDisplayedChild(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                RequestBuilder requestBuilder = (RequestBuilder) target;
                RequestBuilder current = RequestBuilder.current;
                // Executes the request passed as target.
                requestBuilder.execute();
                return;
        }
    }
}
