/*
 * Stand-in for com.mapbox.mapboxsdk.maps.Style (Mapbox Maps SDK for Android): the images, sources
 * and layers the app adds, kept by id. Adding an id again replaces the earlier one.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Style {

    private final Map<String, Drawable> images = new HashMap<>();
    private final Map<String, Source> sources = new HashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();

    Style() {}

    public void addImage(String name, Drawable image) {
        images.put(name, image);
    }

    /**
     * A source whose id is already added replaces the earlier one here, unlike Mapbox, which
     * throws.
     */
    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        return (T) sources.get(id);
    }

    public boolean removeSource(String id) {
        return sources.remove(id) != null;
    }

    /**
     * A layer whose id is already added replaces the earlier one here, unlike Mapbox, which
     * throws.
     */
    public void addLayer(Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public boolean removeLayer(String id) {
        return layers.remove(id) != null;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
