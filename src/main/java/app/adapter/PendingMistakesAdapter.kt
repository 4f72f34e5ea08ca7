/*
 * Backs a RecyclerView list of pending mistakes, with one card for each element of the list passed
 * in. onCreateViewHolder inflates the card from the current activity, checks that each required
 * child view exists and wraps them in a PendingMistakeItemBinding. onBindViewHolder then fills
 * that binding with the customer name, the save date split into a formatted date and a formatted
 * time, and a click listener for the row. getItemCount reads the same list, so rows and elements
 * match one to one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DialogActionClickListener
import app.model.PendingMistakesModel
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ChildViews
import app.view.ViewUtils
import app.util.DateUtils
import app.util.Formatter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import bindings.PendingMistakeItemBinding

class PendingMistakesAdapter(private val pendingMistakes: ArrayList<PendingMistakesModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal class PendingMistakeViewHolder(val binding: PendingMistakeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = pendingMistakes.size

    /**
     * The cast assumes every holder came from this adapter's onCreateViewHolder; any other holder
     * type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PendingMistakeViewHolder
        val pendingMistake = pendingMistakes[position]
        val binding = holder.binding
        binding.txtPassengerName.text = pendingMistake.customerName
        // Prefixing with an empty string turns saveDate into text whatever its type, so a null
        // value is parsed as the text null; the same text is parsed again on the next line for the
        // time.
        val date = DateUtils.formatDate(DateUtils.parseDate("" + pendingMistake.saveDate, null))
        val time = DateUtils.formatTime(DateUtils.parseDate("" + pendingMistake.saveDate, null))
        binding.txtMistakesDate.text = Formatter.format(date)
        binding.txtMistakesTime.text = Formatter.format(time)
        // Each bind sets a new listener carrying code 2 and this row's model, so a recycled card
        // never acts on the element it showed before.
        binding.root.setOnClickListener(DialogActionClickListener(2, pendingMistake))
    }

    /**
     * Lookups run in the order date, time, name, and missingId moves ahead of each one so the
     * exception names the first view not found; a root that is not a CardView throws
     * ClassCastException instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(MyApplication.ActivityProvider.getCurrentActivity()).inflate(R.layout.item_pending_mistake, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.txtMistakesDate
        val txtMistakesDate: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtMistakesDate)
        if (txtMistakesDate != null) {
            missingId = R.id.txtMistakesTime
            val txtMistakesTime: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtMistakesTime)
            if (txtMistakesTime != null) {
                missingId = R.id.txtPassengerName
                val txtPassengerName: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtPassengerName)
                if (txtPassengerName != null) {
                    val root = inflatedView as CardView
                    val binding = PendingMistakeItemBinding(root, txtMistakesDate, txtMistakesTime, txtPassengerName)
                    ViewUtils.applyFont(root)
                    return PendingMistakeViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
    }
}
