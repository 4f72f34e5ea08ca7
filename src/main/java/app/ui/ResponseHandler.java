/*
 * Handles a server reply carried in args[0] in one of two modes, fixed by the constructor that was
 * used. Mode 0 reads a LostThingsDialog submission result and shows its message in a dialog. Mode
 * 1 refills a ChatFragment's message list from the reply and attaches a new MessageAdapter. Both
 * modes parse args[0] as JSON with success, message and data keys, and both catch exceptions from
 * parsing and report them to Sentry.
 */
package app.ui;

import app.adapter.MessageAdapter;
import app.callbacks.ErrorDialogTask;
import ir.cybevik.operator.toosan.databinding.FragmentChatBinding;
import app.model.ChatMessage;
import app.task.ChatFragment;
import app.push.ErrorReporter;
import ir.cybevik.operator.app.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import io.sentry.Sentry;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler implements Runnable {

    /**
     * Either a LostThingsDialog or a ChatFragment; type decides which cast run makes.
     */
    public final Object owner;

    /**
     * Only args[0] is read, as the text of the JSON reply.
     */
    public final Object[] args;

    /**
     * 0 comes from the LostThingsDialog constructor and 1 from the ChatFragment one; run treats
     * every non-zero value as the chat case.
     */
    public final int type;

    public ResponseHandler(ChatFragment owner, Object[] args) {
        this.type = 1;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                LostThingsDialog owner = (LostThingsDialog) this.owner;
                Intrinsics.checkNotNullParameter(args, "$args");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                try {
                    // A null args[0] throws NullPointerException here and lands in the catch
                    // below.
                    JSONObject o = new JSONObject(args[0].toString());
                    boolean success = o.getBoolean("success");
                    String message = o.getString("message");
                    if (success) {
                        // Only the first data element is read; an empty array throws JSONException
                        // and goes to the catch.
                        JSONObject data = o.getJSONArray("data").getJSONObject(0);
                        int status = data.getInt("status");
                        String statusMessage = data.getString("msg");

                        // Status 1 puts the OK label on the positive button, and any other status
                        // puts it on the negative one; the text comes from data.msg either way.
                        if (status == 1) {
                            MessageDialog builder = new MessageDialog();
                            Intrinsics.checkNotNullExpressionValue(statusMessage, "statusMessage");
                            builder.setMessage(statusMessage);
                            builder.setPositiveButton(null, "باشه");
                            builder.show();
                        } else {
                            MessageDialog builder = new MessageDialog();
                            Intrinsics.checkNotNullExpressionValue(statusMessage, "statusMessage");
                            builder.setMessage(statusMessage);
                            builder.setNegativeButton(null, "باشه");
                            builder.show();
                        }
                    } else {
                        MessageDialog builder = new MessageDialog();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        builder.setMessage(message);
                        builder.setNegativeButton(null, "باشه");
                        builder.show();
                    }
                    // Reached only after a dialog has been shown. On failure, only the loading
                    // dismissal runs, and the flipper stays where it was.
                    owner.getBinding().flipper.setDisplayedChild(0);
                    LoadingDialogHelper.dismiss();
                } catch (Exception ex) {
                    LoadingDialogHelper.dismiss();
                    ex.printStackTrace();
                    Sentry.captureException(ex);
                    ErrorReporter.reportError(ex, "LostThingsDialog class, onSetLostObject method");
                }
                return;
            }
            default: {
                ChatFragment owner = (ChatFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");

                // The fragment's own list is cleared and refilled in place, so the adapter built
                // below wraps that same list object.
                ArrayList<ChatMessage> chatMessages = owner.messages;
                try {
                    // The list is cleared before parsing, so a failed reply leaves it empty
                    // instead of holding old messages.
                    chatMessages.clear();
                    FragmentChatBinding chatBinding = owner.binding;
                    if (chatBinding != null) {
                        // Child 1 is shown as soon as the binding exists; on an exception, the
                        // catch switches to child 2.
                        chatBinding.flipper.setDisplayedChild(1);
                        JSONObject response = new JSONObject(String.valueOf(args[0]));
                        boolean success = response.getBoolean("success");
                        String message = response.getString("message");
                        if (success) {
                            JSONArray data = response.getJSONArray("data");
                            int len = data.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject item = data.getJSONObject(i);
                                ChatMessage msg = new ChatMessage();
                                // id and userId are read and thrown away, but getInt still throws
                                // if either key is missing or not numeric, and that rejects the
                                // whole reply.
                                item.getInt("id");
                                msg.saveDate = item.getString("saveDate");
                                item.getInt("userId");
                                msg.message = item.getString("message");
                                msg.type = item.getInt("type");
                                chatMessages.add(msg);
                            }
                            MyApplication.ActivityProvider.refresh();
                            MessageAdapter adapter = new MessageAdapter(chatMessages);
                            FragmentChatBinding chatBinding2 = owner.binding;
                            if (chatBinding2 != null) {
                                chatBinding2.messageList.setAdapter(adapter);
                                // The fragment and the new adapter are posted to the application
                                // handler to run 200 ms later.
                                MyApplication.ActivityProvider.getHandler().postDelayed(new io.sentry.android.core.f_2(4, owner, adapter), 200L);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            MessageDialog builder = new MessageDialog();
                            Intrinsics.checkNotNullExpressionValue(message, "message");
                            builder.setMessage(message);
                            // An unsuccessful reply leaves the flipper on child 1 with an empty
                            // list and shows the server's message.
                            builder.setNegativeButton(new ErrorDialogTask(2), "باشه");
                            builder.show();
                        }
                    } else {
                        // This exception is a RuntimeException, so the catch below takes it and
                        // reaches the same binding check again, which then throws out of run.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    FragmentChatBinding chatBinding3 = owner.binding;
                    if (chatBinding3 != null) {
                        chatBinding3.flipper.setDisplayedChild(2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    /**
     * Lost-things mode takes the args first and sets type 0.
     */
    public ResponseHandler(Object[] args, LostThingsDialog lostThingsDialog) {
        this.type = 0;
        this.owner = lostThingsDialog;
        this.args = args;
    }
}
