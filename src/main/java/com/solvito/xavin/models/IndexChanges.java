/*
 * Pairs an id with a list of RoomLite entries; the empty constructor leaves both null.
 */
package com.solvito.xavin.models;

import java.util.List;

public class IndexChanges {
    public String id;
    public List<RoomLite> changes;

    public IndexChanges() {
    }

    public IndexChanges(String id, List<RoomLite> changes) {
        this.id = id;
        this.changes = changes;
    }
}
