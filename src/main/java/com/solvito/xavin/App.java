/*
 * Application subclass whose helpers activities reach by casting getApplicationContext() to App: a
 * blocking loader dialog, an offline check, keyboard hiding and analytics logging. onCreate
 * fetches the ConnectivityManager that isOffline reads. One blockingDialog field is shared by the
 * show and hide loader methods, so each show should be paired with a hide.
 */
package com.solvito.xavin;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvito.xavin.databinding.BlockingLoaderLayoutBinding;

public class App extends Application {
    private ConnectivityManager connectivityManager;
    private Dialog blockingDialog;

    @Override
    public void onCreate() {
        super.onCreate();

        // Get connectivity manager
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    }

    /**
     * The show flag only toggles the message line, and the dialog appears either way. context must
     * be an Activity, because it hosts the dialog's window.
     */
    public void showBlockingLoader(Context context, boolean show, String message)
    {
        BlockingLoaderLayoutBinding binding = BlockingLoaderLayoutBinding.
                inflate(LayoutInflater.from(context));

        if(show)
        {
            binding.blockingDialogTv.setText("" + message);
        }
        else
        {
            binding.blockingDialogTv.setVisibility(View.GONE);
        }

        // While a loader is already up, later calls return here and their message is discarded.
        if(blockingDialog != null && blockingDialog.isShowing()) return;

        blockingDialog = new Dialog(context,R.style.LoaderStyle);
        blockingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blockingDialog.setContentView(binding.getRoot());
        // Back presses and outside taps leave the dialog open, so only hideBlockingLoader closes
        // it.
        blockingDialog.setCancelable(false);

        // With no window the method returns before show(), so nothing is displayed.
        if(blockingDialog.getWindow() != null)
        {
            blockingDialog.getWindow()
                    .setBackgroundDrawable(context.getDrawable(R.drawable.dialog_bg));
        }
        else return;

        blockingDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        blockingDialog.show();
    }

    public void hideBlockingLoader(){
        // Dismissing a dialog that is not showing does nothing.
        if(blockingDialog != null )
            blockingDialog.dismiss();
    }

    /**
     * Returns true if internet connectivity is not available
     * */
    public boolean isOffline()
    {
        // The device counts as offline only when neither Wi-Fi nor mobile reports connected.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A network type the device doesn't support has no NetworkInfo
        return (wifi == null || !wifi.isConnected()) && (mobile == null || !mobile.isConnected());
    }

    /**
     * Shuts down keyboard window that is currently open on screen.
     * */
    public void shutDownInputWindow(IBinder view)
    {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view,0);
    }

    public void log(String eventName, Bundle bundle)
    {
        // A null bundle logs the event without parameters.
        FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
    }
}
