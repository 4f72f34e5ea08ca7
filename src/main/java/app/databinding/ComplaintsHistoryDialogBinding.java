package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/dialog_complaints_history.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class ComplaintsHistoryDialogBinding {
    public final LinearLayout root;
    public final ImageView imgClose;
    public final TextView txtTitle;
    public final ViewFlipper vfComplaintHistory;
    public final TextView complaintCount;
    public final TextView culpritCount;
    public final RecyclerView recyclerView;
    /** The history flipper, under the name HistoryResponseRunnable and UiUpdateRunnable read. */
    public final ViewFlipper flipper;

    private ComplaintsHistoryDialogBinding(LinearLayout root, ImageView imgClose, TextView txtTitle,
            ViewFlipper vfComplaintHistory, TextView complaintCount, TextView culpritCount,
            RecyclerView recyclerView) {
        this.root = root;
        this.imgClose = imgClose;
        this.txtTitle = txtTitle;
        this.vfComplaintHistory = vfComplaintHistory;
        this.complaintCount = complaintCount;
        this.culpritCount = culpritCount;
        this.recyclerView = recyclerView;
        this.flipper = vfComplaintHistory;
    }

    public static ComplaintsHistoryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintsHistoryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_complaints_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComplaintsHistoryDialogBinding bind(View root) {
        return new ComplaintsHistoryDialogBinding((LinearLayout) root, root.findViewById(R.id.imgClose),
                root.findViewById(R.id.txtTitle), root.findViewById(R.id.vfComplaintHistory),
                root.findViewById(R.id.complaintCount), root.findViewById(R.id.culpritCount),
                root.findViewById(R.id.recyclerView));
    }
}
