package app.core;

import app.task.ServiceFragment;

import app.ui.DescriptionSender;

import app.databinding.ExpenseBinding;

/**
 * Writes the text received from a DescriptionSender into the owning ServiceFragment's description
 * field.
 */
public final class TextSetter implements DescriptionSender.TextCallback {

    public final Object owner;

    public TextSetter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void setText(String text) {
        // The owner is typed Object but must be a ServiceFragment, or this cast throws
        // ClassCastException.
        ServiceFragment first = (ServiceFragment) this.owner;
        r5.b_2.e("this$0", first);

        ExpenseBinding binding = first.binding;
        if (binding != null) {
            binding.descriptionText.setText(text);
        } else {
            r5.b_2.h("binding");
            throw null;
        }
    }
}
