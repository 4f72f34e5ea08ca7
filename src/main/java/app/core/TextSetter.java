/*
 * Receives text from a DescriptionSender and writes it into the description field of the owning
 * ServiceFragment's expense binding.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.task.ServiceFragment;

import app.ui.DescriptionSender;

import app.databinding.ExpenseBinding;

public final class TextSetter implements DescriptionSender.TextCallback {

    public final Object owner;

    public TextSetter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void setText(String text) {
        // owner is typed Object but must be a ServiceFragment, or this cast throws
        // ClassCastException. If the binding is unset, the call throws instead of dropping the
        // text.
        ServiceFragment first = (ServiceFragment) this.owner;
        Intrinsics.checkNotNullParameter(first, "this$0");

        ExpenseBinding binding = first.binding;
        if (binding != null) {
            binding.descriptionText.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
