package app.mivonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MistakesAdapter
import app.callbacks.ActivityTask
import app.config2.Endpoints
import app.network.RequestBuilder
import app.view.ViewUtils
import com.dinuscxj.refresh.RecyclerRefreshLayout
import io.sentry.android.core.c_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R

/**
 * First tab of the support screen: the new mistakes, which any operator may accept (MistakesAdapter). The list
 * is fetched when the tab is shown, on pull-to-refresh and from the refresh button; c_2(3) shows the reply.
 */
class FirstTabFragment : Fragment() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /** The views of fragment_first_tab. */
    class Binding(view: View) {
        @JvmField val root: RecyclerRefreshLayout = view as RecyclerRefreshLayout
        @JvmField val swipeRefresh: RecyclerRefreshLayout = root
        @JvmField val viewFlipper: ViewFlipper = view.findViewById(R.id.viewFlipper)!!
        @JvmField val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)!!
    }

    lateinit var binding: Binding
    @JvmField var mAdapter: MistakesAdapter? = null

    private val newMistakesCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) {
            MyApplication.handler.post(c_2(3, this@FirstTabFragment, output))
        }

        override fun onFailure(reCall: ActivityTask?, e: Exception?) {
            MyApplication.handler.post {
                binding.swipeRefresh.setRefreshing(false)
                binding.viewFlipper.displayedChild = 2
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_first_tab, container, false))
        ViewUtils.applyFont(binding.root)
        binding.swipeRefresh.setOnRefreshListener { callClientRequest(false) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        callClientRequest(true)
    }

    /** Fetches the new mistakes; showLoading first turns the list to its loading child. */
    fun callClientRequest(showLoading: Boolean) {
        if (showLoading) binding.viewFlipper.displayedChild = 0
        val request = RequestBuilder.create(Endpoints.NEW_MISTAKES)
        request.callback = newMistakesCallback
        request.send()
    }

    fun refresh(showLoading: Boolean) = callClientRequest(showLoading)
}
