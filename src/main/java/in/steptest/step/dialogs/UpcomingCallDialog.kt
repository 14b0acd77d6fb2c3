/*
 * Shows a bottom sheet about a coach call, using one of two layouts chosen by the caller.
 * getInstance stores the coach details and a layout id in the arguments. onCreateView inflates
 * that layout, onViewCreated binds the message and card views, and onActivityCreated fills the
 * message according to which layout was inflated. Tapping the card forwards to the host activity
 * through OnItemClick.
 */
package `in`.steptest.step.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

import `in`.steptest.step.R
import `in`.steptest.step.model.ChallengeModel
import `in`.steptest.step.utility.constant.ConstantStaticFunction

class UpcomingCallDialog : BottomSheetDialogFragment() {

	lateinit var upcoming_event: CardView
	lateinit var coachDetails: ChallengeModel.Datum.CoachDetails
	private lateinit var scheduleMsg:TextView
	lateinit var onItemClick: OnItemClick
	private var resourceId = 0
	lateinit var firebaseAnalytics: FirebaseAnalytics

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// A host activity that does not implement OnItemClick makes this cast throw
		// ClassCastException.
		onItemClick = requireActivity() as OnItemClick
		firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
		coachDetails  = arguments?.getSerializable("data") as ChallengeModel.Datum.CoachDetails

		// resourceId was set in onCreateView, which runs first; with any other layout the message
		// keeps its inflated text.
		if (resourceId == R.layout.dialog_upcoming_call_layout){
			val times = coachDetails.callTime
			// callTime must contain " to ": "A to B" yields A as the start and B as the end, while
			// a value without the separator makes dates[1] throw ArrayIndexOutOfBoundsException.
			val dates = times.split(" to ").toTypedArray()
			scheduleMsg.text =
				Html.fromHtml(
					"Your next call is scheduled on <b>" + ConstantStaticFunction.getSophisticatedDate(dates[0]) + " to " + ConstantStaticFunction.getSophisticatedDate(dates[1]) + ".</b> You can join your call from this dashboard at the scheduled time."
				)
		}else if (resourceId == R.layout.dialog_task_submit_to_coach){
			scheduleMsg.text = "Please complete the pending task(s) to schedule the next call"
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Lets the back button and a tap outside the sheet dismiss it.
		setCancelable(true)
		val dialog = super.onCreateDialog(savedInstanceState)
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Both supported layouts need views with the ids scheduleMsg and upcoming_event, otherwise
		// the lateinit assignments in onViewCreated throw.
		resourceId = arguments?.getInt("resource")!!
		return inflater.inflate(resourceId, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		scheduleMsg = view.findViewById(R.id.scheduleMsg)
		upcoming_event = view.findViewById(R.id.upcoming_event)
		upcoming_event.setOnClickListener { onItemClick.onCallLayoutClick() }
	}

	/**
	 * Implemented by the host activity to react to a tap on the call card.
	 */
	interface OnItemClick {
		fun onCallLayoutClick()
	}
	companion object {
		const val TAG = "UpcomingCallDialog"

		fun getInstance(coachDetails: ChallengeModel.Datum.CoachDetails,resourceId:Int): UpcomingCallDialog {
			val dialog = UpcomingCallDialog()
			val interestedModuleBundle = Bundle()
			interestedModuleBundle.putSerializable("data", coachDetails)
			interestedModuleBundle.putInt("resource", resourceId)
			dialog.arguments = interestedModuleBundle
			return dialog
		}
	}
}
