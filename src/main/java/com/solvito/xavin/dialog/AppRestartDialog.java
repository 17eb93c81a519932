/*
 * Shows a titleless, non-cancelable dialog whose only way out is its okay button, which closes the
 * dialog, finishes the calling MainActivity and starts a fresh one. The context passed in must be
 * a MainActivity, since restartApp casts it.
 */
package com.solvito.xavin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.solvito.xavin.R;
import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.databinding.AppRestartDialogBinding;

public class AppRestartDialog {

    public void showAppRestartDialog(Context context){
        final AppRestartDialogBinding dialogBinding = AppRestartDialogBinding.inflate(LayoutInflater.from(context));

        Dialog alertDialog = new Dialog(context, R.style.dialogStyle);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);

        alertDialog.setContentView(dialogBinding.getRoot());

        // Without a window the method returns before show and before the button listener is set,
        // so nothing is displayed.
        if (alertDialog.getWindow() == null) return;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

        dialogBinding.okayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartApp(context, alertDialog);
            }
        });
    }

    private void restartApp(Context context, Dialog dialog){
        dialog.dismiss();

        ((MainActivity)context).finish();
        // The new MainActivity is started from the finishing activity's own context right after
        // finish is requested.
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
