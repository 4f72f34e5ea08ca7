package app.mivonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.ActivityTask
import app.config2.Endpoints
import app.model.PendingMistakesModel
import app.network.RequestBuilder
import app.task.PendingMistakesHandler
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import t4.PendingMistakesBinding

/**
 * Second tab of the support screen: the mistakes this operator has accepted (Endpoints.ACCEPT_CALL), listed by
 * PendingMistakesHandler each time the tab is shown and when the support screen comes back to it.
 */
class SecondTabFragment : Fragment() {

    companion object {
        lateinit var binding: PendingMistakesBinding
        @JvmField var pendingMistakes: ArrayList<PendingMistakesModel>? = null

        @JvmField val acceptCallback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
            override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) {
                MyApplication.handler.post(PendingMistakesHandler(1, output))
            }

            override fun onFailure(reCall: ActivityTask?, e: Exception?) {
                MyApplication.handler.post { binding.viewFlipper.displayedChild = 2 }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PendingMistakesBinding.inflate(inflater, container, false)
        ViewUtils.applyFont(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.viewFlipper.displayedChild = 0
        val request = RequestBuilder.create(Endpoints.ACCEPT_CALL)
        request.callback = acceptCallback
        request.sendNow()
    }
}
