/*
 * Stand-in for com.mapbox.mapboxsdk.maps.UiSettings (Mapbox Maps SDK for Android): the view draws
 * no compass, so the setting is only kept.
 */
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private boolean compassEnabled = true;

    UiSettings() {}

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }
}
