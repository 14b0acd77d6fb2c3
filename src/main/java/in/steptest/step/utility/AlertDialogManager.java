/*
 * Static helpers for showing modal dialogs and a snackbar on a given Activity. Each dialog helper
 * builds a non-cancelable AlertDialog, shows it only while the activity is not finishing, and
 * sends any exception thrown while building or showing it to Crashlytics instead of throwing. The
 * button handlers run later on the UI thread, outside the try block, and either call back into an
 * AlertBoxInterface or start HomePageActivity.
 */
package in.steptest.step.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.steptest.step.activity.HomePageActivity;
import in.steptest.step.utility.interfaces.AlertBoxInterface;

/*This Class is used to show Alert*/
public class AlertDialogManager {
    /**
     * Two-button dialog; OK calls yes() and Cancel calls no(), each before dismissing.
     */
    public static void showAlertBox(Activity activity, String title, String message, final AlertBoxInterface mAlertBoxInterface) {
        try {
            // Skipped entirely for a finishing activity, so neither callback will ever run in that
            // case.
            if (!activity.isFinishing()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(title);
                // Non-cancelable, so back presses and outside touches do nothing and only a button
                // press closes the dialog.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder
                        .setMessage(message)
                        .setPositiveButton("Ok", (dialog, id) -> {
                            // Runs on click, after showAlertBox has returned, so the try/catch
                            // does not cover it; the interface must be non-null.
                            mAlertBoxInterface.yes();
                            dialog.dismiss();
                        })
                        .setNegativeButton("Cancel", (dialog, id) -> {
                            mAlertBoxInterface.no();
                            dialog.dismiss();
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            // Failures are logged and reported, not rethrown, so the caller cannot tell whether
            // the dialog appeared.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
    /**
     * Single-button dialog titled "Alert"; OK calls yes() and then opens HomePageActivity, and
     * no() is never called.
     */
    public static void showAlertBox2(Activity activity, String message, final AlertBoxInterface mAlertBoxInterface) {
        try {
            if (!activity.isFinishing()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder
                        .setMessage(message)
                        .setPositiveButton("Ok", (dialog, id) -> {
                            mAlertBoxInterface.yes();
                            // Started from the given activity without extra intent flags, so the
                            // current activity is not finished here.
                            activity.startActivity(new Intent(activity, HomePageActivity.class));
                            dialog.dismiss();
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Network-error dialog whose "Try Again" button opens HomePageActivity rather than repeating
     * any request.
     */
    public static void showAlertForNetwork(Activity activity, String message) {
        try {
            if (!activity.isFinishing()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder
                        .setMessage(message)
                        .setPositiveButton("Try Again", (dialog, id) -> {
                            activity.startActivity(new Intent(activity, HomePageActivity.class));
                            dialog.dismiss();
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Passes 5000 as a custom duration, so the snackbar stays for five seconds; no action button
     * is added.
     */
    public static void showSnackbar(View view, String message) {
        // Duration in milliseconds
        Snackbar.make(view, message, 5000)
                .show();
    }
}
