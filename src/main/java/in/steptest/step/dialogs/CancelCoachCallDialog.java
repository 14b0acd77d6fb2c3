package in.steptest.step.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import in.steptest.step.R;

/**
 * Asks whether to cancel or reschedule the next coach call. A call can be cancelled only more than
 * 24 hours ahead, and a cancellation within 48 hours uses up a reschedule. B2B users can only
 * cancel, with a reason the server records; B2C users choose cancel or reschedule and finish on
 * the calendar page, so they give no reason here. The choice goes to the host context as
 * R.id.cancel_call or R.id.reschedule.
 */
public class CancelCoachCallDialog extends AppCompatDialogFragment {
    private OnCallCancelListener listener;
    private boolean isB2b;
    private long hoursToCall;

    /**
     * Fragments need a public no-argument constructor for recreation; the call then counts as
     * B2C and less than a day away.
     */
    public CancelCoachCallDialog() {
    }

    public CancelCoachCallDialog(boolean isB2b, long hoursToCall) {
        this.isB2b = isB2b;
        this.hoursToCall = hoursToCall;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.cancel_coach_call, null);
        RadioButton cancelRadio = view.findViewById(R.id.cancelRadio);
        RadioButton rescheduleRadio = view.findViewById(R.id.rescheduleRadio);
        EditText reason = view.findViewById(R.id.reason);

        boolean canCancel = hoursToCall > 24;
        boolean canReschedule = !isB2b;

        String message;
        if (!canCancel) {
            message = getString(R.string.step_coach_cancel_alert_24);
        } else if (hoursToCall <= 48) {
            message = getString(R.string.step_coach_cancel_alert_48);
        } else {
            message = getString(R.string.step_coach_cancel_alert);
        }

        cancelRadio.setEnabled(canCancel);
        if (canReschedule) {
            rescheduleRadio.setChecked(!canCancel);
            reason.setVisibility(View.GONE);
        } else {
            rescheduleRadio.setVisibility(View.GONE);
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(isB2b ? "Cancel call" : "Cancel or reschedule call")
                .setMessage(message)
                .setView(view)
                .setNegativeButton("Close", null)
                .setPositiveButton("Submit", null)
                .create();

        // The click is set on show so that a missing reason keeps the dialog open.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button submit = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                submit.setEnabled(canCancel || canReschedule);
                submit.setOnClickListener(v -> {
                    String text = reason.getText().toString().trim();
                    if (isB2b && text.isEmpty()) {
                        reason.setError("Enter a reason");
                        return;
                    }
                    listener.onCancelCall(text, rescheduleRadio.isChecked() ? R.id.reschedule : R.id.cancel_call);
                    dismiss();
                });
            }
        });
        return alertDialog;
    }

    /**
     * The host context must implement OnCallCancelListener, or this cast throws on attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnCallCancelListener) context;
    }

    public interface OnCallCancelListener {
        /**
         * reason is empty for B2C users; viewId is R.id.cancel_call or R.id.reschedule.
         */
        void onCancelCall(String reason, int viewId);
    }
}
