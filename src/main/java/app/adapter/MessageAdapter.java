/*
 * Shows a chat history in a RecyclerView. Each row inflates one layout that holds both an incoming
 * and an outgoing bubble, and only the side that matches the message type is made visible. Message
 * text goes through Formatter.formatText, and the saved date is parsed to fill a time label and a
 * date label.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ChatMessage;
import app.util.DateUtils;
import app.util.Formatter;
import app.view.ViewUtils;
import ir.cybevik.operator.toosan.R;

import java.util.ArrayList;
import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor is kept by reference, so entries the caller adds or
     * removes appear here once the adapter is notified.
     */
    public final List<ChatMessage> items;

    /**
     * Caches the eight views of item_message. Every row contains both bubbles, so a holder can be
     * recycled between incoming and outgoing messages.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView incomingDate;
        public final LinearLayout incomingLayout;
        public final TextView incomingText;
        public final TextView incomingTime;
        public final TextView outgoingDate;
        public final LinearLayout outgoingLayout;
        public final TextView outgoingText;
        public final TextView outgoingTime;

        /**
         * The casts assume item_message has these ids with these widget types; an id absent from
         * the layout leaves that field null.
         */
        public MessageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.llMsgIn);
            this.incomingLayout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.llMsgOut);
            this.outgoingLayout = (LinearLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.txtMsgIn);
            this.incomingText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txtTimeMsgIn);
            this.incomingTime = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txtDateMsgIn);
            this.incomingDate = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.txtMsgOut);
            this.outgoingText = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.txtTimeMsgOut);
            this.outgoingTime = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.txtDateMsgOut);
            this.outgoingDate = (TextView) findViewById8;
        }
    }

    public MessageAdapter(ArrayList<ChatMessage> arrayList) {
        this.items = arrayList;
        new ArrayList<ChatMessage>().addAll(arrayList);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        List<ChatMessage> list = this.items;
        ChatMessage chatMessage = (ChatMessage) list.get(i);
        // 8 is View.GONE. Both bubbles are hidden first because a recycled holder may still show
        // the side used by its previous message.
        messageViewHolder.outgoingLayout.setVisibility(8);
        messageViewHolder.incomingLayout.setVisibility(8);
        // Only type 1 is drawn as incoming; every other value, including 0, goes to the outgoing
        // branch.
        if (chatMessage.type == 1) {
            messageViewHolder.incomingLayout.setVisibility(0);
            messageViewHolder.incomingText.setText(Formatter.formatText(chatMessage.message));
            // Appending saveDate to a StringBuilder turns it into text whatever its type; a null
            // object would become "null". DateUtils.parse then receives a null second argument.
            StringBuilder sb = new StringBuilder();
            sb.append(chatMessage.saveDate);
            messageViewHolder.incomingTime.setText(DateUtils.formatTime(DateUtils.parse(sb.toString(), (String) null)));
            StringBuilder sb2 = new StringBuilder();
            sb2.append(chatMessage.saveDate);
            messageViewHolder.incomingDate.setText(DateUtils.formatDate(DateUtils.parse(sb2.toString(), (String) null)));
            // Returning here keeps the outgoing bubble hidden for incoming messages.
            return;
        }
        messageViewHolder.outgoingLayout.setVisibility(0);
        messageViewHolder.outgoingText.setText(Formatter.formatText(chatMessage.message));
        StringBuilder sb3 = new StringBuilder();
        sb3.append(chatMessage.saveDate);
        messageViewHolder.outgoingTime.setText(DateUtils.formatTime(DateUtils.parse(sb3.toString(), (String) null)));
        StringBuilder sb4 = new StringBuilder();
        sb4.append(chatMessage.saveDate);
        messageViewHolder.outgoingDate.setText(DateUtils.formatDate(DateUtils.parse(sb4.toString(), (String) null)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        // Styling runs once per inflated row, not on every bind.
        ViewUtils.applyStyle(inflate);
        return new MessageViewHolder(inflate);
    }
}
