/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.LineLayer (Mapbox Maps SDK for Android): a layer of outlines.
 */
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {

    public LineLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    public LineLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
