package ir.cybevik.operator.toosan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ir.cybevik.operator.toosan.R;

/**
 * View binding of {@code R.layout.fragment_chat}, written by hand (this build has no view-binding generator).
 * Also the binding ChatFragment's callbacks knew as ChatBinding (messageList, flipper, viewFlipper).
 * flipper (0 loading, 1 messages, 2 error) is also the one the send request switches.
 */
public final class FragmentChatBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final ViewFlipper flipper;
    public final RecyclerView messageList;
    public final EditText edtMessage;
    public final LinearLayout llSend;

    // Other names the callers use for views above.
    public final ViewFlipper viewFlipper;
    public final EditText messageInput;

    private FragmentChatBinding(LinearLayout root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        flipper = root.findViewById(R.id.flipper);
        messageList = root.findViewById(R.id.messageList);
        edtMessage = root.findViewById(R.id.edtMessage);
        llSend = root.findViewById(R.id.llSend);
        viewFlipper = flipper;
        messageInput = edtMessage;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChatBinding bind(View root) {
        return new FragmentChatBinding((LinearLayout) root);
    }
}
