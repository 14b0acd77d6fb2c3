/*
 * Declares the HTTP endpoints for Retrofit to turn into a client at runtime. Each method names a
 * path relative to the client's base URL and returns an unstarted Call, whose body the configured
 * converter parses into the declared model type. Form-encoded methods send @Field values as
 * key-value pairs, and @Multipart methods send RequestBody and file parts. Several paths back more
 * than one method, among them startWorkout, submitWorkout, startAttempt, login and user_profile,
 * so the method chosen decides both the fields sent and the model the reply becomes. The interface
 * holds no state.
 */
package in.steptest.step.utility.interfaces;

import com.google.gson.JsonObject;

import in.steptest.step.model.AllWorkoutModel;
import in.steptest.step.model.CertificateDataModel;
import in.steptest.step.model.CertificateModel;
import in.steptest.step.model.ChallengeModel;
import in.steptest.step.model.ChangeGrantModel;
import in.steptest.step.model.CheckNotification;
import in.steptest.step.model.CheckSpeechModel;
import in.steptest.step.model.CheckVersionModel;
import in.steptest.step.model.ChooseLevelModel;
import in.steptest.step.model.CoachCallHistoryModel;
import in.steptest.step.model.CouponResponseModel;
import in.steptest.step.model.DashboardModel;
import in.steptest.step.model.FcmInfoModel;
import in.steptest.step.model.FetchInstructionModel;
import in.steptest.step.model.LearnScoreModel;
import in.steptest.step.model.LessonDataListModel;
import in.steptest.step.model.LoginModel;
import in.steptest.step.model.LogoutModel;
import in.steptest.step.model.MyCourseModel;
import in.steptest.step.model.MyStepModel;
import in.steptest.step.model.MyTestModel;
import in.steptest.step.model.NotificationModel;
import in.steptest.step.model.OnBoardingModel;
import in.steptest.step.model.OtpModel;
import in.steptest.step.model.PaytmResponse;
import in.steptest.step.model.ProductDetail;
import in.steptest.step.model.ProductListModel;
import in.steptest.step.model.ProfileInfoModel;
import in.steptest.step.model.ProfileModel;
import in.steptest.step.model.ProgressBarModel;
import in.steptest.step.model.PurchasesModel;
import in.steptest.step.model.QuestionFeedbackModel;
import in.steptest.step.model.QuestionModel;
import in.steptest.step.model.ReportModel;
import in.steptest.step.model.ResetPinModel;
import in.steptest.step.model.ReviewAnswerModel;
import in.steptest.step.model.SendMergeOtpModel;
import in.steptest.step.model.SingleProductModel;
import in.steptest.step.model.SubmitWorkout;
import in.steptest.step.model.SubmitWorkoutListeningActivityModel;
import in.steptest.step.model.SubmitWorkoutRearrangeActivityModel;
import in.steptest.step.model.SubmitWorkoutSpeechActivityModel;
import in.steptest.step.model.SubmitWorkoutVocabularyActivityModel;
import in.steptest.step.model.SubmitWorkoutWriteActivityModel;
import in.steptest.step.model.TestScoreModel;
import in.steptest.step.model.ToggleWelcomeModel;
import in.steptest.step.model.UploadPhotoModel;
import in.steptest.step.model.UserTaskListModel;
import in.steptest.step.model.WorkoutInstructionModel;
import in.steptest.step.model.WorkoutReadModel;
import in.steptest.step.model.WorkoutRearrangeModel;
import in.steptest.step.model.WorkoutSpeechModel;
import in.steptest.step.model.WorkoutVocabularyModel;
import in.steptest.step.model.WorkoutWriteModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit definitions of all API endpoints.
 */

public interface ApiInterface {

	@FormUrlEncoded
	@POST("login")
	Call<LoginModel> getLogin(@Field("login_id") String Mobile,
			@Field("pin") String Otp, @Field("keepalive") String KeepAlive,
			@Field("device") String device);

