/*
 * Click listener whose kind selects a static action: 0 makes the Linphone core held by
 * LinphoneService refresh its registrations, 1 reads SimpleDialog.DEFAULT, and any other value
 * sends a back-press to the service-locator activity.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.ui.SimpleDialog;

import ir.cybevik.operator.app.MyApplication;
import ir.cybevik.operator.services.LinphoneService;

import org.linphone.core.Core;

public final class CoreClickListener implements View.OnClickListener {

    public final int kind;

    public CoreClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                refreshRegisters();
                break;
            }

            case 1: {
                readSimpleDialogDefault();
                break;
            }

            default: {
                goBack();
            }
        }
    }

    public static void refreshRegisters() {

        Core core = LinphoneService.getCore();
        // Throws if getCore() returns null, so refreshRegisters is only reached with a real core;
        // the string is the text used in that exception.
        Intrinsics.checkNotNullExpressionValue(core, "getCore()");
        core.refreshRegisters();
    }

    public static void readSimpleDialogDefault() {

        int i = SimpleDialog.DEFAULT;
    }

    public static void goBack() {
        Context context = MyApplication.appContext;

        MyApplication.ActivityProvider.getServiceLocator().onBackPressed();
    }
}
