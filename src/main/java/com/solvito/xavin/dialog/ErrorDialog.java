/*
 * Shows error and retry dialogs built from the same ErrorDialogFailureBinding layout, each
 * titleless, non-cancelable and sized to its content. In the error dialog the button dismisses and
 * opens an email chooser prefilled with the message through sendEmail; in the retry dialog the
 * same button is relabelled and, after dismissing, calls the caller's OnRetryListener.
 */
package com.solvito.xavin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvito.xavin.R;
import com.solvito.xavin.databinding.ErrorDialogFailureBinding;

public class ErrorDialog {

    /**
     * message is both the text shown and the body of the bug report. The dialog cannot be closed with
     * back or an outside tap, only with the button.
     */
    public void showErrorDialog(Context context, String message){
        final ErrorDialogFailureBinding dialogBinding = ErrorDialogFailureBinding.inflate(LayoutInflater.from(context));

        Dialog alertDialog = new Dialog(context, R.style.dialogStyle);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);

        alertDialog.setContentView(dialogBinding.getRoot());

        // With no window the method returns before show, leaving the dialog undisplayed and the
        // button without a listener.
        if (alertDialog.getWindow() == null) return;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        alertDialog.show();

        dialogBinding.errorText.setText(message);

        dialogBinding.reportBug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                sendEmail(context, message);
            }
        });
    }

    /**
     * Shows a fixed no-connection message with the button relabelled to retry; the listener is
     * called only after the dialog is dismissed, so the old dialog is gone before the retry
     * starts.
     */
    public void showRetryDialog(Context context, OnRetryListener onRetryListener){
        final ErrorDialogFailureBinding dialogBinding = ErrorDialogFailureBinding.inflate(LayoutInflater.from(context));

        Dialog alertDialog = new Dialog(context, R.style.dialogStyle);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);

        alertDialog.setContentView(dialogBinding.getRoot());

        dialogBinding.reportBug.setText("RETRY");
        dialogBinding.errorText.setText("No Internet connection!!");

        if (alertDialog.getWindow() == null) return;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        alertDialog.show();

        dialogBinding.reportBug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                onRetryListener.onRetry();
            }
        });

    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mailto links;
     * the recipient goes in EXTRA_EMAIL as an array, and message is used both after the fixed
     * subject prefix and as the body.
     */
    public void sendEmail(Context context, String message){
        final String email = "feedback@mail.example";

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "LocatIN Xavier's - " + message);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * Callback for the retry dialog's button, called once per click after the dialog is dismissed.
     */
    public interface OnRetryListener{
        void onRetry();
    }
}
