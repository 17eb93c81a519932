/*
 * Describes one floor by name, the int v and a visibility flag, with value-based equality and
 * hashing over all three fields.
 */
package com.solvito.xavin.models.map;

import java.util.Objects;

public class Floor implements Comparable<Floor>{
    public String name;
    public int v;
    public boolean visibility;

    public Floor() {
    }

    public Floor(String name, int v, boolean visibility) {
        this.name = name;
        this.v = v;
        this.visibility = visibility;
    }

    /**
     * Two floors are equal only when name, v and visibility all match; Objects.equals lets a null
     * name equal another null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Floor floor = (Floor) o;
        return v == floor.v && visibility == floor.visibility && Objects.equals(name, floor.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, v, visibility);
    }

    @Override
    public String toString() {
        return "Floor{" +
                "name='" + name + '\'' +
                ", v=" + v +
                ", visibility=" + visibility +
                '}';
    }


    @Override
    public int compareTo(Floor o) {
        return -1;
    }
}
