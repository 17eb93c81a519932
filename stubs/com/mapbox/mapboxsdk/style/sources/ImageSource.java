/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.ImageSource (Mapbox Maps SDK for Android): an
 * image resource placed on the corners of a quad. Nothing draws it.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.mapboxsdk.geometry.LatLngQuad;

public class ImageSource extends Source {

    private final LatLngQuad coordinates;
    private final int resourceId;

    public ImageSource(String id, LatLngQuad coordinates, int resourceId) {
        super(id);
        this.coordinates = coordinates;
        this.resourceId = resourceId;
    }
}
