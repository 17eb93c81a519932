/*
 * Stand-in for com.mapbox.mapboxsdk.geometry.LatLngBounds (Mapbox Maps SDK for Android): the
 * smallest box around the positions included in its Builder.
 */
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {

    private final double north, south, east, west;

    private LatLngBounds(double north, double south, double east, double west) {
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }

    public double getLatNorth() { return north; }
    public double getLatSouth() { return south; }
    public double getLonEast() { return east; }
    public double getLonWest() { return west; }

    public static class Builder {
        private double north = -90, south = 90, east = -180, west = 180;

        public Builder include(LatLng point) {
            north = Math.max(north, point.getLatitude());
            south = Math.min(south, point.getLatitude());
            east = Math.max(east, point.getLongitude());
            west = Math.min(west, point.getLongitude());
            return this;
        }

        /**
         * Building with no point included gives an inverted box (north -90, south 90), unlike
         * Mapbox, which throws for fewer than two points.
         */
        public LatLngBounds build() {
            return new LatLngBounds(north, south, east, west);
        }
    }
}
