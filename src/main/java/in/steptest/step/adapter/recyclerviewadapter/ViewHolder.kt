/*
 * Holds the four views of one alert row, looked up once when the holder is created, for
 * InternalAlertAdapter to fill on each bind.
 */
package `in`.steptest.step.adapter.recyclerviewadapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.steptest.step.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These properties are non-null types. If the inflated layout lacks any of these ids, the
     * holder fails when it is constructed.
     */
    val alertLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.alertLayout)
    val alertDate: TextView = view.findViewById(R.id.alertDate)
    val alertMessage: TextView = view.findViewById(R.id.alertMessage)
    val alertReadImage: ImageView = view.findViewById(R.id.alertReadImage)
}
