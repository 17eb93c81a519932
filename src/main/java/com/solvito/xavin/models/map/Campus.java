/*
 * Groups buildings under a campus name along with three int counters, and looks up the first floor
 * of a building by name.
 */
package com.solvito.xavin.models.map;

import java.util.List;

public class Campus {
    public String name;
    public List<Building> buildings;
    public int baseMapV, indexV, campusInfoV;

    public Campus() {
    }

    public Campus(String name, List<Building> buildings, int baseMapV, int indexV, int campusInfoV) {
        this.name = name;
        this.buildings = buildings;
        this.baseMapV = baseMapV;
        this.indexV = indexV;
        this.campusInfoV = campusInfoV;
    }

    @Override
    public String toString() {
        return "Campus{" +
                "name='" + name + '\'' +
                ", buildings=" + buildings +
                ", baseMapV=" + baseMapV +
                ", indexV=" + indexV +
                ", campusInfoV=" + campusInfoV +
                '}';
    }

    /**
     * Scans buildings in list order and returns the floor name at index 0 of the first building
     * whose name matches; returns null when no name matches, and an empty floors list makes get(0)
     * throw.
     */
    public String getFirstFloor(String buildingName) {
        for (Building building: this.buildings) {
            if (building.name.equals(buildingName)) {
                return building.floors.get(0).name;
            }
        }
        return null;
    }
}
