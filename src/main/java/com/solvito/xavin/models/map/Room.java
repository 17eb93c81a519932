/*
 * Serializable description of a room: id, name, category, alternate names, an icon and a string
 * map of extra details, compared by value across all six.
 */
package com.solvito.xavin.models.map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class Room implements Serializable {
    public String id, name, category, altNames;
    public String icon;
    /**
     * The constructor does not take icon, so it stays null until assigned directly.
     */
    public Map<String, String> additionalInfo;

    public Room() {
    }

    public Room(String id, String name, String category, String altNames, Map<String, String> additionalInfo) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.altNames = altNames;
        this.additionalInfo = additionalInfo;
    }

    /**
     * id, name and category are compared by calling equals on this object's fields, so they must
     * be non-null here; altNames, icon and additionalInfo go through Objects.equals and accept
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Room room = (Room) o;
        return id.equals(room.id) &&
                name.equals(room.name) &&
                category.equals(room.category) &&
                Objects.equals(altNames, room.altNames) &&
                Objects.equals(icon, room.icon) &&
                Objects.equals(additionalInfo, room.additionalInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, category, altNames, icon, additionalInfo);
    }

    @Override
    public String toString() {
        return "Room{" +
                "id='" + id + '\'' +
                ", name='" + name +
                '}';
    }
}
