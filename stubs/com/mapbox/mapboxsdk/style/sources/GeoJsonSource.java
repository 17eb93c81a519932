/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource (Mapbox Maps SDK for Android): holds
 * the features of a GeoJSON FeatureCollection.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        features = FeatureCollection.fromJson(geoJson).features();
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        features = featureCollection.features();
    }

    /** The features for which the filter holds; a null filter keeps them all. */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> result = new ArrayList<>();
        for (Feature feature : features) {
            if (filter == null || Boolean.TRUE.equals(filter.evaluate(feature))) result.add(feature);
        }
        return result;
    }
}
