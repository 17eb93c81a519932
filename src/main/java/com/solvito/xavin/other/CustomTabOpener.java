/*
 * Builds a fresh Custom Tabs intent on every call and launches the given URL with it from the
 * caller's context.
 */
package com.solvito.xavin.other;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.solvito.xavin.R;

/**
 * Opens a URL in a Custom Tab whose toolbar is tinted with colorPrimary.
 */
public class CustomTabOpener {

    public void open(Context context, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar colour is read from resources on each call, so it follows colorPrimary for
        // the current configuration.
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                .build());
        builder.build().launchUrl(context, Uri.parse(url));
    }
}
