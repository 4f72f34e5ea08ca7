/*
 * Runs a chat screen. When the view is created, it sets the window to resize for the soft
 * keyboard, styles the layout, wires the back and send buttons, and loads messages. loadMessages
 * clears the input and requests the messages endpoint. On success loaderCallback posts a
 * ResponseHandler with the response arguments, and on failure it posts a UiTaskRunnable with code
 * 3. sendCallback is a separate callback: on success it posts a StateUpdateRunnable with code 0,
 * and on failure an ActionTask with code 5. Every result is posted to the shared handler together
 * with this fragment.
 */
package app.task

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.view.WindowManager
import app.callbacks.ViewClickHandler
import app.callbacks.ActionTask
import app.callbacks.ActivityTask
import app.config2.Endpoints
import app.model.ChatMessage
import app.network.RequestBuilder
import app.core.UiTaskRunnable
import app.ui.ResponseHandler
import app.ui.MultiActionClickListener
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import ir.cybevik.operator.toosan.databinding.FragmentChatBinding
import app.callbacks.ActionRunnable

class ChatFragment : Fragment() {

    lateinit var binding: FragmentChatBinding
    @JvmField
    val messages = ArrayList<ChatMessage>()

    companion object {
        const val DEFAULT_INT = 0
    }

    fun loadMessages() {
        // The input box is cleared every time a load starts, so any text still in it is lost on
        // each call.
        binding.edtMessage.setText("")

        // call api to load messages
        val builder = RequestBuilder.create(Endpoints.messages)
        builder.callback = loaderCallback
        builder.send()
    }

    val loaderCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(runnable: ActivityTask, vararg args: Any?) {
            MyApplication.AppComponents.handler().post(ResponseHandler(this@ChatFragment, args))
        }

        override fun onFailure(runnable: ActivityTask, e: Exception) {
            MyApplication.AppComponents.handler().post(UiTaskRunnable(3, this@ChatFragment))
        }

    }

    val sendCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(runnable: ActivityTask, vararg args: Any?) {
            MyApplication.AppComponents.handler().post(StateUpdateRunnable(this@ChatFragment, args, 0))
        }

        override fun onFailure(runnable: ActivityTask, e: Exception) {
            MyApplication.AppComponents.handler().post(ActionTask(5, this@ChatFragment))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatBinding.bind(inflater.inflate(R.layout.fragment_chat, container, false))
        val activity: Activity? = this.activity
        // With adjust-resize the layout shrinks when the keyboard opens, which keeps the input and
        // send row visible. This step is skipped when the fragment has no activity or the activity
        // has no window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ViewUtils.applyStyle(binding.root)

        binding.imgBack.setOnClickListener(MultiActionClickListener(3,this))
        binding.llSend.setOnClickListener(ViewClickHandler(5, this))

        // Messages are requested again each time the view is recreated, not only once for the life
        // of the fragment.
        loadMessages()

        return binding.root
    }

}
