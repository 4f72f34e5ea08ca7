/*
 * Opens Endpoints.SITE_URL in whatever app handles ACTION_VIEW for it, starting the intent from
 * the current activity.
 */
package app.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.cybevik.operator.app.MyApplication;

import app.config2.Endpoints;

public final class OpenUrlClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(Endpoints.SITE_URL));
      MyApplication.Companion.getCurrentActivity().startActivity(intent);
   }
}
