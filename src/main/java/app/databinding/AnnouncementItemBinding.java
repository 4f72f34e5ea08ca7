package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of res/layout/item_announcement.xml, written by hand
 * (this build has no view-binding generator).
 */
public final class AnnouncementItemBinding {
    public final RelativeLayout root;
    public final Button btnSeen;
    public final TextView txtAnnouncementText;
    public final TextView txtAnnouncementTitle;

    public AnnouncementItemBinding(RelativeLayout root, Button btnSeen, TextView txtAnnouncementText,
            TextView txtAnnouncementTitle) {
        this.root = root;
        this.btnSeen = btnSeen;
        this.txtAnnouncementText = txtAnnouncementText;
        this.txtAnnouncementTitle = txtAnnouncementTitle;
    }

    public static AnnouncementItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnnouncementItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnnouncementItemBinding bind(View root) {
        return new AnnouncementItemBinding((RelativeLayout) root, root.findViewById(R.id.btnSeen),
                root.findViewById(R.id.txtAnnouncementText), root.findViewById(R.id.txtAnnouncementTitle));
    }
}
