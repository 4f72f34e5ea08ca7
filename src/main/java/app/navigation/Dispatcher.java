package app.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows a fragment over an activity's content. createCall keeps the new call in the static
 * instance, where callers set arguments, addToBackStack and color before commit() (or any of its
 * other names) runs the transaction: the fragment replaces the one in the content container, under
 * its tag, on the back stack unless addToBackStack was cleared; a non-zero color tints the status
 * bar.
 */
public final class Dispatcher {
    public static Dispatcher instance;

    public Fragment fragment;
    public FragmentManager fragmentManager;
    public Activity activity;
    public boolean addToBackStack = true;
    public int containerId = android.R.id.content;
    public String tag;
    public int color;

    public static Dispatcher createCall(Activity activity, Fragment fragment) {
        Dispatcher call = new Dispatcher();
        call.activity = activity;
        call.fragment = fragment;
        call.fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        String name = fragment.getClass().getSimpleName();
        // MainActivity removes the sign-in screens by these tags once they are done.
        call.tag = name.equals("VerificationFragment") ? "c" : name.equals("LoginFragment") ? "i" : name;
        instance = call;
        return call;
    }

    public static Dispatcher setArguments(Bundle arguments) {
        instance.fragment.setArguments(arguments);
        return instance;
    }

    public void commit() {
        if (color != 0) {
            activity.getWindow().setStatusBarColor(color);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    public static Dispatcher create(Activity activity, Fragment fragment) { return createCall(activity, fragment); }
    public static Dispatcher with(Activity activity, Fragment fragment) { return createCall(activity, fragment); }
    public static Dispatcher withArguments(Bundle arguments) { return setArguments(arguments); }
    public static Dispatcher executeCall(Bundle arguments) { return setArguments(arguments); }
    public void show() { commit(); }
    public void start() { commit(); }
    public void replace() { commit(); }
    public void open() { commit(); }
    public void add() { commit(); }
    public void invoke() { commit(); }
    public void executeCall() { commit(); }
}
