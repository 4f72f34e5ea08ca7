package app.notification;

import android.app.Notification;

public final class NotificationActions {
    /**
     * Contextual actions require API level 29 or later.
     */
    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }
}
