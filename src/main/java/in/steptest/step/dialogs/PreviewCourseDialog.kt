/*
 * Shows a bottom sheet listing preview courses and, when one is picked, asks the server to make
 * that course active before opening the challenge screen. The companion factory packs the course
 * list and product id into the fragment arguments. onViewCreated binds the label and list views,
 * and onActivityCreated, which runs after it, reads those arguments, picks the label text and
 * attaches the adapter with this dialog as its click listener. A row click reaches
 * setCourseActive, which checks connectivity and sends the request through Retrofit. On a body
 * code of 200 it records an analytics event and starts ChallengeActivity with the course details
 * as extras.
 */
package `in`.steptest.step.dialogs

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.steptest.step.R
import `in`.steptest.step.activity.ChallengeActivity
import `in`.steptest.step.adapter.recyclerviewadapter.PreviewListAdapter
import `in`.steptest.step.adapter.recyclerviewadapter.PreviewListAdapter.OnItemClick
import `in`.steptest.step.model.CheckVersionModel
import `in`.steptest.step.model.SingleProductModel.PreviewDetails
import `in`.steptest.step.utility.Logger
import `in`.steptest.step.utility.MyApp
import `in`.steptest.step.utility.MyApplication
import `in`.steptest.step.utility.constant.ConstantStaticFunction
import `in`.steptest.step.utility.interfaces.ApiInterface
import `in`.steptest.step.utility.sharedpreference.Session
import `in`.steptest.step.utility.webservices.ApiClient

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreviewCourseDialog : BottomSheetDialogFragment(), OnItemClick {

	lateinit var recyclerView_preview: RecyclerView
	lateinit var previewLabel: TextView
	var apiInterface: ApiInterface? = null
	/**
	 * Filled from the "data" argument, and element 0 decides the label, so getInstance must
	 * receive at least one item or onActivityCreated throws IndexOutOfBoundsException.
	 */
	lateinit var previewCourseList: MutableList<PreviewDetails>
	/**
	 * Read from the arguments with 0 as the default, then passed on both to the challenge screen
	 * and to the analytics event.
	 */
	var productId = 0
	var apiClient : ApiClient? = null
	lateinit var firebaseAnalytics: FirebaseAnalytics


	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Kept so that setCourseActive can read its access token on every request.
		apiClient = ApiClient(requireContext(), TAG)
		firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

		// The cast is unchecked; toMutableList gives the adapter its own list, separate from the
		// bundled one.
		previewCourseList  = (arguments?.getSerializable("data") as List<PreviewDetails>).toMutableList()

		val courseId = previewCourseList[0].courseId

		// course 507 gets its own preview label
		if(courseId!= null && courseId == 507){
			previewLabel.text = requireActivity().resources.getString(R.string.bundle_your_top_3_preference_courses_will_be_scheduled_in_order_of_priority)
		} else {
			previewLabel.text = requireActivity().resources.getString(R.string.your_top_4_preference_courses_will_be_scheduled_in_order_of_priority)
		}

		// getInt never yields null with a default, so the !! only throws when the fragment has no
		// arguments at all.
		productId = arguments?.getInt("productId", 0)!!

		recyclerView_preview.layoutManager = LinearLayoutManager(requireContext())
		recyclerView_preview.setHasFixedSize(true)
		recyclerView_preview.adapter = PreviewListAdapter(previewCourseList,requireContext(),this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		// This layout is the whole sheet, so it must contain views with the ids previewLabel and
		// recyclerView_preview for onViewCreated.
		return inflater.inflate(R.layout.row_list_preview, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// These lateinit views must be assigned here, because onActivityCreated runs later and
		// writes to them.
		previewLabel = view.findViewById(R.id.previewLabel)
		recyclerView_preview = view.findViewById(R.id.recyclerView_preview)

	}

	/**
	 * Called by PreviewListAdapter on a row click. Offline, only a toast is shown. Success needs
	 * both HTTP 200 and a body code of 200. Any other HTTP status goes to showError, and a 200
	 * with another body code shows the body's message as a toast.
	 */
	override fun setCourseActive(course: PreviewDetails) {
		try {
			if (!MyApp.getmInstance().isInternetAvailable) {
				Toast.makeText(requireContext(), R.string.no_internet, Toast.LENGTH_SHORT).show()
			} else {
				MyApplication.log(firebaseAnalytics,requireActivity(),"ProductDetailsActivity","ProductDetailsActivity","ProductDetailsActivity_setActive","fetch","")
				// A new service is built on each click with the token currently held by apiClient.
				apiInterface = ApiClient.getClient(apiClient?.getaccesstoken()).create(ApiInterface::class.java)

				// A null courseId throws here, before any request is sent.
				val courseCall = apiInterface?.setCourse(course.courseId!!)
				courseCall!!.enqueue(object : Callback<CheckVersionModel?> {
					override fun onResponse(
						call: Call<CheckVersionModel?>,
						response: Response<CheckVersionModel?>
					) {
						// Failures while handling the response, such as requireActivity() after
						// the fragment is detached, are recorded to Crashlytics instead of
						// crashing.
						try {
							if (response.code() == 200) {
								//set active course
								if (response.body() != null && response.body()!!
										.code != null && response.body()!!.code == 200
								) {
									val intent =
										Intent(requireActivity(), ChallengeActivity::class.java)
									intent.putExtra("course_id", course.courseId!!)
									intent.putExtra("TITLE", course.courseTitle)
									intent.putExtra("SKILLS", course.courseDomain)
									intent.putExtra("VIDEO", "")
									intent.putStringArrayListExtra(
										"DOMAINS",
										ArrayList<String>()
									)
									intent.putExtra("fromPreview",true)
									intent.putExtra("productId",productId)

									// CleverTap


									pushPreviewCourseClickEvent(course.courseId!!,course.courseName,productId,course.courseTitle!!)


									startActivity(intent)
								} else {
									Toast.makeText(
										requireActivity(),
										response.body()?.message,
										Toast.LENGTH_SHORT
									).show()
								}
							} else { ConstantStaticFunction.showError(response.errorBody(), requireActivity()) }
						} catch (e: Exception) {
							e.printStackTrace()
							FirebaseCrashlytics.getInstance().recordException(e)
						}
					}

					// Network failures are only logged; the user sees no message.
					override fun onFailure(call: Call<CheckVersionModel?>, t: Throwable) {
						call.cancel()
						Logger.e("error", call.toString())
					}
				})

			}
		} catch (e: Resources.NotFoundException) {
			// Only Resources.NotFoundException is caught around the request setup; any other
			// exception propagates to the adapter's caller.
			e.printStackTrace()
			FirebaseCrashlytics.getInstance().recordException(e)
		}

	}

	/**
	 * Sends a "preview_course" CleverTap event with the ids converted to strings; the ?. call
	 * skips the push when no default instance is available.
	 */
	fun pushPreviewCourseClickEvent(courseId: Int,courseName:String,productId:Int,courseTitle:String){
		val map: MutableMap<String, Any?> = HashMap()
		map["user_id"] = Session.getInstance(context,"Application").user_id
		map["course_id"] = courseId.toString()
		map["grant_name"] = courseName
		map["product_id"] = productId.toString()
		map["product_name"] = courseTitle
		map["platform"] = "a3/android"

		val cleverTapAPI = CleverTapAPI.getDefaultInstance(requireContext().applicationContext)
		cleverTapAPI?.pushEvent("preview_course", map)
	}

	companion object{
		const val TAG = "BottomSheetDialogFragment"

		/**
		 * The list is cast to Serializable, so callers must pass a serializable implementation
		 * such as ArrayList, or the cast throws ClassCastException.
		 */
		fun getInstance(list : List<PreviewDetails>, productId: Int):PreviewCourseDialog{
			val dialog = PreviewCourseDialog()
			val interestedModuleBundle = Bundle()
			interestedModuleBundle.putSerializable("data",list as Serializable)
			interestedModuleBundle.putInt("productId", productId)
			dialog.arguments = interestedModuleBundle
			return dialog
		}
	}
}
