/*
 * Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK for Android): the one-time set-up call.
 * Nothing is fetched from the network, so the access token is only kept.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;
    private String accessToken;

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) instance = new Mapbox();
        instance.accessToken = accessToken;
        return instance;
    }
}
