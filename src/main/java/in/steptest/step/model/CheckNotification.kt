/*
 * Gson model for a response envelope with status, message, code and a nested data object. The
 * Expose annotations matter only if Gson is built to skip unannotated fields.
 */
package `in`.steptest.step.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckNotification(@Expose
                             @SerializedName("status")
                             val status: String,
                             @Expose
                             @SerializedName("message")
                             val message: String,
                             @Expose
                             @SerializedName("code")
                             val code: Int,
                             @Expose
                             @SerializedName("data")
                             val data: Data
                            ){
    /**
     * notify_is_on is read as an Int, not a Boolean.
     */
    data class Data(@Expose
                    @SerializedName("notify_is_on")
                    val notifyIsOn: Int)
}
