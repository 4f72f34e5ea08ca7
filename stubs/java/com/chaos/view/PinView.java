// Stand-in for the PinView library (com.chaos.view), written from this app's calls.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A field for a numeric code: a single-line platform EditText. */
public class PinView extends EditText {
    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }
}
