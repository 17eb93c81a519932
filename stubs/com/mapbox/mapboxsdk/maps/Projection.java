/*
 * Stand-in for com.mapbox.mapboxsdk.maps.Projection (Mapbox Maps SDK for Android): Web Mercator
 * between positions and the MapView's pixels. The camera target sits at the view centre, the world
 * is 512 * 2^zoom pixels wide and the bearing turns the map counter-clockwise.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {

    static final double TILE_SIZE = 512;

    private final MapboxMap map;
    private final View view;

    Projection(MapboxMap map, View view) {
        this.map = map;
        this.view = view;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = TILE_SIZE * Math.pow(2, camera.zoom), bearing = Math.toRadians(camera.bearing);
        double dx = (x(latLng.getLongitude()) - x(camera.target.getLongitude())) * scale;
        double dy = (y(latLng.getLatitude()) - y(camera.target.getLatitude())) * scale;
        return new PointF((float) (width() / 2 + dx * Math.cos(bearing) + dy * Math.sin(bearing)),
                (float) (height() / 2 - dx * Math.sin(bearing) + dy * Math.cos(bearing)));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = TILE_SIZE * Math.pow(2, camera.zoom), bearing = Math.toRadians(camera.bearing);
        double sx = point.x - width() / 2, sy = point.y - height() / 2;
        double dx = sx * Math.cos(bearing) - sy * Math.sin(bearing);
        double dy = sx * Math.sin(bearing) + sy * Math.cos(bearing);
        return new LatLng(latitude(y(camera.target.getLatitude()) + dy / scale),
                longitude(x(camera.target.getLongitude()) + dx / scale));
    }

    /** The view's size in pixels, or the display's while the view is not laid out yet. */
    double width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    double height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Mercator x and y of the world scaled to 0..1, west to east and north to south, and back. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        return (1 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / Math.PI) / 2;
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.PI * (1 - 2 * y))) - Math.PI / 2);
    }
}
