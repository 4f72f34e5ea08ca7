/*
 * On each click, asks the voice-over-IP core held by LinphoneService to refresh its registrations.
 */
package app.callbacks;

import android.view.View;

import ir.cybevik.operator.services.LinphoneService;

public final class RefreshRegistersClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LinphoneService.getCore().refreshRegisters();
    }
}
