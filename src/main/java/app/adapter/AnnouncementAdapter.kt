/*
 * Shows a list of announcements in a RecyclerView, one row per AnnouncementModel.
 * onCreateViewHolder inflates item_announcement and looks up its three child views by id, failing
 * at once with the first missing one. onBindViewHolder fills those views and attaches a click
 * listener that carries the item, the adapter and the holder. The callback field is a
 * RequestCallback, and both of its outcomes are posted to MyApplication.handler instead of being
 * run inline.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.ActivityTask
import app.callbacks.VoidActionRunnable
import app.databinding.AnnouncementItemBinding
import app.model.AnnouncementModel
import app.network.RequestBuilder
import app.view.ViewUtils
import io.sentry.l3_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import java.util.ArrayList

class AnnouncementAdapter(private val list: ArrayList<AnnouncementModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Exposed as a plain Java field so request code can pass it as the RequestCallback for
     * announcement requests.
     */
    @JvmField
    val callback: AnnouncementCallback = AnnouncementCallback()

    inner class AnnouncementCallback : RequestBuilder.RequestCallback() {
        override fun onSuccess(task: ActivityTask?, vararg params: Any?) {
            // Packs 1, the response params and this adapter into an l3_2 and posts it, so no
            // response handling runs on the thread that delivered the result.
            MyApplication.handler.post(l3_2(1, params, this@AnnouncementAdapter))
        }

        override fun onFailure(task: ActivityTask?, e: Exception?) {
            MyApplication.handler.post(VoidActionRunnable(1))

        }

    }

    class AnnouncementViewHolder(@JvmField val binding: AnnouncementItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as AnnouncementViewHolder
        val item = list[position]
        val binding = vh.binding

        binding.txtAnnouncementText.text = item.message

        // Both branches set visibility because recycled holders keep the previous item's state.
        // GONE also removes the button's space from the row.
        if (item.seen) {
            binding.btnSeen.visibility = View.GONE
        } else {
            binding.btnSeen.visibility = View.VISIBLE
        }

        if (item.title.isEmpty()) {
            binding.txtAnnouncementTitle.visibility = View.GONE
        } else {
            binding.txtAnnouncementTitle.visibility = View.VISIBLE
            binding.txtAnnouncementTitle.text = item.title
        }

        // A new listener replaces the previous item's listener on every bind, so a click always
        // refers to the item this holder currently shows.
        binding.btnSeen.setOnClickListener(AnnouncementClickListener(item, this, vh))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(MyApplication.serviceLocator).inflate(R.layout.item_announcement, parent, false)
        // Looks up each child view, remembering the id of the first one that is missing
        var missingId = R.id.btnSeen
        val btnSeen = ViewBindings.findChildViewById<Button>(itemView, R.id.btnSeen)
        if (btnSeen != null) {
            missingId = R.id.txtAnnouncementText
            val txtAnnouncementText = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtAnnouncementText)
            if (txtAnnouncementText != null) {
                missingId = R.id.txtAnnouncementTitle
                val txtAnnouncementTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtAnnouncementTitle)
                if (txtAnnouncementTitle != null) {
                    val root = itemView as RelativeLayout
                    val binding = AnnouncementItemBinding(root, btnSeen, txtAnnouncementText, txtAnnouncementTitle)
                    // RTL direction is applied to the whole row, but the custom font goes only on
                    // the title; the message keeps the layout's font.
                    ViewUtils.setRtl(root)
                    ViewUtils.applyFont(txtAnnouncementTitle, MyApplication.font)
                    return AnnouncementViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }
}
