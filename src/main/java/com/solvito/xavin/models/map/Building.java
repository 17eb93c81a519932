/*
 * Holds a building's name, its floors in list order and a visibility flag; the empty constructor
 * leaves every field at its default so they can be set one by one.
 */
package com.solvito.xavin.models.map;

import java.util.List;

public class Building {
    public String name;
    public List<Floor> floors;
    public boolean visibility;

    public Building() {
    }

    public Building(String name, List<Floor> floors, boolean visibility) {
        this.name = name;
        this.floors = floors;
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        return "Building{" +
                "name='" + name + '\'' +
                ", floors=" + floors +
                ", visibility=" + visibility +
                '}';
    }

}
