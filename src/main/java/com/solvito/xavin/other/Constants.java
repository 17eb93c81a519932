package com.solvito.xavin.other;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Constants {
    /** Centre of the campus: the middle of the base image quad in Map.addBaseImageOverlay. */
    public static final LatLng MAP_CENTER = new LatLng(
            (26.809823216701393 + 26.802468934758178) / 2,
            (75.67369937896729 + 75.68185329437256) / 2);
}
