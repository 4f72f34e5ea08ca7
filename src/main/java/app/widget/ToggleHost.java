package app.widget;

import android.view.View;

/** A screen with an on/off control that UiResetTask disables. */
public interface ToggleHost {
    View getToggle();
}
