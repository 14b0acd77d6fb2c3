/*
 * Shows course previews with a title, a description and a logo, and passes the tapped
 * PreviewDetails to OnItemClick.setCourseActive. Each logo URL is built from the course id. Glide
 * loads it with a crossfade and skips both the memory cache and the disk cache, so every bind
 * fetches the image again over the network.
 */
package `in`.steptest.step.adapter.recyclerviewadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import `in`.steptest.step.R
import `in`.steptest.step.model.SingleProductModel.PreviewDetails
import `in`.steptest.step.utility.RoundishImageView

public class PreviewListAdapter(
    private val courseList: List<PreviewDetails>,
    val context: Context,
    val onItemClick: OnItemClick
) :
    RecyclerView.Adapter<PreviewListAdapter.CourseViewHolder>() {



    override fun getItemCount(): Int {
        return courseList.size
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {

        holder.bindItems(courseList[position], context)

        // The listener reads the list with the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            onItemClick.setCourseActive(courseList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_preview_list, parent, false)
        return CourseViewHolder(v)

    }


    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var course_logo: RoundishImageView
        private lateinit var title_text: TextView
        private lateinit var desc_text: TextView

        /**
         * With crossfade enabled, the placeholder fades out while the image fades in, instead of
         * the image drawing over it.
         */
        var factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

        fun bindItems(previewDetails: PreviewDetails, context: Context) {
            title_text = itemView.findViewById(R.id.title_text)
            desc_text = itemView.findViewById(R.id.desc_text)
            course_logo = itemView.findViewById(R.id.course_logo)

            title_text.text = previewDetails.courseTitle
            desc_text.text = previewDetails.courseDescription

            // For example, courseId 42 gives ".../courses/42.png".
            val logoUrl = "https://assets.example/img/courses/" + previewDetails.courseId + ".png"

            Glide.with(context)
                .load(logoUrl)
                .placeholder(R.drawable.loading_icon)
                .error(R.drawable.loading_icon)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(course_logo)
        }
    }

    interface OnItemClick {
        fun setCourseActive(course : PreviewDetails)
    }


}
