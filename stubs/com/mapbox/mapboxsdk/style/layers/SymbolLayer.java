/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.SymbolLayer (Mapbox Maps SDK for Android): a layer of labels and icons.
 */
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
