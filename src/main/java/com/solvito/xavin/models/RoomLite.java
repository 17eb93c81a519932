package com.solvito.xavin.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local room index. id is the full room id "building#floor#roomId" and name is what
 * search matches.
 */
@Entity
public class RoomLite {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;

    public RoomLite() {
    }
}
