/*
 * Starts the Google Play services SMS Retriever for the given context and attaches success and
 * failure listeners to the returned task.
 */
package `in`.steptest.step.utility

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever

class SMSService {

    fun startSmsListener(context: Context) {
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {

        }
        task.addOnFailureListener {

        }
    }
}
