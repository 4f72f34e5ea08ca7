package io.sentry.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.dialog_mobile} under the app's obfuscated name, written by hand (this build
 * has no view-binding generator): a is the root, b the close icon (imgClose), c the number list (listMobile).
 */
public final class b_2 {
    public final LinearLayout a;
    public final ImageView b;
    public final RecyclerView c;

    public b_2(ImageView imgClose, LinearLayout root, RecyclerView listMobile) {
        this.a = root;
        this.b = imgClose;
        this.c = listMobile;
    }

    public static b_2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static b_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static b_2 bind(View root) {
        return new b_2(root.findViewById(R.id.imgClose), (LinearLayout) root, root.findViewById(R.id.listMobile));
    }
}
