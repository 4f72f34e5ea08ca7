package callbacks

import android.view.View
import ir.cybevik.operator.services.LinphoneService

/**
 * Rejects the call ringing on SupportActivity's incoming-call banner; the banner hides when the call ends.
 */
class RejectClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        LinphoneService.getCore()?.currentCall?.terminate()
    }
}