	@GET("products")
	Call<ProductListModel> getProductList();

	/**
	 * The int fills the {product_id} segment by name, so 42 gives products/42.
	 */
	@GET("products/{product_id}")
	Call<SingleProductModel> getSingleProduct(
			@Path("product_id") int product_id);

	@GET("user_profile")
	Call<ProfileModel> getProfileData();

	@GET("resetpin")
	Call<ResetPinModel> getReset();

	@GET("logout")
	Call<LogoutModel> getLogout();

	@GET("notifications")
	Call<NotificationModel> getNotifications();

	/**
	 * Fetches one course by id and parses it as ChallengeModel, while getCourses reads the same
	 * base path without an id.
	 */
	@GET("courses/{course_id}")
	Call<ChallengeModel> getMyCourses(@Path("course_id") int courseId);

	@GET("mydashboard")
	Call<DashboardModel> getMyDashBoard();

	/**
	 * Opens an attempt for a course element; startOnBoarding posts to the same path but parses the
	 * reply as OnBoardingModel.
	 */
	@FormUrlEncoded
	@POST("startAttempt")
	Call<QuestionModel> startAttempt(@Field("course_id") int course_id,
			@Field("element_id") int element_id);

	@FormUrlEncoded
	@POST("submitAnswer")
	Call<QuestionModel> submitAnswer(@Field("question_id") int questionId,
			@Field("user_answer") String answerId,
			@Field("attempt_id") int attempt_id,
			@Field("pause_time") int pause_time,
			@Field("is_audio") String audio_json,
			@Field("skip_domain") int isSkipOn,
			@Field("onboard") int isOnboard,
			@Field("is_linked_ques") int isLinkedQues
	);


	@Multipart
	@POST("submitAnswer")
	Call<QuestionModel> submitFile(@Part("question_id") RequestBody questionId,
                                   @Part("user_answer") RequestBody answerId,
                                   @Part("additional_user_answer") RequestBody answerUrl,
                                   @Part List<MultipartBody.Part> file,
                                   @Part("pause_time") RequestBody pauseTime,
                                   @Part("attempt_id") RequestBody attempt_id,
                                   @Part("is_audio") RequestBody audio_json,
                                   @Part("skip_domain") RequestBody isSkipOn,
                                   @Part("onboard") RequestBody isOnboard,
                                   @Part("is_retry") RequestBody is_retry);

	@GET("courses")
	Call<MyCourseModel> getCourses();

	@GET("mylessonids")
	Call<LessonDataListModel> getLessonDatafile();

	@GET("mystep")
	Call<MyStepModel> getmyStep();

	@GET("myTest")
	Call<MyTestModel> getMyTest();

	@GET("detailreport/{attempt_id}")
	Call<ReportModel> getReport(@Path("attempt_id") int attempt_id);

	/**
	 * The fixed trailing segment selects the reply shape: 0 here parses as TestScoreModel, 1 in
	 * getAnswersReview as ReviewAnswerModel, and no segment in continueAttempt as QuestionModel.
	 */
	@GET("fetchattempt/{attempt_id}/0")
	Call<TestScoreModel> getTestScore(@Path("attempt_id") int attempt_id);

	@GET("fetchattempt/{attempt_id}/1")
	Call<ReviewAnswerModel> getAnswersReview(
			@Path("attempt_id") int attempt_id);

	@GET("fetchattempt/{attempt_id}")
	Call<QuestionModel> continueAttempt(@Path("attempt_id") int attempt_id);

	@FormUrlEncoded
	@POST("questionFeedback")
	Call<QuestionFeedbackModel> sendQuestionFeedback(
			@Field("attempt_id") int attemptId,
			@Field("question_id") int questionId,
			@Field("feedback") String feedback);

	@GET("listcertificates")
	Call<CertificateModel> getCertificate();

	@FormUrlEncoded
	@POST("customcertificate")
	Call<CertificateDataModel> generateCertificate(
			@Field("fullname") String fullName,
			@Field("course_id") int courseId);

