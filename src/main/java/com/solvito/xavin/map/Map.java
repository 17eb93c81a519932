/*
 * Draws a campus map on a Mapbox map and lets the user move from a building outline down to one
 * floor's rooms. The constructor flies the camera in, adds a raster overlay and a room-click
 * handler; mainInit then adds the building layers and a camera-move listener. Zooming to 17.5 or
 * more over the one accepted building fetches a "building#floor" GeoJSON through MapFetcher, and
 * zooming out removes it again. selectRoom sets pending fields that the camera listener, the
 * floor-map setup and a 2 s delayed task read in turn, so those fields form the shared state
 * between calls.
 */
package com.solvito.xavin.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.LatLngQuad;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.ImageSource;
import com.solvito.xavin.App;
import com.solvito.xavin.R;
import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.dialog.ErrorDialog;
import com.solvito.xavin.firebaseHelpers.MapFetcher;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.models.map.Room;
import com.solvito.xavin.other.Constants;
import com.solvito.xavin.other.SharedPrefs;

import java.util.Collections;
import java.util.List;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.exponential;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.neq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textJustify;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textMaxWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOptional;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textPadding;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textRadialOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

public class Map {

    /**
     * Both colours go through Color.parseColor: normal rooms fill "floorMapFill" and the highlight
     * fills "selectedFill".
     */
    public static final String NORMAL_ROOM_FILL = "#CE9400", SELECTED_ROOM_FILL = "#008f7d";

    private MapboxMap mapboxMap;
    private Style style;
    private App app;
    private MapCallbacksListener listener;
    /**
     * Holds the listener cast to MainActivity. It serves as the Context for prefs, dialogs, toasts
     * and analytics, and it is cast back when showing room info.
     */
    private final Context activity;

    /**
     * isFloorMapHidden starts true, so the first qualifying camera move fetches a floor.
     * isRoomSelectionPending is set by selectRoom and read by the camera listener and
     * setupSelectedLayer.
     */
    private boolean isRoomSelectionPending, isFloorMapHidden = true;
    /**
     * A null currFloor means no floor is chosen yet, and getFloorMap then uses the building's
     * first floor. toSelectRoomId is later parsed as an int.
     */
    private String currBuilding, currFloor, toSelectRoomId;
    /** The "building#floor" whose map the "floorMap" source holds, and that of the room to select. */
    private String shownFloorMap, toSelectFloorMap;

    public Map (MapboxMap mapboxMap, Style style, App app, MapCallbacksListener listener) {
        this.mapboxMap = mapboxMap;
        this.style = style;
        this.app = app;
        this.listener = listener;
        // A listener that is not a MainActivity throws ClassCastException here.
        this.activity = (MainActivity) listener;    // Hence the assumption

        basicInit();
    }

    private void basicInit() {
        // Show the beautiful camera animation
        animateCamera();
        // Add base layer overlay on the region
        addBaseImageOverlay();
        // Setup onClick listener to show room info
        setupOnMapClickListener();
    }

