/*
 * Reads two remote settings, an app-shutdown flag and a required version code, through Firebase
 * Remote Config, and shows a blocking dialog when the app must stop or be updated.
 * fetchingRemoteConfigs seeds the Remote Config defaults from values cached in the activity's
 * private preferences, then fetches. On success it caches the fresh values, and on failure it
 * reads the cache. Both paths end in checkConfigs. The context must be an Activity, because the
 * constructor, the listeners and the dialog buttons all cast it. removeDialog dismisses whichever
 * dialog checkConfigs last showed.
 */
package com.solvito.xavin.firebaseHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.solvito.xavin.BuildConfig;
import com.solvito.xavin.R;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigurationHelper {

    // Firebase instance variables
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Activity-scoped preferences from getPreferences, which act as the offline copy of the last
     * fetched values.
     */
    private SharedPreferences mPreferences;

    /**
     * Each key serves both as the Remote Config parameter name and as the preference key, so
     * cached and remote values line up.
     */
    private static final String APP_SHUTDOWN = "user_app_shutdown";
    private static final String VERSION_CODE = "user_app_version_code";
    public static final String TAG = "RemoteConfigHelper";
    private Context mContext;
    /**
     * Stays null until checkConfigs shows a dialog, and is replaced each time a new one is shown.
     */
    private AlertDialog remoteConfigDialog;

    public RemoteConfigurationHelper(Context context) {
        this.mContext = context;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Throws ClassCastException if the context is not an Activity.
        mPreferences = ((Activity) context).getPreferences(Context.MODE_PRIVATE);
    }

    // Fetching the configurations
    public void fetchingRemoteConfigs(){

        // Fetching without a minimum interval
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Setting the default configurations value from the offline shared pref
        // If activity is restarted again
        // This will help us to access the values if fetch will fail
        Map<String, Object> defaultConfigs = new HashMap<>();
        // Defaults only apply when the remote template lacks a key, so a missing key keeps the
        // last cached value rather than resetting it.
        defaultConfigs.put(APP_SHUTDOWN, mPreferences.getBoolean(APP_SHUTDOWN, false));
        // The fallback, this build's version code, equals the threshold in checkConfigs, so with
        // nothing cached no update dialog appears.
        defaultConfigs.put(VERSION_CODE, mPreferences.getLong(VERSION_CODE, BuildConfig.VERSION_CODE));
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigs);

        // Fetching the configurations
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener((Activity) mContext, new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean activated) {
                        // These reads return the active remote value, or the seeded default if the
                        // key is absent, whether or not anything new was activated.
                        boolean appShutdown = mFirebaseRemoteConfig.getBoolean(APP_SHUTDOWN);
                        long versionCode = mFirebaseRemoteConfig.getLong(VERSION_CODE);

                        // Saving the result in offline mode
                        mPreferences.edit()
                                .putBoolean(APP_SHUTDOWN, appShutdown)
                                .putLong(VERSION_CODE, versionCode)
                                .apply();

                        checkConfigs(appShutdown, versionCode);
                    }
                })
                .addOnFailureListener((Activity) mContext, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // With nothing cached, the fallbacks are false and this build's version
                        // code, so checkConfigs shows nothing.
                        boolean appShutdown = mPreferences.getBoolean(APP_SHUTDOWN, false);
                        long versionCode = mPreferences.getLong(VERSION_CODE, BuildConfig.VERSION_CODE);

                        checkConfigs(appShutdown, versionCode);
                    }
                });

    }

    // Method for dismissing the dialog
    public void removeDialog(){
        // Guards the case where no dialog was ever shown.
        if (remoteConfigDialog != null)
            remoteConfigDialog.dismiss();
    }

    // helping method for checking the remote configurations
    private void checkConfigs(boolean appShutdown, long versionCode) {
        // Shutdown is checked first, so when both conditions hold only the shutdown dialog
        // appears. For the update branch, a remote code of 12 against a build code of 10 shows the
        // dialog, while 10 or 9 shows none.
        if (appShutdown){
            // Not cancelable, so back and outside taps do nothing, and Exit, which finishes the
            // activity, is the only way out.
            remoteConfigDialog = new MaterialAlertDialogBuilder(mContext)
                    .setTitle("App Shutdown")
                    .setMessage("For some reason, our app is shut down.\nBut we'll be LIVE soon.\nAnd we'll let you know when that happens.")
                    .setCancelable(false)
                    .setPositiveButton("Exit", (dialog, which) -> ((Activity) mContext).finish())
                    .show();
            // getButton returns the button only after show() has built the dialog, so recoloring
            // must come after show.
            remoteConfigDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(mContext.getResources().getColor(R.color.red_400));
        }
        else if  (versionCode > BuildConfig.VERSION_CODE) {
            // Update dialog for playstore for force update
            remoteConfigDialog = new MaterialAlertDialogBuilder(mContext)
                    .setTitle("Update Available")
                    .setMessage("App update is available.\nKindly update the app from Play Store.\nApp won't work without this update!")
                    .setCancelable(false)
                    .setNegativeButton("Exit", (dialog, which) -> ((Activity) mContext).finish())
                    .setPositiveButton("Update", (dialog, which) -> launchPlayStore(BuildConfig.APPLICATION_ID))
                    .show();

            // Custom colors
            remoteConfigDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(mContext.getResources().getColor(R.color.green_500));
            // The Exit button gets the same red as the shutdown dialog's Exit.
            remoteConfigDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(mContext.getResources().getColor(R.color.red_400));
        }
    }

    // Launch playstore for updating
    private void launchPlayStore(String packageName) {
        // The market: scheme opens the Play Store app. If no installed app handles it,
        // startActivity throws ActivityNotFoundException, which sends control to the catch block.
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            // Go to website for updating
            Log.e("RemoteConfig", e.toString());
            // Opens the same listing as a web page in whatever app handles https links.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }


    }
}
