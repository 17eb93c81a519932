package com.solvito.xavin.map;

import com.solvito.xavin.models.map.Room;

/**
 * Callbacks from Map to its screen. Map casts the implementation to MainActivity.
 */
public interface MapCallbacksListener {

    /** Show floor selector to user **/
    String showFloorSelectorFor(String building, String currentFloor);

    /** Hide floor selector **/
    void hideFloorSelector();

    /** Show room details **/
    void showRoomInfo(Room roomInfo);

    /** Hide room details **/
    void hideRoomInfo();

    /** Change the current building **/
    void changeBuilding(String buildingName);
}
