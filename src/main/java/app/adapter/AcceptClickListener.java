/*
 * Handles a tap on a mistake row's accept control. It records the row on the shared
 * MistakesAdapter, switches the row's flipper to its second child, and asks for confirmation in a
 * two-button MessageDialog built from fixed prompt text.
 */
package app.adapter;

import android.view.View;

import app.callbacks.UiResetTask;
import app.model.AllMistakesModel;
import app.ui.MessageDialog;
import io.sentry.android.core.i_2;

public final class AcceptClickListener implements View.OnClickListener {
    public final MistakesAdapter this$0;
    public final int $position;
    public final MistakesAdapter.MistakesViewHolder $holder;
    public final AllMistakesModel $model;

    public AcceptClickListener(MistakesAdapter mistakesAdapter, int i, MistakesAdapter.MistakesViewHolder mistakesViewHolder, AllMistakesModel allMistakesModel) {
        this.this$0 = mistakesAdapter;
        this.$position = i;
        this.$holder = mistakesViewHolder;
        this.$model = allMistakesModel;
    }

    @Override
    public final void onClick(View view) {
        // Position and holder go on the adapter before the dialog shows. ResultRunnable code 0
        // later removes list entry selectedPosition, and MistakesRunnable resets lastHolder's
        // flipper.
        this.this$0.selectedPosition = this.$position;
        this.this$0.lastHolder = this.$holder;
        this.$holder.binding.viewFlipper.setDisplayedChild(1);
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setMessage("آیاایین خطا را قبول می\u200cکنید؟");
        messageDialog.setPositiveButton(new i_2(1, this.this$0, this.$model), "بله");
        messageDialog.setNegativeButton(new UiResetTask(1, this.this$0), "خیر");
        messageDialog.show();
    }
}
