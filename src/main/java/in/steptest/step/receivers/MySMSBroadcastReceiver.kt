/*
 * Handles the SMS Retriever broadcast, extracts the code from the message and passes it, or a
 * timeout, to the listener set through initOTPListener. If no listener is set before the broadcast
 * arrives, the result is dropped.
 */
package `in`.steptest.step.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {

    private var otpReceiver: OTPReceiveListener? = null

    fun initOTPListener(receiver: OTPReceiveListener) {
        otpReceiver = receiver
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            // Throws if the intent has no extras or lacks a status, because both the !! and the
            // cast assume they exist.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val otp = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    Log.d("OTP_Message", otp)
                    // Extract the one-time code from the message and pass it to the listener.
                    if(otpReceiver !=null){
                        // Strips the fixed greeting prefix, then splits on " - ". For example, the
                        // prefix plus "1234 - xyz" gives ["1234", "xyz"], and "1234" is passed on.
                        var message =  otp.replace("<#> Welcome to Acme Prep! Your Pin is: ","")

                        var messageArray = message.split( Regex(" - "))
                        // Trailing empty parts are dropped. If every part is empty, the list
                        // becomes empty and messageArray[0] throws.
                        val lastIndex = messageArray.indexOfLast { it.isNotEmpty() }
                        messageArray = if (lastIndex >= 0) messageArray.take(lastIndex+1) else emptyList()
                        otpReceiver!!.onOTPReceived(messageArray[0])
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    if(otpReceiver !=null)
                        otpReceiver!!.onOTPTimeOut()
                }
            }
        }
    }

    interface OTPReceiveListener {

        open fun onOTPReceived(otp: String)

        open fun onOTPTimeOut()
    }
}