	@FormUrlEncoded
	@POST("chooseLevel")
	Call<ChooseLevelModel> sendLevelData(@Field("user_choice") String id);

	/**
	 * The five startWorkout methods post the same single field and differ only in the model the
	 * reply is parsed into, so the caller must pick the one that matches the workout's kind.
	 */
	@FormUrlEncoded
	@POST("startWorkout")
	Call<WorkoutWriteModel> getWriteWorkout(
			@Field("workout_id") int workout_id
	);

	@FormUrlEncoded
	@POST("startWorkout")
	Call<WorkoutVocabularyModel> getVocabularyWorkout(
			@Field("workout_id") int workout_id
	);

	@FormUrlEncoded
	@POST("startWorkout")
	Call<WorkoutReadModel> getReadWorkout(
			@Field("workout_id") int workout_id
	);

	@FormUrlEncoded
	@POST("startWorkout")
	Call<WorkoutRearrangeModel> getRearrangeWorkout(
			@Field("workout_id") int workout_id
	);

	@FormUrlEncoded
	@POST("startWorkout")
	Call<WorkoutSpeechModel> getSpeechWorkout(
			@Field("workout_id") int workout_id
	);

	/**
	 * The form-encoded submitWorkout methods share one field set and send audio as a string; only
	 * submitSpeechWorkout uploads audio as a file part.
	 */
	@FormUrlEncoded
	@POST("submitWorkout")
	Call<SubmitWorkoutWriteActivityModel> submitWriteWorkout(
			@Field("workout_attempt_id") int workout_attempt_id,
			@Field("user_answer") String user_answer,
			@Field("audio") String audio,
			@Field("is_audio") String is_audio,
			@Field("time_taken") int time_taken
	);

	@FormUrlEncoded
	@POST("submitWorkout")
	Call<SubmitWorkoutVocabularyActivityModel> submitVocabularyWorkout(
			@Field("workout_attempt_id") int workout_attempt_id,
			@Field("user_answer") String user_answer,
			@Field("audio") String audio,
			@Field("is_audio") String isAudio,
			@Field("time_taken") int time_taken
	);

	@FormUrlEncoded
	@POST("submitWorkout")
	Call<SubmitWorkout> submitReadWorkout(
			@Field("workout_attempt_id") int workout_attempt_id,
			@Field("user_answer") String user_answer,
			@Field("audio") String audio,
			@Field("is_audio") String isAudio,
			@Field("time_taken") int time_taken
	);

	@FormUrlEncoded
	@POST("submitWorkout")
	Call<SubmitWorkoutRearrangeActivityModel> submitRearrangeWorkout(
			@Field("workout_attempt_id") int workout_attempt_id,
			@Field("user_answer") String user_answer,
			@Field("audio") String audio,
			@Field("is_audio") String isAudio,
			@Field("time_taken") int time_taken
	);

	@FormUrlEncoded
	@POST("submitWorkout")
	Call<SubmitWorkoutListeningActivityModel> submitListeningWorkout(
			@Field("workout_attempt_id") int workout_attempt_id,
			@Field("user_answer") String user_answer,
			@Field("audio") String audio,
			@Field("is_audio") String isAudio,
			@Field("time_taken") int time_taken
	);

	/**
	 * Multipart form of submitWorkout: the audio part is unnamed and must carry its own form-data
	 * name, and every other value is a RequestBody built by the caller.
	 */
	@Multipart
	@POST("submitWorkout")
	Call<SubmitWorkoutSpeechActivityModel> submitSpeechWorkout(
			@Part("workout_attempt_id") RequestBody workout_attempt_id,
			@Part("user_answer") RequestBody user_answer,
			@Part MultipartBody.Part audio,
			@Part("is_audio") RequestBody isAudio,
			@Part("time_taken") RequestBody time_taken
	);

