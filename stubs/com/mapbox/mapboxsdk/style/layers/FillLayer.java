/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.FillLayer (Mapbox Maps SDK for Android): a layer of filled polygons.
 */
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {

    public FillLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    public FillLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
