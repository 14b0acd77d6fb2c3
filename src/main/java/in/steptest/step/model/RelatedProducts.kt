/*
 * Gson model for a response whose data field is a list of ProductListModel.Datum items, reusing
 * that nested type.
 */
package `in`.steptest.step.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so other code gets no getters for them, but Gson still sets the
 * fields by reflection.
 */
data class RelatedProducts(@Expose
                           @SerializedName("status")
                           private var status: String,
                           @Expose
                           @SerializedName("message")
                           private val message: String,
                           @Expose
                           @SerializedName("code")
                           private val code: Int,
                           @Expose
                           @SerializedName("data")
                           private var data: List<ProductListModel.Datum>
                          )