	/**
	 * Uploads one prebuilt file part, which supplies its own name.
	 */
	@Multipart
	@POST("micTest")
	Call<UploadPhotoModel> uploadSpeechFile(@Part MultipartBody.Part file);

	@GET("myWorkout")
	Call<AllWorkoutModel> getAllWorkout();

	@GET("myProgress")
	Call<LearnScoreModel> myProgress();

	@GET("myScore")
	Call<ProgressBarModel> getScore();

	@FormUrlEncoded
	@POST("forgotpassword")
	Call<OtpModel> getPin(@Field("user_name") String mobile,
			@Field("center_code") String partnerCenter);

	/**
	 * CheckVersionModel is also the reply type of several unrelated profile, course and onboarding
	 * posts below.
	 */
	@FormUrlEncoded
	@POST("checkversion")
	Call<CheckVersionModel> checkVersion(@Field("version") String version);

	@FormUrlEncoded
	@POST("fcminfo")
	Call<FcmInfoModel> setfcminfo(@Field("fcm_token") String fcmToken,
			@Field("app_instance_id") String instance_id);

	/**
	 * The on or off state travels as an int field, the same pattern checkNotify uses.
	 */
	@FormUrlEncoded
	@POST("checkspeech")
	Call<CheckSpeechModel> setcheckspeech(
			@Field("speech_is_on") int speechOnn);

	@FormUrlEncoded
	@POST("checknotify")
	Call<CheckNotification> checkNotify(@Field("notify_is_on") int on);

	/**
	 * Both values fill path segments, and Retrofit percent-encodes them by default, so a slash or
	 * space in the coupon text does not split or break the path.
	 */
	@GET("coupon/{coupon_code}/{product_id}")
	Call<CouponResponseModel> submitCoupponCode(
			@Path("coupon_code") String couponCode,
			@Path("product_id") int productId);

	@GET("lastlogin")
	Call<LoginModel> updatelastlogin();

	/**
	 * Same login path as getLogin, but with a social sign-in field set and no pin field.
	 */
	@FormUrlEncoded
	@POST("login")
	Call<LoginModel> getGoogleLogin(
			@Field("login_id") String Mobile,
			@Field("user_name") String user_name,
			@Field("social_domain") String social_domain,
			@Field("user_token") String user_token,
			@Field("keepalive") String KeepAlive,
			@Field("photo_url") String photo_url,
			@Field("device") String device);

	/**
	 * PUT on user_profile; the same path also serves a GET in getProfileData and POSTs in
	 * postProfile, postNewProfile and verifyUserData.
	 */
	@FormUrlEncoded
	@PUT("user_profile")
	Call<ProfileInfoModel> userInfo(@Field("occupation") String occupation,
			@Field("purpose") String purpose, @Field("phone") String phone);

	/**
	 * POST on courses sends a chosen course id, whereas GET on that path lists courses.
	 */
	@FormUrlEncoded
	@POST("courses")
	Call<CheckVersionModel> setCourse(@Field("course_id") int userChoice);

	/**
	 * isParent and receiveWhatsappNotification go out as the text true or false, and any null
	 * String argument is left out of the form rather than sent empty.
	 */
	@FormUrlEncoded
	@POST("user_profile")
	Call<CheckVersionModel> postProfile(
			@Field("name") String name,
			@Field("gender") String gender,
			@Field("email") String email,
			@Field("phone") String phoneNumber,
			@Field("user_type") String occupation,
			@Field("birth_date") String birth_date,
			@Field("user_education") String user_education,
			@Field("is_english_medium") String is_english_medium,
			@Field("aspect_to_develop") String aspect_to_develop,
			@Field("graduate_year") String graduate_year,
			@Field("primary_purpose") String primary_purpose,
			@Field("user_job") String user_job,
			@Field("job_type") String job_type,
			@Field("preparing_exam") String preparing_exam,
			@Field("skills") String skills,
			@Field("isParent") boolean isParent,
			@Field("childrenAge") String childrenAge,
			@Field("whatsappNumber") String whatsappNo,
			@Field("receiveWhatsappNotification") boolean isNotification);

