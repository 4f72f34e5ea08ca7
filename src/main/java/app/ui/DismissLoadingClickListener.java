/*
 * Click handler for the loader's cancel button; it closes the shared loading dialog.
 */
package app.ui;

import android.view.View;

public final class DismissLoadingClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoadingDialogHelper.dismiss();
    }
}