    /**
     * Camera animation
     */
    private void animateCamera() {
        // Set initial camera position
        mapboxMap.setCameraPosition(new CameraPosition.Builder()
                .target(Constants.MAP_CENTER)
                .zoom(10)
                .bearing(240)
                .tilt(0)
                .build());
        // Animate to the desired camera position
        CameraPosition position = new CameraPosition.Builder()
                .target(Constants.MAP_CENTER)
                .zoom(15.65f)
                .bearing(67.91f)
                .tilt(0)
                .build();
        // The 4000 ms matches the postDelayed below, so the 15.5 minimum zoom is set only after
        // the fly-in. Set earlier, it would clamp the zoom-10 start position.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position),4000);
        // Limit the camera region
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if(mapboxMap == null) return;
                mapboxMap.setMinZoomPreference(15.5);   // Min Zoom Limit
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // These are the same corners as the image overlay quad, so the camera target stays
                // over the overlaid area.
                builder.include(new LatLng(26.809823216701393, 75.67369937896729));      // NorthWest
                builder.include(new LatLng(26.802468934758178, 75.68185329437256));      // SouthEast
                mapboxMap.setLatLngBoundsForCameraTarget(builder.build());              // Max Bounds Limit
            }
        },4000);
    }

    /** Add base layer overlay on the region **/
    private void addBaseImageOverlay() {
        // ImageSource takes the corners in the order northwest, northeast, southeast, southwest.
        LatLngQuad quad = new LatLngQuad(
                new LatLng(26.809823216701393,75.67369937896729),       // NorthWest
                new LatLng(26.809823216701393,75.68185329437256),       // NorthEast
                new LatLng(26.802468934758178,75.68185329437256),       // SouthEast
                new LatLng(26.802468934758178,75.67369937896729)        // SouthWest
        );
        // A source and a layer may share an id. Added in the constructor, this raster layer sits
        // under every layer that mainInit and showFloorMap add later.
        style.addSource(new ImageSource("baseImageOverlay",quad,R.drawable.base_image_overlay));
        style.addLayer(new RasterLayer("baseImageOverlay","baseImageOverlay"));
    }

    /** The engine of our map **/
    public void mainInit() {
        // Show the baseMap with buildings
        showBaseMap();
        // Look out for camera zooming
        listenToMapZoom();
    }

    /** Show the basic map with all buildings **/
    private void showBaseMap() {
        // Fetch it
        String baseMapGeoJson = new MapFetcher().fetchBaseMap(app);
        // Add layers / source
        GeoJsonSource baseMap = new GeoJsonSource("baseMap", baseMapGeoJson);
        // Other code depends on these ids: zoomToCurrBuilding queries the "baseMap" source, and
        // the camera listener queries the "baseMapFill" layer.
        style.addSource(baseMap);
        // Add fill layer
        style.addLayer(new FillLayer("baseMapFill","baseMap")
                .withProperties(
                        fillColor(Color.parseColor("#E7E273"))
                ));
        // Add stroke layer
        style.addLayer(new LineLayer("baseMapStroke","baseMap")
                .withProperties(
                        lineColor(Color.parseColor("#5A5600")),
                        lineWidth(1.5f)
                ));
        // Add label layer
        SymbolLayer baseMapLabel = new SymbolLayer("baseMapLabel", "baseMap")
                .withProperties(
                        textHaloColor("#E7E273"),
                        textHaloWidth(3f),
                        textField(get("name")),
                        textSize(14f),
                        textColor("#5A5600"),
                        textMaxWidth(5f),
                        textAnchor("center"),
                        textJustify("auto"),
                        textRadialOffset(1f),
                        // Show labels only at mid zoom levels
                        textOpacity(Expression.interpolate(
                                exponential(1f),
                                Expression.zoom(),
                                stop(14.0f, 0f),
                                stop(15f, 1f),
                                stop(17f, 1f),
                                stop(18.5f, 0f)
                        ))
                );
        // With the linear interpolation (base 1), label opacity is 0.5 at zoom 14.5, 1 from 15 to
        // 17, and 0.5 at 17.75. It fades out by 18.5, where the floor layers reach full opacity.
        style.addLayer(baseMapLabel);
        // Text is drawn only for features whose "type" is "label". The fill and stroke layers have
        // no filter.
        baseMapLabel.setFilter(eq(get("type"),"label"));
    }

    /** To start on-zoom actions **/
    private void listenToMapZoom() {
        mapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override public void onCameraMove() {
                // 17.5 is the zoom at which every floor layer's opacity stop is 0. Each camera
                // frame below it removes the floor map and calls both hide callbacks again.
                if (mapboxMap.getCameraPosition().zoom < 17.5) {
                    // Tell the listener to hide it's floor selector
                    clearFloorMap();
                    // Resetting the flag makes the next zoom-in fetch again. currFloor is kept, so
                    // the same floor comes back.
                    isFloorMapHidden = true;
                    listener.hideFloorSelector();
                    listener.hideRoomInfo();
                } else {
                    // Only the building under the screen point of the camera target counts, and
                    // the first rendered match is used.
                    PointF screen = mapboxMap.getProjection().toScreenLocation(mapboxMap.getCameraPosition().target);
                    List<Feature> features = mapboxMap.queryRenderedFeatures(screen, "baseMapFill");
                    // When the centre is over no building, nothing changes and a shown floor map
                    // stays.
                    if(features.size() > 0) {
                        // Get the building name
                        String building = features.get(0).getStringProperty("name");
                        // Only for St. Xavier's College
                        if(!building.equals("St. Xavier's College")) return;

                        // Show floor map (only for the first time not getting selection)
                        if(isFloorMapHidden) {
                            // Show floor map selector
                            currBuilding = building;
                            // The fetch is asynchronous. Setting isFloorMapHidden to false right
                            // after starting it stops later frames from starting more fetches.
                            getFloorMap();
                            // By now getFloorMap has filled a null currFloor with the building's
                            // first floor, unless campus info gave none.
                            listener.showFloorSelectorFor(currBuilding, currFloor);
                            listener.changeBuilding(currBuilding);
                            isFloorMapHidden = false;
                            Log.e("MeraTag", "isFloorMapHidden : "+currBuilding+"#"+currFloor);
                        }
                        else if(isRoomSelectionPending){
                            // This branch can run on the frame right after a fetch has started,
                            // before the floor source is added. selectRoomFeature waits 2 s, then
                            // selects only on the room's own floor map.
                            selectRoomFeature();
                            // If the delayed check finds the wrong floor or no floor map, it sets
                            // the flag back to true, and setupSelectedLayer retries.
                            isRoomSelectionPending = false;
                            Log.e("MeraTag","onCameraMove invoked!");

                        }
                    }
                }
            }
        });
    }

    /**
     * When clicked on a room, show the details of that room as an overlay to user
     */
    private void setupOnMapClickListener() {
        // Only the "floorMapFill" layer is queried, so clicks on buildings or open ground do
        // nothing. The handler returns true on every click.
        mapboxMap.addOnMapClickListener((latLng) -> {
            PointF screen = mapboxMap.getProjection().toScreenLocation(latLng);
            List<Feature> features = mapboxMap.queryRenderedFeatures(screen, "floorMapFill");
            if (features.size() > 0) {
                // Highlight the selected room
                GeoJsonSource selectedGeoJson = style.getSourceAs("selected");
                if(selectedGeoJson != null)
                    selectedGeoJson.setGeoJson(FeatureCollection.fromFeatures(Collections.singletonList(features.get(0))));
                // Convert feature to room object
                Room room = featureToRoom(features.get(0));
                // Show room info
                listener.showRoomInfo(room);
            }
            return true;
        });
    }

    /**
     * Get room object from the geojson feature
     */
    private Room featureToRoom(Feature feature) {
        Gson gson = new Gson();
        // Gson maps the feature's properties JSON onto Room fields by name.
        Room room = gson.fromJson(feature.properties().toString(), Room.class);
        // The id is rebuilt in the "building#floor#id" form that selectRoom splits. For example,
        // id "12" on building "A" floor "1" becomes "A#1#12". It uses the current building and
        // floor at call time.
        room.id = currBuilding+"#"+currFloor+"#"+room.id;
        return room;
    }

    /** Show the fetched floor map **/
    private void showFloorMap(String floorMapGeoJson) {
        // Skip if no building is set
        if(currBuilding.equals("")) return;
        // Clear any current floor map first
        clearFloorMap();
        // Add layers / source
        GeoJsonSource floorMap = new GeoJsonSource("floorMap", floorMapGeoJson);
        // The clearFloorMap call above removes any earlier "floorMap" source and its layers, so a
        // floor change does not add a second source with the same id.
        style.addSource(floorMap);
        // Add fill layer
        FillLayer floorMapFill = new FillLayer("floorMapFill","floorMap")
                .withProperties(
                        fillColor(Color.parseColor(NORMAL_ROOM_FILL)),
                        // Progressively show based on zoom level
                        fillOpacity(Expression.interpolate(
                                exponential(1f),
                                Expression.zoom(),
                                stop(17.5f, 0f),
                                stop(18.0f, 0.5f),
                                stop(18.5f, 1f)
                        ))
                );
        // Add stroke layer
        LineLayer floorMapStroke = new LineLayer("floorMapStroke","floorMap")
                .withProperties(
                        lineColor(Color.parseColor("#AA7A00")),
                        lineWidth(1.5f),
                        lineOpacity(Expression.interpolate(
                                exponential(1f),
                                Expression.zoom(),
                                stop(17.5f, 0f),
                                stop(18.0f, 0.5f),
                                stop(18.5f, 1f)
                        ))
                );
        // Fill and stroke opacity at zoom 17.75 interpolates to 0.25, and at 18.25 to 0.75. Fill
        // goes in before stroke, then the selection layer, then labels and icons, so the highlight
        // covers the room fill but stays under text and icons.
        style.addLayer(floorMapFill);
        style.addLayer(floorMapStroke);
        // Add selected layer
        setupSelectedLayer();
        // Add label layer
        SymbolLayer floorMapLabel = new SymbolLayer("floorMapLabel", "floorMap")
                .withProperties(
                        textField(get("name")),
                        textSize(14f),
                        textColor(Color.WHITE),
                        textAnchor("center"),
                        textJustify("auto"),
                        textRadialOffset(1f),
                        textMaxWidth(3f),
                        textOptional(true),
                        textPadding(6f),
                        // Progressively show based on zoom level
                        textOpacity(Expression.interpolate(
                                exponential(1f),
                                Expression.zoom(),
                                stop(17.5f, 0f),
                                stop(18.0f, 0.5f),
                                stop(18.5f, 1f)
                        ))
                );
        // Features with these names get no text. The icon layer below still draws them if they
        // carry an "icon".
        floorMapLabel.setFilter(
                all(
                        neq(get("name"),"Girls Toilet"),
                        neq(get("name"),"Boys Toilet"),
                        neq(get("name"),"Stairs"),
                        neq(get("name"),"Lift"),
                        neq(get("name"),"Fire Extinguisher")
                ));
        style.addLayer(floorMapLabel);
        // Add icon layer
        SymbolLayer floorMapIcon = new SymbolLayer("floorMapIcon","floorMap")
                .withProperties(
                        iconImage(get("icon")),
                        iconAllowOverlap(false),
                        iconIgnorePlacement(true),
                        iconAnchor("center"),
                        // Progressively show based on zoom level
                        iconOpacity(Expression.interpolate(
                                exponential(1f),
                                Expression.zoom(),
                                stop(17.5f, 0f),
                                stop(18.0f, 0.5f),
                                stop(18.5f, 1f)
                        ))
                );
        // "icon" must name an image present in the style for anything to be drawn.
        style.addLayer(floorMapIcon);
    }

    /** Get the floor map and show it **/
    private void getFloorMap() {
        Campus xavin = SharedPrefs.getCampus(activity);
        // Only a null floor is replaced, so a floor chosen by changeFloor or selectRoom is kept.
        if(currFloor == null) currFloor = xavin.getFirstFloor(currBuilding);
        // With no floor, nothing is fetched. The camera listener still sets isFloorMapHidden to
        // false, so a retry waits for a zoom-out.
        if(currFloor == null) {
            showError("Error reading campus info");
            return;
        }
        // Each fetch outcome hides this loader, and so does selectRoomFeature.
        app.showBlockingLoader(activity, false, "");
        Log.e("MeraTag","getFloorMap :"+currBuilding+"#"+currFloor);
        // This "building#floor" key is stored in shownFloorMap on success and compared with
        // toSelectFloorMap.
        String floorMapName = currBuilding + "#" + currFloor;
        new MapFetcher().fetch(activity, floorMapName, new MapFetcher.OnMapFetchListener() {
            @Override public void onSuccess(String floorMapGeoJson) {
                // The key is stored before showFloorMap runs, so the selection that
                // setupSelectedLayer may start sees the matching floor.
                shownFloorMap = floorMapName;
                showFloorMap(floorMapGeoJson);
                app.hideBlockingLoader();
            }
            @Override public void onFailure(String errorMessage) {
                app.hideBlockingLoader();
                showError("Error while loading floor map : "+errorMessage);
            }
        });
        // Record analytics
        Bundle bundle = new Bundle();
        bundle.putString("floor", currFloor);
        // The event is logged when the fetch starts, whatever its outcome, and records only the
        // floor.
        FirebaseAnalytics.getInstance(activity).logEvent("MapLoad", bundle);
    }

    /** Show error to user **/
    private void showError(String errorMessage) {
        new ErrorDialog().showErrorDialog(activity, errorMessage);
    }

    /** To add the selected feature layer **/
    private void setupSelectedLayer() {
        // The source starts empty. Clicks and selectRoomFeature fill it, and clearFloorMap removes
        // it, so every new floor starts with no highlight.
        style.addSource(new GeoJsonSource("selected"));
        FillLayer selected = new FillLayer("selectedFill", "selected")
                .withProperties(
                        fillColor(Color.parseColor(SELECTED_ROOM_FILL)),
                        fillOpacity(Expression.interpolate(
                                exponential(1f),
                                Expression.zoom(),
                                stop(17.5f, 0f),
                                stop(18.0f, 0.5f),
                                stop(18.5f, 1f)
                        )));
        style.addLayer(selected);
        // if selection was triggered by outside
        if(isRoomSelectionPending) selectRoomFeature();
    }

    /**
     * If triggered by outside, select this room!
     */
    private void selectRoomFeature() {

        // Without a room id nothing is scheduled, and the caller's flag handling still applies.
        if(toSelectRoomId != null) {
            // After 2 s the task runs on the looper of the thread that created the Handler.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    // The third part of the id must be numeric, because it is matched against an
                    // integer "id" property.
                    int selectedRoomIdInt = Integer.parseInt(toSelectRoomId);

                    // Until the room's floor map is shown, the selection stays pending and
                    // setupSelectedLayer makes it once that map arrives.
                    GeoJsonSource floorMap = (GeoJsonSource) style.getSource("floorMap");
                    if(floorMap == null || !toSelectFloorMap.equals(shownFloorMap)) {
                        isRoomSelectionPending = true;
                        return;
                    }

                    // Query the room using id
                    List<Feature> queriedFeatures = floorMap
                            .querySourceFeatures(eq(get("id"),selectedRoomIdInt));

                    if(queriedFeatures.size() > 0) {
                        // Highlight room
                        int index = queriedFeatures.size() == 2 ? 1 : 0;

                        GeoJsonSource selectedGeoJson = style.getSourceAs("selected");
                        if(selectedGeoJson != null)
                            selectedGeoJson.setGeoJson(FeatureCollection.fromFeatures(Collections.singletonList(queriedFeatures.get(index))));

                        // Rooms get 350 padding, so the room sits well inside the screen after the
                        // 2 s ease.
                        zoomToFeature(queriedFeatures.get(index),true);
                        // Show room info
                        ((MainActivity) activity).showRoomInfo(featureToRoom(queriedFeatures.get(index)));
                        // Remove loader
                        app.hideBlockingLoader();
                    } else {
                        // The loader is hidden on both branches, and a missing room only shows a
                        // toast.
                        app.hideBlockingLoader();
                        Toast.makeText(activity, "Room not found!", Toast.LENGTH_SHORT).show();
                    }
                }
            },2000);
        }
    }

    /** Zoom into the feature on map **/
    private void zoomToFeature(Feature feature, boolean isRoom) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds take every vertex of every ring, holes included.
        if (feature.geometry() instanceof Polygon) {
            List<List<Point>> points = ((Polygon) feature.geometry()).coordinates();
            for (List<Point> ps : points) {
                for (Point p : ps) {
                    builder.include(new LatLng(p.latitude(), p.longitude()));
                }
            }
        } else if (feature.geometry() instanceof MultiPolygon) {
            List<List<List<Point>>> points = ((MultiPolygon) feature.geometry()).coordinates();
            for (List<List<Point>> ps : points) {
                for (List<Point> ps1 : ps) {
                    for (Point p : ps1) {
                        builder.include(new LatLng(p.latitude(), p.longitude()));
                    }
                }
            }
        } else {
            new ErrorDialog().showErrorDialog(activity, "Error while zooming into a room.");
        }
        // Rooms get 350 padding and buildings get -50. The 2 s ease fires camera-move events, so a
        // building zoom can reach 17.5 and trigger the floor-map logic.
        mapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), isRoom ? 350 : -50), 2000);
    }

    /** Remove layers from map **/
    private void clearFloorMap() {
        // Floor map Layers
        style.removeLayer("floorMapFill");
        // Every layer is removed before its source, because Mapbox will not remove a source while
        // a layer still uses it.
        style.removeLayer("floorMapStroke");
        style.removeLayer("floorMapLabel");
        style.removeLayer("floorMapIcon");
        style.removeLayer("selectedFill");
        // Source
        style.removeSource("floorMap");
        // The "selected" source goes too, so setupSelectedLayer can add it again on the next floor
        // map.
        style.removeSource("selected");
    }

    /** To zoom into a building **/
    public void zoomIntoBuilding() {
        // Zoom into the building
        CameraPosition newPosition = new CameraPosition.Builder()
                .target(new LatLng(26.804945525146724, 75.67728776458227))
                .zoom(18.37)
                .bearing(67.91f)
                .tilt(0)
                .build();
        // The target is fixed and does not depend on currBuilding. Zoom 18.37 is above 17.5, so
        // the camera listener loads a floor once the centre is over the accepted building.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(newPosition),2500);
    }

    public void changeBuilding(String newBuilding) {
    }

    public void showBuilding(String newBuilding){
        // Picking the current building (as the spinner does after changeBuilding) changes nothing.
        if(newBuilding.equals(currBuilding)) return;
        currBuilding = newBuilding;
        // Only the camera moves here. The floor map follows through the camera listener if the
        // zoom reaches 17.5.
        zoomToCurrBuilding();
    }

    /** To select a specific room **/
    public void selectRoom(String roomId) {
        // Split the full id
        String[] parts = roomId.split("#");
        // roomId needs three "#"-separated parts, and fewer throw ArrayIndexOutOfBoundsException.
        // For example, "A#2#14" gives building "A", floor "2" and room "14".
        currBuilding = parts[0];
        currFloor = parts[1];
        toSelectRoomId = parts[2];
        toSelectFloorMap = currBuilding + "#" + currFloor;
        isRoomSelectionPending = true;
        // Forcing this flag to true makes the next move at zoom 17.5 or more fetch the target
        // floor instead of keeping the floor already shown.
        isFloorMapHidden = true;

        // Select floor
        listener.showFloorSelectorFor(currBuilding, currFloor);
        Log.e("MeraTag",roomId);
        // Zoom to the building on which the room is
        zoomToCurrBuilding();
    }

    /** Zoom into the current building **/
    private void zoomToCurrBuilding() {
        // Query Building
        List<Feature> queriedFeatures = ((GeoJsonSource) style.getSource("baseMap")).querySourceFeatures(eq(get("name"),currBuilding));
        if(queriedFeatures.size() > 0) {
            zoomToFeature(queriedFeatures.get(0), false);
        }
    }

    /** To change the current floor and load it on map **/
    public void changeFloor(String newFloor) {
        // Update current floor
        currFloor = newFloor;
        // Get & show it
        getFloorMap();
    }
}
