/*
 * One click listener shared by many screens. The type code picks the action, and target is cast to
 * the object that action expects, so a wrong pairing fails with a ClassCastException at click
 * time. The actions are accepting an incoming call, delayed dialog tasks, stopping voice playback,
 * resetting a description input, sending a chat message and starting playback of a complaint
 * recording. Any other code makes FirstTabFragment send a client request.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.config2.Endpoints
import app.mivonix.FirstTabFragment
import app.push.ErrorReporter
import app.task.ChatFragment
import app.ui.DescriptionSender
import app.ui.LostThingsDialog
import app.ui.ProgressDialog
import app.ui.VoicePlayerDialog
import complaint.ComplaintCallback
import complaint.ComplaintFragment
import complaint.ComplaintListFragment
import app.util.SessionManager
import app.network.RequestBuilder
import io.sentry.Sentry
import ir.cybevik.operator.activity.CallActivity
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.services.LinphoneService
import player.SeekChangeHandler
import org.linphone.core.Call

class ViewClickHandler(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Accepts the current Linphone call and copies the customer's phone number to the
            // clipboard. With no core, no call or any exception, the activity closes instead.
            0 -> {
                val activity = target as CallActivity
                try {
                    val linphoneCore = LinphoneService.core
                    if (linphoneCore != null) {
                        if (linphoneCore.currentCall != null) {
                            val currentCall: Call = linphoneCore.currentCall
                            activity.call = currentCall
                            currentCall.accept()
                            val systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                            (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("passengerTell", activity.binding.costumerPhone.text.toString()))
                        } else {
                            activity.finish()
                        }
                    } else {
                        activity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                    ErrorReporter.reportError(e,"CallActivity accept")
                    activity.finish()
                }
            }
            1-> {
                // Types 1 and 2 wait 200 ms on the main handler, then run ActionTask codes 2 and 3
                // with their dialog.
                MyApplication.ActivityProvider.handler.postDelayed(ActionTask(2, target as ProgressDialog), 200)
            }
            2-> {
                MyApplication.ActivityProvider.handler.postDelayed(ActionTask(3, target as LostThingsDialog), 200)
            }
            3-> {
                val voicePlayer = target as VoicePlayerDialog
                try {
                    // The playing flag is cleared before the dismiss, so it is already false even
                    // if dismiss throws.
                    MyApplication.ActivityProvider.appState.setPlaying(false)
                    voicePlayer.dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                    ErrorReporter.reportError(e,"PlayVoiceDialog class, dismiss method")
                }
            }
            4-> {
                (target as DescriptionSender).binding.input.setText("")
                target.binding.flipper.displayedChild = 0
            }
            5 -> {
                val fragment = target as ChatFragment
                // Blank input sends nothing. Otherwise the flipper shows child 1 while the
                // SEND_MESSAGE request is out, and fragment.sendCallback handles its answer.
                if (fragment.binding.messageInput.text.toString().isNotEmpty()) {
                    val message = fragment.binding.messageInput.text.toString()
                    fragment.binding.flipper.displayedChild = 1
                    val request = RequestBuilder.create(Endpoints.SEND_MESSAGE)
                    request.addParam("message", message)
                    request.listener = fragment.sendCallback
                    request.send()
                }
            }
            6 -> { // play
                val fragment = target as ComplaintListFragment
                fragment.binding.flipper.displayedChild = 1
                MyApplication.ActivityProvider.appState.setPlaying(true)
                // getInstance is called before checkSession, and then again to get the manager
                // that makes the request.
                SessionManager.getInstance()
                SessionManager.checkSession()
                val sessionManager = SessionManager.getInstance()
                val details = ComplaintFragment.complaintDetailsModel
                // Requests the recording of the complaint held in
                // ComplaintFragment.complaintDetailsModel, and ComplaintCallback gets the fragment
                // for the result.
                sessionManager.request(details.recordPath, details.recordId.toString(), ComplaintCallback(fragment))
                fragment.binding.seekBar.setOnSeekChangeListener(SeekChangeHandler())
            }
            else -> (target as FirstTabFragment).callClientRequest(true)
        }
    }
}
