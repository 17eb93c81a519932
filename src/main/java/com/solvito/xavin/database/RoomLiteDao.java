package com.solvito.xavin.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solvito.xavin.models.RoomLite;

import java.util.List;

@Dao
public interface RoomLiteDao {

    /** pattern is a SQL LIKE pattern, e.g. "%lab%". */
    @Query("SELECT * FROM RoomLite WHERE name LIKE :pattern")
    LiveData<List<RoomLite>> search(String pattern);

    /** Adds the rooms; a room whose id is already stored is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RoomLite> rooms);

    /** Synchronous: call it off the main thread. */
    @Query("SELECT * FROM RoomLite")
    List<RoomLite> getAll();
}