	/**
	 * Unlike postProfile, isParent and receiveWhatsappNotification are ints here; isSubscribe is a
	 * boxed Integer, so passing null drops that field from the body.
	 */
	@FormUrlEncoded
	@POST("user_profile")
	Call<CheckVersionModel> postNewProfile(
			@Field("age") String age,
			@Field("childrenAge") String childrenAge,
			@Field("email") String email,
			@Field("full_name") String fullName,
			@Field("gender") String gender,
			@Field("isParent") int isParent,
			@Field("phone") String phone,
			@Field("primary_purpose") String primary_purpose,
			@Field("primary_purpose_other") String primary_purpose_other,
			@Field("receiveWhatsappNotification") int recUpdate,
			@Field("user_type") String user_type,
			@Field("whatsappNumber") String whatsAppNo,
			@Field("isMobVerified") boolean isMobVerified,
			@Field("isSubscribe") Integer isSubscribe);

	/**
	 * Returns the raw ResponseBody with no model conversion; the caller must read or close it to
	 * release the connection.
	 */
	@GET("readnotifications")
	Call<ResponseBody> readNotifications();

	@GET("orders")
	Call<PurchasesModel> getPurchases();

	@GET("relatedproducts")
	Call<ProductListModel> getRelatedProducts();

	/**
	 * Segments are filled by name, so 7, 3, "home" and "shop" yield products/7/3/home/shop.
	 */
	@GET("products/{product_id}/{rp}/{source}/{module}")
	Call<SingleProductModel> getSingleRecommendedProduct(
			@Path("product_id") int product_id,
			@Path("rp") int related_product_id,
			@Path("source") String source,
			@Path("module") String module);

	/**
	 * Starts a payment for a product with a coupon and two flag strings; the reply is parsed as
	 * ProductDetail.
	 */
	@FormUrlEncoded
	@POST("startpayment")
	Call<ProductDetail> getProductId(@Field("product_id") int product_id,
			@Field("coupon") String coupon,
			@Field("is_mobile") String is_mobile, @Field("is_gst") String is_gst);


	/**
	 * The gateway result values are sent under the uppercase keys exactly as written, case
	 * included.
	 */
	@FormUrlEncoded
	@POST("processpayment")
	Call<PaytmResponse> processpayment(@Field("ORDERID") String orderId,
			@Field("STATUS") String status,
			@Field("CHECKSUMHASH") String checksumhash,
			@Field("TXNID") String trnId,
			@Field("BANKTXNID") String banktxnId,
			@Field("RESPCODE") String respCode,
			@Field("RESPMSG") String respMsg,
			@Field("GATEWAYNAME") String gatewayName,
			@Field("TXNAMOUNT") String txnAmt);

	/**
	 * Pairs an unnamed, self-describing file part with a schedule_id text part; the parameter name
	 * userStatus has no effect on what is sent.
	 */
	@Multipart
	@POST("user_tasks")
	Call<UploadPhotoModel> uploadAssignment(@Part MultipartBody.Part user_assignment,
	                                        @Part("schedule_id") RequestBody userStatus);


	@GET("user_tasks")
	Call<UserTaskListModel> getUserTaskList();

	/**
	 * A null isSubscribe is omitted from the form, while the int flags are always sent.
	 */
	@FormUrlEncoded
	@POST("onboarding")
	Call<CheckVersionModel> postOnBoardingData(
			@Field("user_type") String user_type,
			@Field("isParent") int isParent,
			@Field("childrenAge") String childrenAge,
			@Field("receiveWhatsappNotification") int recUpdate,
			@Field("whatsappNumber") String whatsAppNo,
			@Field("isSubscribe") Integer isSubscribe,
			@Field("phone") String phone,
			@Field("email") String email
	);

