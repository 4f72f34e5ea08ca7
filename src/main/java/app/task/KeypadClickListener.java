package app.task;

import android.view.View;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * This is a key index, not the digit it enters.
     */
    public final int digit;

    public final ServiceFragment owner;

    public KeypadClickListener(int digit, ServiceFragment owner) {
        this.digit = digit;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (digit == 9) {
            // Index 9 is the zero key; it is not added to an empty input.
            if (String.valueOf(owner.binding.amountText.getText()).length() != 0) {
                owner.appendDigit("0");
            }
        } else {
            // Indexes 0 to 8 enter digits 1 to 9; e.g. index 4 appends "5".
            owner.appendDigit(String.valueOf(digit + 1));
        }
    }
}
