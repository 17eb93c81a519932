/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate (Mapbox Maps SDK for Android): a camera
 * move, resolved against the map it is applied to.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