	/**
	 * Parameters are in the reverse order of startAttempt, but fields are matched by key, so only
	 * the argument order at the call site matters.
	 */
	@FormUrlEncoded
	@POST("startAttempt")
	Call<OnBoardingModel> startOnBoarding(
			@Field("element_id") int element_id,
			@Field("course_id") int courseId);

	/**
	 * All three values are boxed, so any null is left out of the form.
	 */
	@FormUrlEncoded
	@POST("updateuserrole")
	Call<ChangeGrantModel> postUserCRData(
			@Field("user_role") Integer user_role,
			@Field("user_skill") Integer user_skill,
			@Field("user_background") Integer user_background
	);

	/**
	 * Sends its one value under the grade key, whatever the parameter is named.
	 */
	@FormUrlEncoded
	@POST("change_grant")
	Call<ChangeGrantModel> postChangeGrant(@Field("grade") String keepAliveOrExit
	);

	@POST("toggleWelcome")
	Call<ToggleWelcomeModel> updateToggle();

	@GET("coach_call_history")
	Call<CoachCallHistoryModel> getCoachCallHistory();

	/**
	 * The full or relative URL is given per call; an absolute URL replaces the base URL, and the
	 * reply stays a generic Gson JsonObject.
	 */
	@GET()
	Call<JsonObject> getNewLessonuniverse(@Url String url);

	/**
	 * Placeholders are filled by name, not position: the first argument is the element id even
	 * though course_id comes first in the path, so fetchInstructions(5, 2) requests
	 * fetchinstructions/2/5.
	 */
	@GET("fetchinstructions/{course_id}/{element_id}")
	Call<FetchInstructionModel> fetchInstructions(@Path("element_id") int elementId,@Path("course_id") int courseId);


	/**
	 * The path sendotp is lowercase and separate from the sendOTP path of sendOTPtoUpdate, since
	 * URL paths are case-sensitive.
	 */
	@FormUrlEncoded
	@POST("sendotp")
	Call<SendMergeOtpModel> sendOtp(@Field("user_name") String username);

	/**
	 * Sends the given user name under secondary_id and the code under the uppercase OTP key.
	 */
	@FormUrlEncoded
	@POST("mergeuser")
	Call<CheckVersionModel> mergeuser(@Field("secondary_id") String username,@Field("OTP") String otp);

	@GET("workoutinstructions/{workout_id}")
	Call<WorkoutInstructionModel> getWorkoutInstruction(@Path("workout_id") int workoutId);

	@FormUrlEncoded
	@POST("reschedule_coach_call")
	Call<UserTaskListModel> setRescheduleCoachCall(@Field("schedule_id") int schedule_id,
			@Field("reason_type") String reasonType,
			@Field("reason") String reason
	);

	/**
	 * A null isSubscribe, email or phone is dropped from the form.
	 */
	@FormUrlEncoded
	@POST("updateSubscribe")
	Call<ChangeGrantModel> updateSubscribe(
			@Field("isSubscribe") Integer isSubscribe,
			@Field("email") String email,
			@Field("phone") String phone
	);

	@FormUrlEncoded
	@POST("updateEmailPhone")
	Call<ChangeGrantModel> postUpdateUserMailPhone(@Field("phone") String phone,
	                                               @Field("email") String email);

	/**
	 * Sends the number under the mobile key, not phone as postUpdateUserMailPhone does.
	 */
	@FormUrlEncoded
	@POST("sendOTP")
	Call<ChangeGrantModel> sendOTPtoUpdate(@Field("mobile") String phone);

	@FormUrlEncoded
	@POST("verifyOTP")
	Call<ChangeGrantModel> verifyOTP(@Field("otp") String otp);

	/**
	 * Unlike the other user_profile posts, this one parses its reply as ProfileModel, the same
	 * type getProfileData reads.
	 */
	@FormUrlEncoded
	@POST("user_profile")
	Call<ProfileModel> verifyUserData( @Field("phone") String phone,
			@Field("email")  String email,
			@Field("is_olympiad") String is_olympiad,
			@Field("full_name") String fullName
	);
}
