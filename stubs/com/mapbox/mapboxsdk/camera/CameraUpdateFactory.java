/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (Mapbox Maps SDK for Android): the
 * two kinds of camera moves the app makes.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return map -> cameraPosition;
    }

    /** The camera that fits the bounds in the map view less the padding on every side (pixels). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> map.getCameraForLatLngBounds(bounds, padding);
    }
}
