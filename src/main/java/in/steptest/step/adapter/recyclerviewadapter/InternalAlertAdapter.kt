/*
 * Shows notification alerts with the shared ViewHolder, styles each row by its unread value and
 * routes taps to clickListener. A "fetchinstructions" target passes its course id, its element id
 * and the name. A "courses" target passes two empty strings and the name. Any other target makes
 * the tap do nothing.
 */
package `in`.steptest.step.adapter.recyclerviewadapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.steptest.step.R
import `in`.steptest.step.model.NotificationModel
import `in`.steptest.step.utility.constant.ConstantStaticFunction

/**
 * items is a Collection, not a List. elementAt therefore walks the collection from the start
 * unless the instance is a List.
 */
class InternalAlertAdapter(
    val items: Collection<NotificationModel.Data.Notifications>,
    val context: Context,
    val clickListener: (String, String, String) -> Unit
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.elementAt(position)
        // The same light gray background is set on every row, whatever its read state.
        holder.alertLayout.setBackgroundColor(Color.parseColor("#f0f0f0"))
        // unread 1 hides the read icon and uses black text. unread 0 shows the icon and uses dark
        // gray. Any other value leaves the icon and text colors as the recycled view last had
        // them.
        if (item.unread == 1) {
            holder.alertReadImage.visibility = View.GONE
            holder.alertMessage.setTextColor(ContextCompat.getColor(context,R.color.colorBlack))
        } else if (item.unread == 0) {
            holder.alertReadImage.visibility = View.VISIBLE
            holder.alertMessage.setTextColor(ContextCompat.getColor(context,R.color.colorDarkGray))
        }
        holder.alertMessage.text = item.message
        // Turning the raw date into display text is left to ConstantStaticFunction.getDate.
        holder.alertDate.text = ConstantStaticFunction.getDate(item.date)
        holder.alertLayout.setOnClickListener {
            if (item.target.name.equals("fetchinstructions")) {
                clickListener.invoke(item.target.params.courseId, item.target.params.elementId, "fetchinstructions")
            } else if (item.target.name.equals("courses")) {
                clickListener.invoke("", "", "courses")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.adapter_alert_internal, parent, false)
        return ViewHolder(v)
    }
}
