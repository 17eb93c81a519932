/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyFactory (Mapbox Maps SDK for Android): the
 * layer properties the app sets, named as in the Mapbox style specification.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public final class PropertyFactory {

    private PropertyFactory() {}

    /**
     * Mapbox turns the color int into an rgba string and gives a String value. The stub keeps the
     * raw int, so the value is an Integer.
     */
    public static PropertyValue<Integer> fillColor(int value) { return new PropertyValue<>("fill-color", value); }
    public static PropertyValue<Expression> fillOpacity(Expression value) { return new PropertyValue<>("fill-opacity", value); }

    /**
     * The raw color int is kept here, unlike Mapbox, which stores an rgba string.
     */
    public static PropertyValue<Integer> lineColor(int value) { return new PropertyValue<>("line-color", value); }
    public static PropertyValue<Float> lineWidth(Float value) { return new PropertyValue<>("line-width", value); }
    public static PropertyValue<Expression> lineOpacity(Expression value) { return new PropertyValue<>("line-opacity", value); }

    public static PropertyValue<Expression> textField(Expression value) { return new PropertyValue<>("text-field", value); }
    public static PropertyValue<Float> textSize(Float value) { return new PropertyValue<>("text-size", value); }
    public static PropertyValue<String> textColor(String value) { return new PropertyValue<>("text-color", value); }
    /**
     * This overload keeps the raw int, while Mapbox's converts it to an rgba string.
     */
    public static PropertyValue<Integer> textColor(int value) { return new PropertyValue<>("text-color", value); }
    public static PropertyValue<String> textHaloColor(String value) { return new PropertyValue<>("text-halo-color", value); }
    public static PropertyValue<Float> textHaloWidth(Float value) { return new PropertyValue<>("text-halo-width", value); }
    public static PropertyValue<Float> textMaxWidth(Float value) { return new PropertyValue<>("text-max-width", value); }
    public static PropertyValue<String> textAnchor(String value) { return new PropertyValue<>("text-anchor", value); }
    public static PropertyValue<String> textJustify(String value) { return new PropertyValue<>("text-justify", value); }
    public static PropertyValue<Float> textRadialOffset(Float value) { return new PropertyValue<>("text-radial-offset", value); }
    public static PropertyValue<Expression> textOpacity(Expression value) { return new PropertyValue<>("text-opacity", value); }
    public static PropertyValue<Boolean> textOptional(Boolean value) { return new PropertyValue<>("text-optional", value); }
    public static PropertyValue<Float> textPadding(Float value) { return new PropertyValue<>("text-padding", value); }

    public static PropertyValue<Expression> iconImage(Expression value) { return new PropertyValue<>("icon-image", value); }
    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) { return new PropertyValue<>("icon-allow-overlap", value); }
    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) { return new PropertyValue<>("icon-ignore-placement", value); }
    public static PropertyValue<String> iconAnchor(String value) { return new PropertyValue<>("icon-anchor", value); }
    public static PropertyValue<Expression> iconOpacity(Expression value) { return new PropertyValue<>("icon-opacity", value); }
}
