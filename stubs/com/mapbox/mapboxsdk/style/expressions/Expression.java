/*
 * Stand-in for com.mapbox.mapboxsdk.style.expressions.Expression (Mapbox Maps SDK for Android): an
 * operator and its arguments. get, eq, neq and all are evaluated against a feature's properties
 * (numbers compare by value); interpolate, exponential, stop and zoom are only held.
 */
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

public class Expression {

    private final String operator;
    private final Object[] arguments;

    private Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) { return new Expression("get", key); }
    public static Expression eq(Expression compareOne, Object compareTwo) { return new Expression("==", compareOne, compareTwo); }
    public static Expression neq(Expression compareOne, Object compareTwo) { return new Expression("!=", compareOne, compareTwo); }
    public static Expression all(Expression... input) { return new Expression("all", (Object[]) input); }
    public static Expression zoom() { return new Expression("zoom"); }
    public static Expression exponential(Number base) { return new Expression("exponential", base); }
    public static Expression stop(Object input, Object output) { return new Expression("stop", input, output); }

    public static Expression interpolate(Expression interpolation, Expression number, Expression... stops) {
        return new Expression("interpolate", interpolation, number, stops);
    }

    /** The value for this feature: a String, Double or Boolean for get (null if missing), a Boolean for the rest. */
    public Object evaluate(Feature feature) {
        // Mapbox's Expression has no such method, because the renderer evaluates the expression's
        // JSON. This evaluation is the stub's own, used to filter source features.
        switch (operator) {
            case "get":
                JsonElement value = feature.properties() == null ? null : feature.properties().get((String) arguments[0]);
                if (value == null || value.isJsonNull()) return null;
                if (!value.isJsonPrimitive()) return value;
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                return primitive.isNumber() ? (Object) primitive.getAsDouble()
                        : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
            case "==":
                return same(argument(0, feature), argument(1, feature));
            case "!=":
                return !same(argument(0, feature), argument(1, feature));
            case "all":
                for (int i = 0; i < arguments.length; i++) {
                    if (!Boolean.TRUE.equals(argument(i, feature))) return false;
                }
                return true;
            default:
                // Any other operator throws here, while Mapbox hands every operator to its
                // renderer.
                throw new UnsupportedOperationException(operator + " is not evaluated");
        }
    }

    private Object argument(int index, Feature feature) {
        Object argument = arguments[index];
        return argument instanceof Expression ? ((Expression) argument).evaluate(feature) : argument;
    }

    private static boolean same(Object one, Object two) {
        if (one instanceof Number && two instanceof Number) return ((Number) one).doubleValue() == ((Number) two).doubleValue();
        return one != null && one.equals(two);
    }
}
