package complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import app.callbacks.ActivityTask
import app.config2.Endpoints
import app.network.RequestBuilder
import app.ui.MessageDialog
import databinding.ComplaintListBinding
import ir.cybevik.operator.app.MyApplication
import org.json.JSONObject

/**
 * The complaint's voice (ViewClickHandler 6 plays it into flipper and seekBar, ComplaintCallback follows
 * the player) and its two look-ups: the trip by service id (kind 1, detailFlipper) and the customer's
 * trips by mobile number (kind 2, listFlipper). Child 1 of a flipper shows while its request is in flight.
 */
class ComplaintListFragment : Fragment() {

    @JvmField val TAG: String = ComplaintListFragment::class.java.simpleName

    lateinit var binding: ComplaintListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComplaintListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Kind 1: the trip of service id value; kind 2: the trips of customer mobile number value. */
    fun sendRequest(kind: Int, value: Any) {
        val request: RequestBuilder
        val flipper: ViewFlipper
        if (kind == 1) {
            request = RequestBuilder.create(Endpoints.SERVICE_DETAIL)
            request.addParam("serviceId", value)
            flipper = binding.detailFlipper
        } else {
            request = RequestBuilder.create(Endpoints.SEARCH_SERVICE)
            request.addParam("phoneNumber", value)
            flipper = binding.listFlipper
        }
        request.callback = object : RequestBuilder.RequestCallback() {
            override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) {
                MyApplication.handler.post {
                    flipper.displayedChild = 0
                    val reply = JSONObject(output[0].toString())
                    if (!reply.getBoolean("success")) {
                        val dialog = MessageDialog()
                        dialog.setMessage(reply.getString("message"))
                        dialog.success = false
                        dialog.setErrorButton(null, "برگشت")
                        dialog.show()
                    }
                }
            }

            override fun onFailure(reCall: ActivityTask?, e: Exception?) {
                MyApplication.handler.post { flipper.displayedChild = 0 }
            }
        }
        request.send()
    }
}
