/*
 * Routes one click handler to one of two actions chosen by an integer type: opening a search-type
 * spinner, or starting playback of a complaint's recording inside a details fragment. For playback
 * it switches the fragment's flipper to its second child and marks the app controller busy. It
 * then stops any current session playback and plays the recording named by the shared complaint
 * model, passing a progress callback and attaching a seek handler.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import complaint.ComplaintDetailsFragment;
import complaint.ComplaintFragment;
import complaint.ProgressViewCallback;
import databinding.ComplaintDetailsBinding;
import ir.cybevik.operator.app.MyApplication;
import app.model.ActionCache;
import player.SeekChangeHandler;
import app.util.SessionManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared listener. Type 0 opens the search-type spinner of a DescriptionSender; every other type
 * plays a complaint recording. target must match the type, or the cast throws.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((DescriptionSender) obj).binding.spinnerSearchType.performClick();
                return;
            default:
                final ComplaintDetailsFragment complaintDetailsFragment = (ComplaintDetailsFragment) obj;
                int i2 = ComplaintDetailsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(complaintDetailsFragment, "this$0");
                // The flipper switch happens before the busy flag is set and before playback
                // starts.
                complaintDetailsFragment.getBinding().viewFlipper.setDisplayedChild(1);
                Context context = MyApplication.appContext;
                MyApplication.ActivityProvider.getController().setBusy(true);
                SessionManager.getInstance().getClass();
                // The getInstance().getClass() call just above throws if the singleton is null,
                // before stop runs.
                SessionManager.stop();
                SessionManager sessionManager = SessionManager.getInstance();
                ActionCache complaintDetailsModel = ComplaintFragment.complaintDetailsModel;
                // The static model from ComplaintFragment must be filled before this click. If it
                // is not, a Kotlin uninitialized-property exception is thrown after the flipper
                // and busy flag have already changed.
                if (complaintDetailsModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("complaintDetailsModel");
                    throw null;
                }
                // The numeric recordId is turned into a string for play, and the callback receives
                // the fragment itself.
                sessionManager.play(complaintDetailsModel.recordPath, String.valueOf(complaintDetailsModel.recordId), new ProgressViewCallback(complaintDetailsFragment));
                ComplaintDetailsBinding binding = complaintDetailsFragment.getBinding();
                // A new SeekChangeHandler is created and attached on every playback click.
                binding.seekBar.setOnSeekChangeListener(new SeekChangeHandler());
                return;
        }
    }
}
