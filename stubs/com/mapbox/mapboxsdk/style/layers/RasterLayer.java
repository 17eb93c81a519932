/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.RasterLayer (Mapbox Maps SDK for Android): a layer showing an image source.
 */
package com.mapbox.mapboxsdk.style.layers;

public class RasterLayer extends Layer {

    public RasterLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
