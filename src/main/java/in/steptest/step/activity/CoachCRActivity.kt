/*
 * Shows a list of coach CR questions passed in through the launching intent, records each answer
 * as the user picks it, and posts the collected answers to the server when the start button is
 * tapped. onCreate reads the questions, and every onResume chooses between the question layout and
 * the empty-state layout. Adapter selections flow back through onItemSelected into answersMap,
 * which setUserCRData later reads by key. A successful server reply closes the screen.
 */
package `in`.steptest.step.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.steptest.step.R
import `in`.steptest.step.adapter.recyclerviewadapter.CrQuestionAdapter
import `in`.steptest.step.model.ChangeGrantModel
import `in`.steptest.step.model.CrQuestionModel
import `in`.steptest.step.utility.Logger
import `in`.steptest.step.utility.MyApp
import `in`.steptest.step.utility.MyApplication
import `in`.steptest.step.utility.constant.ConstantStaticFunction
import `in`.steptest.step.utility.interfaces.ApiInterface
import `in`.steptest.step.utility.webservices.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoachCRActivity : BaseActivity(), CrQuestionAdapter.OnItemSelected {

    /**
     * Passed to ApiClient as its tag.
     */
    val TAG = "BottomSheetDialogFragment"

    var apiClient: ApiClient? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var questionModels: List<CrQuestionModel>
    var apiInterface: ApiInterface? = null
    /**
     * Maps a question key to the chosen list position; setUserCRData reads the keys user_role,
     * user_skill and user_background from it.
     */
    private val answersMap = mutableMapOf<String, Int>()

    @BindView(R.id.cr_title_lay)
    @JvmField var cr_title_lay: CardView? = null

    @BindView(R.id.cr_ques_lay)
    @JvmField var cr_ques_lay: CardView? = null

    @BindView(R.id.parent_view)
    @JvmField var parent_view: RecyclerView? = null

    @BindView(R.id.start_learning)
    @JvmField var start_learning: AppCompatButton? = null

    @BindView(R.id.no_data_available)
    @JvmField var no_data_available: RelativeLayout? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_cr)
        ButterKnife.bind(this)
        apiClient = ApiClient(this, TAG)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        try {
            // A missing extra gives null, and the failed cast is caught below, so the screen falls
            // back to an empty list and the no-data layout.
            questionModels = intent.getSerializableExtra("DATA") as List<CrQuestionModel>
        } catch (e: Exception) {
            questionModels = arrayListOf()
        }
    }

    /**
     * A repeated key overwrites the earlier entry, so only the latest selection for each question
     * is sent.
     */
    override fun onItemSelected(position: Int, value: String, key: String, listPosition: Int) {
        answersMap[key] = listPosition
    }

    private fun renderUI() {
        // Sets up the list only when it has no adapter yet; later calls keep the existing adapter
        // and its selections.
        parent_view?.takeIf { it.adapter == null }?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            // This activity is passed twice, once as the context and once as the OnItemSelected
            // listener that fills answersMap.
            val islamicAdapter = CrQuestionAdapter(questionModels, this, this)
            it.adapter = islamicAdapter
        }

        // The listener is set again on every resume, each time replacing the previous one.
        start_learning?.setOnClickListener {
            android.util.Log.d("Message", answersMap.toString())
            setUserCRData()
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but the adapter is built only once, so the spinners and
        // answersMap keep earlier selections.
        setDataVisibility()
    }

    /**
     * Reached from onResume, so an empty question list shows only the no-data view and never
     * builds the adapter or the button listener.
     */
    private fun setDataVisibility() {
        if (questionModels.isNotEmpty()) {
            cr_title_lay?.visibility = View.VISIBLE
            cr_ques_lay?.visibility = View.VISIBLE
            start_learning?.visibility = View.VISIBLE
            no_data_available?.visibility = View.GONE
            renderUI()
        } else {
            cr_title_lay?.visibility = View.GONE
            cr_ques_lay?.visibility = View.GONE
            start_learning?.visibility = View.GONE
            no_data_available?.visibility = View.VISIBLE
        }
    }

    fun setUserCRData() {
        // Without a connection only a toast is shown and no request is made.
        if (!MyApp.getmInstance().isInternetAvailable) {
            Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show()
        } else {
            MyApplication.log(
                firebaseAnalytics,
                this,
                "CoachCRActivity",
                "CoachCRActivity",
                "CoachCRActivity_setCRData",
                "post",
                ""
            )
            // A fresh interface is created for each submission, using the current access token.
            apiInterface = ApiClient.getClient(apiClient?.getaccesstoken())!!.create(
                ApiInterface::class.java
            )
            // Any key that has not been answered yet is looked up as null and passed as null.
            val call = apiInterface?.postUserCRData(
                answersMap["user_role"],
                answersMap["user_skill"],
                answersMap["user_background"]
            ) as Call<ChangeGrantModel>
            call.enqueue(object : Callback<ChangeGrantModel> {
                override fun onResponse(call: Call<ChangeGrantModel>, response: Response<ChangeGrantModel>) {
                    try {
                        // The HTTP status and the code in the response body are checked
                        // separately; the screen closes only when both are 200.
                        if (response.code() == 200) {
                            if (response.body() != null && response.body()!!.code == 200) {
                                Toast.makeText(
                                    this@CoachCRActivity,
                                    response.body()?.getMessage(),
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            } else {
                                // A body code other than 200 shows the server message but leaves
                                // the screen open so the user can submit again.
                                Toast.makeText(
                                    this@CoachCRActivity,
                                    response.body()?.getMessage(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Any HTTP status other than 200 is handed to the shared error display
                            // with the raw error body.
                            ConstantStaticFunction.showError(
                                response.errorBody(),
                                this@CoachCRActivity
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Errors while reading the response are reported to Crashlytics rather
                        // than crashing the callback.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }

                override fun onFailure(call: Call<ChangeGrantModel>, t: Throwable) {
                    // On a network failure the user sees nothing; the call is only cancelled and
                    // logged.
                    call.cancel()
                    Logger.e("error", call.toString())
                }
            })
        }
    }
}
