/*
 * ReserveCallback with no members of its own; ShowDateClickListener takes it as its callback.
 */
package app.ui;

public final class EmptyReserveCallback implements app.ui.ReserveDialog.ReserveCallback {
    public EmptyReserveCallback() {
    }
}
