/*
 * Stand-in for com.mapbox.mapboxsdk.geometry.LatLngQuad (Mapbox Maps SDK for Android): the four
 * corners of an image on the map, clockwise from the top left.
 */
package com.mapbox.mapboxsdk.geometry;

public class LatLngQuad {

    private final LatLng topLeft, topRight, bottomRight, bottomLeft;

    public LatLngQuad(LatLng topLeft, LatLng topRight, LatLng bottomRight, LatLng bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
