/*
 * On a tap, reads the holder's current adapter position and takes that entry from the adapter's
 * items. It hands the entry as text to the adapter's listener through onMobileSelected.
 */
package app.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;


public final class MistakeClickListener implements View.OnClickListener {
    public final MobileAdapter adapter;
    public final MobileAdapter.MobileViewHolder holder;

    public MistakeClickListener(MobileAdapter mobileAdapter, MobileAdapter.MobileViewHolder mobileViewHolder) {
        this.adapter = mobileAdapter;
        this.holder = mobileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MobileAdapter.MobileViewHolder holder = this.holder;
        // The position is read at click time rather than captured at bind, so it follows later
        // insertions and removals in the list.
        int position = holder.getAdapterPosition();
        Object model = this.adapter.getItems().get(position);
        // Entries of items must be Strings, or this cast throws.
        String text = (String) model;
        this.adapter.getListener().onMobileSelected(text);
    }
}
