/*
 * Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK for Android): the camera, its
 * limits and listeners, and feature queries on the style's GeoJSON sources. Camera moves take effect
 * at once (durations are ignored), clamped to the zoom range and the target bounds.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    static final double MAX_ZOOM = 25.5;

    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom;
    private LatLngBounds targetBounds;
    private Style style;

    MapboxMap(MapView view) {
        projection = new Projection(this, view);
    }

    /** Nothing is drawn, so the style URI is not loaded: an empty style is ready on a later main-loop turn. */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        Style loaded = style = new Style();
        new Handler(Looper.getMainLooper()).post(() -> callback.onStyleLoaded(loaded));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setCameraPosition(CameraPosition position) {
        moveCamera(position);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update.getCameraPosition(this));
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update.getCameraPosition(this));
    }

    /** Limits the zoom of later camera moves. */
    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    /** Limits the target of later camera moves. */
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    /**
     * The camera, at the current bearing and tilt, that fits the bounds in the view less the padding
     * on every side; where no room is left it zooms in as far as the map allows.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int padding) {
        double west = Projection.x(bounds.getLonWest()), east = Projection.x(bounds.getLonEast());
        double north = Projection.y(bounds.getLatNorth()), south = Projection.y(bounds.getLatSouth());
        double w = (east - west) * Projection.TILE_SIZE, h = (south - north) * Projection.TILE_SIZE;
        double bearing = Math.toRadians(camera.bearing), cos = Math.abs(Math.cos(bearing)), sin = Math.abs(Math.sin(bearing));
        double roomW = projection.width() - 2 * padding, roomH = projection.height() - 2 * padding;
        double zoom = roomW <= 0 || roomH <= 0 ? MAX_ZOOM : Math.min(MAX_ZOOM,
                Math.log(Math.min(roomW / (w * cos + h * sin), roomH / (w * sin + h * cos))) / Math.log(2));
        LatLng centre = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        return new CameraPosition(centre, zoom, camera.tilt, camera.bearing);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    /**
     * The features of the named layers' sources that pass each layer's filter and whose polygon
     * holds the position under the point. Missing layers add nothing.
     */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        LatLng at = projection.fromScreenLocation(point);
        List<Feature> hits = new ArrayList<>();
        for (String layerId : layerIds) {
            Layer layer = style == null ? null : style.getLayer(layerId);
            Source source = layer == null ? null : style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(layer.getFilter())) {
                if (contains(feature.geometry(), at.getLongitude(), at.getLatitude())) hits.add(feature);
            }
        }
        return hits;
    }

    /** A tap on the view: listeners hear of it in turn until one returns true. */
    void onTap(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) return;
        }
    }

    private void moveCamera(CameraPosition position) {
        LatLng target = position.target;
        if (targetBounds != null) {
            target = new LatLng(clamp(target.getLatitude(), targetBounds.getLatSouth(), targetBounds.getLatNorth()),
                    clamp(target.getLongitude(), targetBounds.getLonWest(), targetBounds.getLonEast()));
        }
        camera = new CameraPosition(target, clamp(position.zoom, minZoom, MAX_ZOOM), position.tilt, position.bearing);
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) listener.onCameraMove();
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Even-odd ray casting over every ring, so holes fall outside. */
    private static boolean contains(Geometry geometry, double x, double y) {
        if (geometry instanceof MultiPolygon) {
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates()) {
                if (contains(Polygon.fromLngLats(polygon), x, y)) return true;
            }
            return false;
        }
        if (!(geometry instanceof Polygon)) return false;
        boolean inside = false;
        for (List<Point> ring : ((Polygon) geometry).coordinates()) {
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                Point a = ring.get(i), b = ring.get(j);
                if ((a.latitude() > y) != (b.latitude() > y) && x < (b.longitude() - a.longitude())
                        * (y - a.latitude()) / (b.latitude() - a.latitude()) + a.longitude()) inside = !inside;
            }
        }
        return inside;
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }
}
