/*
 * Backs a RecyclerView of mistake reports, each row showing a type label, optional danger icons,
 * the save date and time, and an accept button. Binding picks the label and icon visibility from
 * the model's type. It wires the button to an AcceptClickListener built from the adapter,
 * position, holder and model. Request results come back through callback, which posts runnables
 * onto the application's handler; the success runnable also receives this adapter's items list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActivityTask
import app.callbacks.UiUpdateRunnable
import app.model.AllMistakesModel
import app.view.ViewUtils
import app.network.RequestBuilder
import app.util.DateUtils
import app.util.Formatter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.databinding.MistakesItemBinding

class MistakesAdapter(val items: ArrayList<AllMistakesModel>) :
    RecyclerView.Adapter<MistakesAdapter.MistakesViewHolder>() {


    /**
     * Both are public mutable fields with no writes here. selectedPosition starts at
     * RecyclerView.NO_POSITION, which is -1.
     */
    @JvmField var lastHolder: MistakesViewHolder? = null
    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MistakesViewHolder, position: Int) {
        val model = items[position]
        holder.binding.apply {

            // Types 0 and 1 hide both danger icons and differ only in the label; type 2 shows
            // them. Any other value matches no branch, so the row keeps the label and icon
            // visibility its recycled holder last had.
            when (model.type) {
                0 -> {
                    imgDanger1.visibility = View.GONE
                    imgDanger2.visibility = View.GONE
                    txtMistakeType.text = "خطا"
                }

                1 -> {
                    imgDanger1.visibility = View.GONE
                    imgDanger2.visibility = View.GONE
                    txtMistakeType.text = "درخواست کنسلی"
                }

                2 -> {
                    imgDanger1.visibility = View.VISIBLE
                    imgDanger2.visibility = View.VISIBLE
                    txtMistakeType.text = "امنیت سفر"
                }
            }
            // saveDate is stringified and parsed once for the date and again for the time. Both
            // parts then go through Formatter.format before display.
            val date = DateUtils.formatDate(DateUtils.parseDate("${model.saveDate}", null))
            val time = DateUtils.formatTime(DateUtils.parseDate("${model.saveDate}", null))
            txtMistakesDate.text = Formatter.format(date)
            txtMistakesTime.text = Formatter.format(time)
            // The listener captures position at bind time, not the holder's current adapter
            // position.
            btnAccept.setOnClickListener(
                AcceptClickListener(this@MistakesAdapter, position, holder, model)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MistakesViewHolder {
        val view = LayoutInflater.from(
            MyApplication.getActivity()
        ).inflate(R.layout.item_new_mistakes, parent, false)
        // Id of the child view reported when a required view is missing
        var missingId = R.id.btnAccept
        // Each step sets missingId before its lookup, so the exception names the first absent
        // view. llAccept must exist but is not kept in the binding.
        val btnAccept = ViewBinder.findChildViewById<Button>(view, R.id.btnAccept)
        if (btnAccept != null) {
            missingId = R.id.imgDanger1
            val imgDanger1 = ViewBinder.findChildViewById<ImageView>(view, R.id.imgDanger1)
            if (imgDanger1 != null) {
                missingId = R.id.imgDanger2
                val imgDanger2 = ViewBinder.findChildViewById<ImageView>(view, R.id.imgDanger2)
                if (imgDanger2 != null) {
                    missingId = R.id.llAccept
                    if (ViewBinder.findChildViewById<LinearLayout>(view, R.id.llAccept) != null) {
                        missingId = R.id.txtMistakeType
                        val txtMistakeType = ViewBinder.findChildViewById<TextView>(view, R.id.txtMistakeType)
                        if (txtMistakeType != null) {
                            missingId = R.id.txtMistakesDate
                            val txtMistakesDate = ViewBinder.findChildViewById<TextView>(view, R.id.txtMistakesDate)
                            if (txtMistakesDate != null) {
                                missingId = R.id.txtMistakesTime
                                val txtMistakesTime = ViewBinder.findChildViewById<TextView>(view, R.id.txtMistakesTime)
                                if (txtMistakesTime != null) {
                                    missingId = R.id.vfAccept
                                    val vfAccept = ViewBinder.findChildViewById<ViewFlipper>(view, R.id.vfAccept)
                                    if (vfAccept != null) {
                                        // The root must be a CardView, or this cast throws
                                        // ClassCastException.
                                        val binding = MistakesItemBinding(
                                            view as CardView, btnAccept, imgDanger1, imgDanger2,
                                            txtMistakeType, txtMistakesDate, txtMistakesTime, vfAccept
                                        )
                                        ViewUtils.applyRtl(binding.root)
                                        return MistakesViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both outcomes hand the work to the application's handler as a runnable bound to this
     * adapter.
     */
    @JvmField
    val callback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(task: ActivityTask, e: Exception?) {
            MyApplication
                .getHandler().post(UiUpdateRunnable(1, this@MistakesAdapter))
        }

        override fun onSuccess(task: ActivityTask, vararg os: Any?) {
            // The runnable gets the same items list this adapter displays, together with the
            // response values.
            MyApplication.getHandler().post(MistakesRunnable(this@MistakesAdapter, os, items))
        }
    }

    /**
     * binding is a Java-visible field, so callers can reach the row's views directly.
     */
    class MistakesViewHolder(@JvmField val binding: MistakesItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
