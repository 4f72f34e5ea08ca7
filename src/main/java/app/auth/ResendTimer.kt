/*
 * Counts down in one-second ticks, showing the whole seconds left in the fragment's resend text
 * under vfTime child 0, then switching vfTime to child 1 when time runs out.
 */
package app.auth

import android.annotation.SuppressLint
import android.os.CountDownTimer

class ResendTimer(millisInFuture: Long, val fragment: VerificationFragment) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        fragment.binding.vfTime.displayedChild = 1
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.vfTime.displayedChild = 0
        fragment.binding.txtResendCode.text = (millisUntilFinished / 1000).toString()
    }

}
