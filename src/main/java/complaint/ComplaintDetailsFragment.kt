/*
 * Shows a read-only summary of the complaint held in ComplaintFragment.complaintDetailsModel and
 * wires two image buttons to click listeners. The view is built entirely in onCreateView from that
 * shared model, so the model must be filled before this fragment is shown. When the view is torn
 * down, onDestroyView stops SessionManager and deactivates the application's state provider.
 */
package complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import databinding.ComplaintDetailsBinding
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import app.push.ErrorReporter
import app.util.SessionManager
import app.ui.ActionClickListener2
import app.ui.MenuClickListener
import app.util.DateUtils
import app.util.Formatter
import app.view.ViewUtils

class ComplaintDetailsFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier, for example from ProgressViewCallback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ComplaintDetailsBinding

    val TAG: String = ComplaintDetailsFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComplaintDetailsBinding.inflate(inflater, container, false)

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ViewUtils.setupView(binding.root)

        binding.txtComplaintType.setText(Formatter.formatDigits(ComplaintFragment.complaintDetailsModel.complaintType))
        // The stored date is parsed, then reformatted by DateUtils.strPersianEight before its
        // digits are converted.
        val arrivalTripStartTime = DateUtils.strPersianEight(DateUtils.parse(ComplaintFragment.complaintDetailsModel.serviceDate, null))
        binding.txtServiceDate.setText(Formatter.formatDigits(arrivalTripStartTime))
        // Only the value 1 selects the first label; every other value, including 0, shows the
        // second.
        binding.txtServiceMethod.setText(if (ComplaintFragment.complaintDetailsModel.serviceMethod == 1) "اینترنتی" else "تلفنی")
        binding.txtOrigin.setText(Formatter.formatDigits(ComplaintFragment.complaintDetailsModel.origin))
        // The price goes through formatPrice and gets a fixed currency suffix, and only then has
        // its digits converted.
        binding.txtPrice.setText(Formatter.formatDigits(Formatter.formatPrice(ComplaintFragment.complaintDetailsModel.price.toString() + "") + " تومان"))

        binding.imgPause.setOnClickListener(MenuClickListener(2))
        binding.imgPlay.setOnClickListener(ActionClickListener2(1, this@ComplaintDetailsFragment))

        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDestroyView() {
        // Exceptions are reported to three sinks and swallowed, so super.onDestroyView still runs
        // even if stopping fails.
        try {
            SessionManager.stop()
            MyApplication.getStateProviderManager().setActive(false)
        }catch (e:Exception){
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, TAG + " class, onDestroyView method")
        }
        super.onDestroyView()
    }

}
