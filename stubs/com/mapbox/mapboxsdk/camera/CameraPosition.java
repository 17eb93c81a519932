/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraPosition (Mapbox Maps SDK for Android): where the
 * camera looks (target), how close (zoom), its rotation from north (bearing) and tilt, in degrees.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {

    public final LatLng target;
    public final double zoom, tilt, bearing;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static class Builder {
        private LatLng target = new LatLng(0, 0);
        private double zoom, tilt, bearing;

        public Builder target(LatLng target) { this.target = target; return this; }
        public Builder zoom(double zoom) { this.zoom = zoom; return this; }
        public Builder bearing(double bearing) { this.bearing = bearing; return this; }
        public Builder tilt(double tilt) { this.tilt = tilt; return this; }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
