/*
 * Shows the user's in-app notifications in a list and lets them turn notifications on or off with
 * a server call. onCreate builds the API interface from the stored access token and calls
 * getNotifications. A successful reply refills the shared internalAlertList, which the adapter
 * draws, and then asks the server to mark the items read. The switch listener installed by
 * setOnClickListener sends checkNotify with 1 or 0, and a rejected change flips the switch back
 * with the listener detached so that no second request goes out.
 */
package `in`.steptest.step.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import `in`.steptest.step.R
import `in`.steptest.step.adapter.recyclerviewadapter.InternalAlertAdapter
import `in`.steptest.step.model.CheckNotification
import `in`.steptest.step.model.NotificationModel
import `in`.steptest.step.utility.MyApp
import `in`.steptest.step.utility.MyApplication
import `in`.steptest.step.utility.constant.ConstantStaticFunction
import `in`.steptest.step.utility.interfaces.ApiInterface
import `in`.steptest.step.utility.interfaces.InternetConnectionListener
import `in`.steptest.step.utility.webservices.ApiClient

import java.net.HttpURLConnection

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsActivity : BaseActivity(), InternetConnectionListener {

    @BindView(R.id.back_btn)
    @JvmField var back_btn: ImageView? = null

    @BindView(R.id.notification_recycler)
    @JvmField var notification_recycler: RecyclerView? = null

    @BindView(R.id.notification_alert)
    @JvmField var notification_alert: TextView? = null

    @BindView(R.id.toggleNotification)
    @JvmField var toggleNotification: SwitchCompat? = null

    /**
     * One list object is shared by the adapter and every callback, and each refresh clears and
     * refills it in place, so the adapter keeps the same reference and only needs
     * notifyDataSetChanged after each change.
     */
    private val internalAlertList: MutableCollection<NotificationModel.Data.Notifications> = ArrayList()
    /**
     * Built when the activity instance is created, so the adapter gets the activity as context and
     * passes each item click to partItemClicked as course id, element id and target.
     */
    private val internalAlertAdapter: InternalAlertAdapter =
        InternalAlertAdapter(internalAlertList, this, { courseId, elementId, target ->
            partItemClicked(courseId, elementId, target)
        })

    companion object {
        var TAG: String = "NotificationsActivity"
    }

    lateinit var apiClient: ApiClient
    lateinit var apiInterface: ApiInterface

    /**
     * The dialog is posted to the main looper so it is built on the UI thread whichever thread
     * reports the loss; because it cannot be cancelled, only "Try Again" closes it, and that
     * button reruns getNotifications.
     */
    override fun onInternetUnavailable() {
        Handler(Looper.getMainLooper()).post {
            run {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)

                alertDialog.setTitle("Alert")
                alertDialog.setCancelable(false)
                alertDialog.setMessage("Unable to connect, please check you internet connection")
                alertDialog.setPositiveButton("Try Again") { dialog, which ->
                    getNotifications()
                }

                val alert = alertDialog.create()
                alert.show()
            }
        }
    }

    /**
     * Removing the listener while paused keeps MyApp from raising the connection dialog over a
     * screen the user has left; onResume registers it again.
     */
    override fun onPause() {
        super.onPause()
        val application = application as MyApp
        application.removeInternetConnectionListener()
    }

    override fun onResume() {
        super.onResume()
        val application = application as MyApp
        application.setInternetConnectionListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        ButterKnife.bind(this)

        MyApplication.screenView(
            this,
            TAG,
            "InternalNotification_Screen",
            "open",
            ""
        )

        val application = application as MyApp
        application.setInternetConnectionListener(this)
        // apiClient must exist before getaccesstoken is read below, and apiInterface is lateinit
        // and set only here, so getNotifications, readNotifications and toggleNotifications must
        // not run before that assignment.
        apiClient = ApiClient(this, TAG)
        back_btn?.setOnClickListener {
            MyApplication.onClickEvent(
                this@NotificationsActivity,
                TAG,
                "InternalNotification_Screen",
                "back_button",
                "InternalNotification",
                "back_button",
                ""
            )
            finish()
        }
        notification_recycler?.setLayoutManager(LinearLayoutManager(this))

        var oAuthToken = apiClient.getaccesstoken()
        apiInterface = ApiClient.getClient(oAuthToken).create(ApiInterface::class.java)
        getNotifications()
    }

    private fun getNotifications() {
        val responseCall = apiInterface.getNotifications()
        responseCall.enqueue(object : Callback<NotificationModel?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<NotificationModel?>,
                response: Response<NotificationModel?>
            ) {
                // The outcome depends on both the HTTP status and the code and status fields in
                // the body, so a 200 reply can still be treated as a failure.
                when {
                    response.code() == HttpURLConnection.HTTP_OK -> {
                        if (response.body()!!.code == HttpURLConnection.HTTP_OK &&
                            (response.body()!!.status == "success")
                        ) {
                            toggleNotification?.visibility = View.VISIBLE
                            // The listener is detached while the switch is set, so this does not
                            // call toggleNotifications(1).
                            toggleNotification?.setOnCheckedChangeListener(null)
                            toggleNotification?.isChecked = true
                            setOnClickListener()
                            // notifications is a map, so emptiness is checked on the map and only
                            // its values are copied into the list, in the map's iteration order.
                            if (response.body()!!.data.notifications.isEmpty()) {
                                notification_alert?.text = "No notification available"
                                notification_alert?.visibility = View.VISIBLE
                            } else {
                                notification_alert?.visibility = View.GONE
                            }
                            internalAlertList.clear()
                            internalAlertList.addAll(response.body()!!.data.notifications.values)
                            // The adapter is first attached here, so before the first successful
                            // load the recycler has no adapter and the notify calls in other
                            // branches only update an unattached adapter.
                            notification_recycler?.adapter = internalAlertAdapter
                            internalAlertAdapter.notifyDataSetChanged()
                            // The read call is sent only after the items are on screen, and its
                            // result can still clear the list.
                            readNotifications()

                        } else {
                            notification_alert?.visibility = View.VISIBLE
                            notification_alert?.text = response.body()!!.message
                            internalAlertList.clear()
                            internalAlertAdapter.notifyDataSetChanged()
                            toggleNotification?.visibility = View.GONE

                        }
                    }
                    // Retrofit gives no body for 204, so the HTTP status text is shown instead,
                    // and the switch stays visible but unchecked. For example, after an earlier
                    // successful load left it checked, this change sends checkNotify(0), while an
                    // already unchecked switch sends nothing.
                    response.code() == HttpURLConnection.HTTP_NO_CONTENT -> {
                        notification_alert?.visibility = View.VISIBLE
                        notification_alert?.text = response.message()
                        internalAlertList.clear()
                        internalAlertAdapter.notifyDataSetChanged()
                        toggleNotification?.visibility = View.VISIBLE
                        toggleNotification?.isChecked = false
                    }
                    else -> {
                        notification_alert?.visibility = View.VISIBLE
                        notification_alert?.text = response.message()
                        internalAlertList.clear()
                        internalAlertAdapter.notifyDataSetChanged()
                        toggleNotification?.visibility = View.GONE
                    }
                }


            }

            // On a network failure only a toast appears, and the list and switch keep whatever
            // state they had.
            override fun onFailure(call: Call<NotificationModel?>, t: Throwable) {
                ConstantStaticFunction.toast(
                    this@NotificationsActivity,
                    "Please try again"
                )
            }

        })
        // This runs right after the call is queued, before any response arrives. Each call
        // replaces the switch listener. Later isChecked changes in the 204 branch of onResponse
        // fire that listener when the state actually changes, and it sends checkNotify.
        setOnClickListener()
    }

    /**
     * A target of "fetchinstructions" opens the test instructions with a bundle under the extra
     * "test" that holds course_id and element_id. A target of "courses" opens the home page with
     * that target. Both close this screen, and any other target does nothing.
     */
    private fun partItemClicked(courseId: String, elementId: String, target: String) {
        if (target.equals("fetchinstructions")) {
            val intent = Intent(this, TestInstructionActivity::class.java)
            val bundle = Bundle()
            bundle.putString("course_id", courseId)
            bundle.putString("element_id", elementId)
            intent.putExtra("test", bundle)
            startActivity(intent)
            finish()
        } else if (target.equals("courses")) {
            val intent = Intent(this, HomePageActivity::class.java)
            intent.putExtra("target", "courses")
            startActivity(intent)
            finish()
        }
    }


    /*
    * updating the read notification
    * */
    private fun readNotifications() {
        val responseCall = apiInterface.readNotifications()
        responseCall.enqueue(object : Callback<ResponseBody?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // A 200 reply only redraws the list. Any other status, or a network failure below,
                // clears the list, so notifications already shown disappear.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    internalAlertAdapter.notifyDataSetChanged()
                } else {
                    internalAlertList.clear()
                    internalAlertAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                internalAlertList.clear()
                internalAlertAdapter.notifyDataSetChanged()
            }

        })

    }

    /**
     * Each call replaces the earlier listener. The handler logs an analytics event with toggle_on
     * or toggle_off and then sends 1 for checked or 0 for unchecked.
     */
    private fun setOnClickListener() {
        toggleNotification?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                MyApplication.onClickEvent(
                    this@NotificationsActivity,
                    TAG,
                    "InternalNotification_Screen",
                    "toggle_button",
                    "InternalNotification",
                    "toggle_on",
                    "success"
                )
                toggleNotifications(1)
            } else {
                MyApplication.onClickEvent(
                    this@NotificationsActivity,
                    TAG,
                    "InternalNotification_Screen",
                    "toggle_button",
                    "InternalNotification",
                    "toggle_off",
                    "success"
                )
                toggleNotifications(0)
            }
        }
    }

    /**
     * The value is passed to checkNotify as given. On a successful reply, the server's notifyIsOn
     * decides the result rather than the requested value: 1 reloads through getNotifications,
     * which checks the switch again with the listener detached, and 0 empties the list. Any other
     * value changes nothing.
     */
    private fun toggleNotifications(i: Int) {
        var responseCall = apiInterface.checkNotify(i)
        responseCall.enqueue(object : Callback<CheckNotification?> {
            override fun onResponse(
                call: Call<CheckNotification?>,
                response: Response<CheckNotification?>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body()!!.code == HttpURLConnection.HTTP_OK &&
                        response.body()!!.status == "success"
                    ) {
                        if (response.body()!!.data.notifyIsOn == 1) {
                            ConstantStaticFunction.toast(
                                this@NotificationsActivity,
                                "Notification is on"
                            )
                            getNotifications()
                        } else if (response.body()!!.data.notifyIsOn == 0) {
                            ConstantStaticFunction.toast(
                                this@NotificationsActivity,
                                "Notification is off"
                            )
                            internalAlertList.clear()
                            internalAlertAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // revert the switch when the change was not applied
                        toggleNotification?.setOnCheckedChangeListener(null)
                        // Flipping restores the state from before the user's tap. For example, a
                        // rejected attempt to turn notifications off sets the switch back to
                        // checked without sending checkNotify(1), because the listener is
                        // reattached only on the next line.
                        toggleNotification?.setChecked(!toggleNotification?.isChecked!!)
                        setOnClickListener()
                        ConstantStaticFunction.toast(
                            this@NotificationsActivity,
                            "Something went wrong"
                        )
                    }
                } else {
                    // A non-200 HTTP status reverts the switch the same way and shows the HTTP
                    // status text.
                    toggleNotification?.setOnCheckedChangeListener(null)
                    toggleNotification?.setChecked(!toggleNotification?.isChecked!!)
                    setOnClickListener()
                    ConstantStaticFunction.toast(
                        this@NotificationsActivity,
                        response.message()
                    )
                }
            }

            // Unlike a rejected reply, a network failure leaves the switch at the user's new
            // position with only a toast, so the switch may no longer match the server setting.
            override fun onFailure(call: Call<CheckNotification?>, t: Throwable) {
                ConstantStaticFunction.toast(this@NotificationsActivity, t.localizedMessage)
            }
        })
    }
}
