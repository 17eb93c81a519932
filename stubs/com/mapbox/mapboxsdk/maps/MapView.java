/*
 * Stand-in for com.mapbox.mapboxsdk.maps.MapView (Mapbox Maps SDK for Android): no renderer, the
 * view draws only its background. It owns the MapboxMap, hands it out on a later main-loop turn and
 * turns a tap (touch down and up within the touch slop) into a map click.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final MapboxMap map = new MapboxMap(this);
    private float downX, downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is saved between instances, so there is no state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing is drawn, so there is no renderer to start, stop or release. */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.onTap(new PointF(event.getX(), event.getY()));
        }
        return true;
    }
}
