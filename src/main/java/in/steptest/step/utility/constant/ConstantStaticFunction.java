/*
 * Static helpers shared across screens: they launch activities and dialer, browser and WhatsApp
 * intents, check and request microphone and storage permissions, show toasts, alerts and
 * permission dialogs, and turn heap, storage and "yyyy-MM-dd HH:mm:ss" date strings into display
 * values or day and hour gaps. The review prompt is a chain: requestInAppReviews reads the
 * last-shown date from Session and compares it through getDateDifferenceinDays, then requestReview
 * writes the date back after the Play review flow completes. Permission requests cast the context
 * to Activity and send the request-code constants, so the caller's result callback can tell them
 * apart. Two AWS factories build Cognito credentials and a Polly presigning client, both
 * redirected when the step.aws.url system property is set.
 */
package in.steptest.step.utility.constant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.polly.AmazonPollyPresigningClient;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.R;
import in.steptest.step.activity.ChallengeActivity;
import in.steptest.step.utility.AlertDialogManager;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.TestDataDetail;
import in.steptest.step.utility.interfaces.AlertBoxInterface;
import in.steptest.step.utility.sharedpreference.Session;

import java.io.File;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ConstantStaticFunction {

    /**
     * Request codes passed with permission requests so an activity's onRequestPermissionsResult
     * can tell which one returned; requestPermissionForMic and requestPermissionForStorage send
     * the microphone and storage codes.
     */
    public static final int REQUEST_PERMISSION_CODE_FOR_CALL = 200;
    public static final int REQUEST_PERMISSION_CODE_FOR_MIC = 300;
    public static final int REQUEST_PERMISSION_CODE_FOR_STORAGE = 400;

    public static void CommonIntent(Activity mContext, Class activity) {

        Intent i = new Intent(mContext, activity);
        mContext.startActivity(i);
    }

    /**
     * Same launch carrying one string extra, which the started activity reads back under the same
     * key.
     */
    public static void CommonIntentWithString(
            Activity mContext,
            Class activity,
            String key,
            String value) {

        Intent i = new Intent(mContext, activity);
        i.putExtra(key, value);
        mContext.startActivity(i);
    }

    // to check memory is available or not in app.
    public static String availableheapsize() {

        // Reports how much more heap the app may still use: the runtime's ceiling (maxMemory)
        // minus what is in use now, both in whole MB.
        Runtime info = Runtime.getRuntime();
        long freeSize = info.freeMemory();
        long totalSize = info.totalMemory();
        // In use is allocated heap minus its free part; integer division by 1048576 bytes
        // truncates to whole MB.
        long usedSize = (totalSize - freeSize) / 1048576;

        long maxMemory = info.maxMemory();

        // Example: max 256 MB, total 64 MB and free 16 MB give used 48 and a result of "208 MB".
        long avalableMemory = maxMemory / 1048576 - usedSize;
        return avalableMemory + " MB";
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Package-private route used by the microphone permission dialog; context must be an Activity
     * because requestPermissionForMic casts it.
     */
    static void requestMicrophonePermission(Context context) {
        requestPermissionForMic(context);
    }

    private static void call(Context context, String mobileNumber) {
        String s1 = "tel:" + mobileNumber;
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; without a dialer app the ActivityNotFoundException becomes a short toast.
        Intent intentCall = new Intent(Intent.ACTION_DIAL);
        intentCall.setData(Uri.parse(s1));
        try {
            context.startActivity(intentCall);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Their is no call Feature", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkPermissionForMicrophone(Context context) {
        // Checked against the application context; true only when RECORD_AUDIO is already granted,
        // and it never prompts the user.
        int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissionForStorage(Context context) {
        int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Package-private route from the internet dialog's close button when showSettings is set;
     * context must be an Activity.
     */
    static void requestStoragePermission(Context context) {
        requestPermissionForStorage(context);
    }

    /**
     * Divides by 1024 up to twice with truncation and returns a bare number: bytes below 1 KB, KB
     * below 1 MB, otherwise MB, never a larger unit. Example: 3,221,225,472 bytes gives 3072.
     */
    private static long formatSize(long size) {
        long kb = 1024;
        if (size >= kb) {
            size /= kb;
            if (size >= kb) {
                size /= kb;
            }
        }

        return size;
    }

    /**
     * Same scaling as formatSize with the unit appended: 5,242,880 bytes becomes "5 MB" and 2048
     * bytes becomes "2 KB".
     */
    private static String formatsize2(long size) {
        String unit = null;
        long kb = 1024;
        if (size >= kb) {
            size /= kb;
            if (size >= kb) {
                unit = "MB";
                size /= kb;
            } else {
                unit = "KB";
            }
        }

        return size + " " + unit;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        // Uses the flag overload from API 24 on and the older one-argument form below it; legacy
        // mode separates block elements with blank lines, as the older form does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    // to get available memory size..
    public static String getAvailableIntMem() {
        // Measures free space on the data partition, not RAM: block size times available blocks,
        // turned into a unit-bearing string by formatsize2.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return formatsize2(blockSize * availableBlocks);
    }

    // to get available memory size..
    public static long getAvailableInternalMemorySize() {
        // Same measurement returned through formatSize as a bare number, so the caller must know
        // that the unit depends on size (MB once it reaches 1 MB).
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return formatSize(blockSize * availableBlocks);
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string to day, abbreviated month name in the device
     * locale, and year, dropping the time; unparsable input is logged and an empty string is
     * returned.
     */
    public static String getDate(String stringDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = "";
        try {
            Date dateObject = inputFormat.parse(stringDate);
            date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(dateObject);
        } catch (ParseException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        return date;
    }

    /**
     * Whole days between now and curDate, ignoring direction: 36 hours ahead or behind both give
     * 1, and a parse failure leaves 0, the same as a same-day date.
     */
    public static long getDateDifferenceinDays(String curDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long diff = 0;
        try {
            // Now is formatted and reparsed through the same pattern so its milliseconds are
            // dropped and both sides have whole-second precision.
            @SuppressLint("SimpleDateFormat")
            Date curDate1 = inputFormat.parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            Date expDate = inputFormat.parse(curDate);
            diff = ((expDate.getTime() - curDate1.getTime()) / 1000 / 60 / 60 / 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.abs(diff);
    }

    /**
     * Whole days between two timestamps in the same pattern; argument order does not matter
     * because of Math.abs, and either string failing to parse yields 0. requestInAppReviews relies
     * on this for its 7-day gap.
     */
    public static long getDateDifferenceinDays(String currentDate, String previousDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long diff = 0;
        try {
            Date prevDate = inputFormat.parse(previousDate);
            Date curDate1 = inputFormat.parse(currentDate);
            diff = ((curDate1.getTime() - prevDate.getTime()) / 1000 / 60 / 60 / 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.abs(diff);
    }

    /**
     * Returns signed milliseconds, not days: positive while curDate is still ahead of now,
     * negative after it has passed, and 0 on parse failure. Example: one hour ahead gives 3600000.
     */
    public static long getDateDifferenceinDaysNonAbsolute(String curDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long diff = 0;
        try {
            @SuppressLint("SimpleDateFormat")
            Date curDate1 = inputFormat.parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            Date expDate = inputFormat.parse(curDate);
            diff = ((expDate.getTime() - curDate1.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Like the one-argument day gap but stops at hours: 90 minutes either side of now gives 1, and
     * 3 hours gives 3.
     */
    public static long getDateDifferenceinHours(String curDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long diff = 0;
        try {
            @SuppressLint("SimpleDateFormat")
            Date curDate1 = inputFormat.parse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            Date expDate = inputFormat.parse(curDate);
            diff = ((expDate.getTime() - curDate1.getTime()) / 1000 / 60 / 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.abs(diff);
    }

    /**
     * Same input as getDate, but the output keeps the time on a 12-hour clock with an AM/PM
     * marker; empty string on parse failure.
     */
    public static String getSophisticatedDate(String stringDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = "";
        try {
            Date dateObject = inputFormat.parse(stringDate);
            date = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.getDefault()).format(dateObject);
        } catch (ParseException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        return date;
    }

    /**
     * Takes date-only input; a full timestamp also parses, because DateFormat.parse need not
     * consume the whole string and ignores trailing text.
     */
    public static String getSophisticatedDateWithoutTime(String stringDate) {
        @SuppressLint("SimpleDateFormat")
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = "";
        try {
            Date dateObject = inputFormat.parse(stringDate);
            date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(dateObject);
        } catch (ParseException e) {
            Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
        }
        return date;
    }

    /**
     * Returns true when the field holds any text, whitespace included, and false when it is empty;
     * a null getText() throws from requireNonNull.
     */
    public static boolean isEmptyText(TextInputEditText pTextInputEditText) {
        return !Objects.requireNonNull(pTextInputEditText.getText()).toString().equalsIgnoreCase("");
    }

    /**
     * True when an active network exists and is connected or still connecting, so a network
     * mid-connect counts; it does not test that the internet is actually reachable.
     */
    public static boolean isOnLine(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Opens the given link in a browser, with the current test and user details added as query parameters.
     */
    public static void openHyperLink(String link, Context context) {
        try {
            // Parameters are appended after a literal "?", so link must not already carry a query
            // string. Names are URL-encoded as UTF-8 after String.valueOf, which turns null into
            // the text "null"; courseId and is_retail go in unencoded.
            StringBuilder buildLink = new StringBuilder(link);
            buildLink.append("?mid=lceid-" + TestDataDetail.getInstance().getElementId() + "23ftrgr")
                    .append("&mname=" + URLEncoder.encode(String.valueOf(TestDataDetail.getInstance().getElementName()), "UTF-8"))
                    .append("&uname=" + URLEncoder.encode(String.valueOf(Session.getInstance(context, "ConstantStaticFunction").getUser_name()), "UTF-8"))
                    .append("&courseId=" + TestDataDetail.getInstance().getCourseId())
                    .append("&is_retail=" + Session.getInstance(context, "ConstantStaticFunction").getIsRetail())
                    .append("&unitname=" + URLEncoder.encode(String.valueOf(ChallengeActivity.unit_name), "UTF-8"));

            // Any failure here, including no app able to handle ACTION_VIEW, is caught below and
            // only logged.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(buildLink.toString().trim()));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            Logger.INSTANCE.e("Error", "105 " + Arrays.toString(e.getStackTrace()));
        }
    }


    public static void openWhatsApp(Context context, String phoneNumber) {
        // Without the WhatsApp package installed, it falls back to the dialer through call with
        // the same number.
        if (whatsappInstalledOrNot(context)) {
            PackageManager packageManager = context.getPackageManager();
            Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW);
            try {
                // phoneNumber is placed into the link unencoded while the fixed help message is
                // URL-encoded; the intent is pinned to the WhatsApp package so no other app takes
                // it.
                String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode("I'm using the STEP App, and I need help.", "UTF-8");

                intentWhatsApp.setPackage("com.whatsapp");

                intentWhatsApp.setData(Uri.parse(url));
                // If nothing resolves the intent, the method returns silently without the dialer
                // fallback.
                if (intentWhatsApp.resolveActivity(packageManager) != null) {
                    context.startActivity(intentWhatsApp);
                }
            } catch (Exception e) {
                Logger.INSTANCE.e("error", e.getMessage());
            }
        } else {
            call(context, phoneNumber);
        }
    }

    /**
     * This is function to request review from inside of application.
     *
     * @param context:     activity context.
     * @param sessionName: name of activity.
     */
    public static void requestInAppReviews(Context context, String sessionName) {
        // The prompt is requested when no last-shown date is stored, or when at least 7 whole days
        // separate that date from now; a gap of 6 days 23 hours gives diff 6 and nothing happens.
        // requestReview writes the stored date, not this method.
        try {
            // Formatted with the same pattern getDateDifferenceinDays parses, so stored and
            // current dates compare directly.
            String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date());
            if (Session.getInstance(context, sessionName).getLastReviewPoppedUp().length() == 0) {
                requestReview(currentDate, context, sessionName);
            } else {
                String lrd = Session.getInstance(context, sessionName).getLastReviewPoppedUp();
                if (lrd.length() > 0) {
                    long diff = ConstantStaticFunction.getDateDifferenceinDays(currentDate, lrd);
                    if (diff >= 7) {
                        requestReview(currentDate, context, sessionName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.INSTANCE.e(sessionName, e, "error");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Bands are checked from the highest lower bound down, so a boundary value goes to the higher
     * band: 9.0 gives "9-11" and 8.99 gives "7-9". Anything below 3, zero and negatives included,
     * lands in "1-3", and a null score throws on unboxing.
     */
    public static String getScorerange(Double score) {
        if (score >= 11.0)
            return "11+";
        else if (score >= 9.0)
            return "9-11";
        else if (score >= 7.0)
            return "7-9";
        else if (score >= 5.0)
            return "5-7";
        else if (score >= 3.0)
            return "3-5";
        else
            return "1-3";
    }

    /**
     * Installed means getPackageInfo found the package; the NameNotFoundException thrown otherwise
     * is logged and turned into false.
     */
    private static boolean whatsappInstalledOrNot(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.INSTANCE.e("error", e.getMessage());
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * The cast requires an Activity; the answer arrives in that activity's
     * onRequestPermissionsResult under REQUEST_PERMISSION_CODE_FOR_MIC.
     */
    private static void requestPermissionForMic(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_CODE_FOR_MIC);
    }

    private static void requestPermissionForStorage(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE_FOR_STORAGE);
    }

    /**
     * Two asynchronous steps: fetch a ReviewInfo, then launch the flow on the activity.
     * currentDate, captured before the request, is saved as the last-shown date once the launch
     * task completes, whether or not it succeeded; if the first step fails nothing is saved, so
     * the next requestInAppReviews call tries again.
     */
    private static void requestReview(String currentDate, Context context, String sessionName) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                @SuppressWarnings("unchecked")
                Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInfo);
                flow.addOnCompleteListener(task1 -> Session.getInstance(context, sessionName).setLastReviewPoppedUp(currentDate));
            }
        });
    }

    /**
     * This function is used to display alert box with specific message.
     */
    @SuppressLint("SetTextI18n")
    public static void showAlert(Activity mContext, String title, String msg) {
        // Shows nothing when the activity is already finishing; the positive answer finishes the
        // activity and the negative one does nothing. Exceptions are printed and sent to
        // Crashlytics.
        try {
            if (!mContext.isFinishing()) {
                AlertDialogManager.showAlertBox(mContext, title, msg, new AlertBoxInterface() {
                    @Override
                    public void yes() {
                        mContext.finish();
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This function is used to display alert box with specific message.
     */
    @SuppressLint("SetTextI18n")
    public static void showAlert1(Activity mContext, String title, String msg) {
        // Same guarded alert as showAlert, but neither callback acts, so the activity stays open
        // whatever is chosen.
        try {
            if (!mContext.isFinishing()) {
                AlertDialogManager.showAlertBox(mContext, title, msg, new AlertBoxInterface() {
                    @Override
                    public void yes() {

                    }

                    @Override
                    public void no() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This function is used to display error message in Toast.
     *
     * @param errorBody: Object of ResponseBody
     * @param context:   current activity context.
     */
    public static void showError(ResponseBody errorBody, Context context) {
        // A null context shows nothing. string() consumes the body, so it cannot be read again
        // afterwards; its "message" field is shown as a long toast, and if the body is not JSON or
        // lacks that field, the exception's own message is shown instead.
        if (context != null) {
            String message;
            try {
                JSONObject jsonObject = new JSONObject(errorBody.string());
                message = jsonObject.getString("message");
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from dialog_permission with a transparent window, then fills
     * it per permissionType; a type other than the two cases leaves it built but never shown, and
     * a null type throws at the switch.
     */
    public static void showPermissionDialog(Context context, String permissionType, boolean showSettings) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        switch (permissionType) {
            case "MICROPHONE":
                // Microphone: the close icon is hidden and back is disabled, so the only way out
                // is the button, which requests RECORD_AUDIO and then dismisses.
                dialog.findViewById(R.id.imageView4).setBackgroundResource(R.drawable.mic_icon);
                dialog.findViewById(R.id.cancel_dialog).setVisibility(View.GONE);
                ((TextView) dialog.findViewById(R.id.alert_msg)).setText(context.getString(R.string.mic_permission_message));
                dialog.findViewById(R.id.btn_cancel_d).setOnClickListener(view -> {
                    requestMicrophonePermission(context);
                    dialog.dismiss();
                });
                dialog.findViewById(R.id.cancel_dialog).setOnClickListener(view -> dialog.dismiss());
                dialog.show();
                break;
            case "INTERNET":
                // Internet: the action button is hidden and the close icon dismisses; the message
                // depends on showSettings, and with showSettings set the close icon first runs
                // requestStoragePermission.
                dialog.findViewById(R.id.imageView4).setBackgroundResource(R.drawable.no_internet);
                TextView alertMsg = dialog.findViewById(R.id.alert_msg);
                dialog.findViewById(R.id.btn_cancel_d).setVisibility(View.GONE);

                if (showSettings)
                    alertMsg.setText(context.getString(R.string.no_internet_msg_with_no_data));
                else
                    alertMsg.setText(context.getString(R.string.no_internet_message));
                dialog.findViewById(R.id.btn_cancel_d).setOnClickListener(view -> dialog.dismiss());
                dialog.findViewById(R.id.cancel_dialog).setOnClickListener(view -> {
                    if (showSettings) {
                        requestStoragePermission(context);
                    }
                    dialog.dismiss();
                });
                dialog.show();
                break;
        }
    }

    /**
     * The Cognito credentials for the identity pool, as the SDK's three-argument constructor makes
     * them, with Cognito reached at the step.aws.url setting when it is set.
     */
    public static CognitoCachingCredentialsProvider cognitoCredentials(Context context, String identityPoolId, Regions region) {
        // Anonymous credentials leave the identity client's own calls unsigned; setting the region
        // before the optional endpoint lets the property override the regional address.
        AmazonCognitoIdentityClient cognitoClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
        cognitoClient.setRegion(Region.getRegion(region));
        if (System.getProperty("step.aws.url") != null) cognitoClient.setEndpoint(System.getProperty("step.aws.url"));
        // The provider reaches Cognito through the supplied client; account id, role ARNs and
        // client configuration are passed as null.
        return new CognitoCachingCredentialsProvider(context, null, identityPoolId, null, null, cognitoClient, null);
    }

    /** Polly's presigning client, at the step.aws.url setting when it is set. */
    public static AmazonPollyPresigningClient pollyClient(CognitoCachingCredentialsProvider credentials) {
        AmazonPollyPresigningClient client = new AmazonPollyPresigningClient(credentials);
        // The endpoint is always set explicitly, to the property when present or to a fixed
        // us-east-1 address otherwise, so the credentials' region does not pick the Polly region.
        client.setEndpoint(System.getProperty("step.aws.url", "https://polly.us-east-1.amazonaws.com"));
        return client;
    }
}
