package com.solvito.xavin.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solvito.xavin.models.RoomLite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local room index, one database "index_db" per process.
 */
@Database(entities = {RoomLite.class}, version = 1, exportSchema = false)
public abstract class IndexDatabase extends RoomDatabase {

    /** Runs the index writes and reads off the main thread, one at a time and in order. */
    public static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    private static IndexDatabase instance;

    public abstract RoomLiteDao roomLiteDao();

    public static synchronized IndexDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), IndexDatabase.class, "index_db")
                    .build();
        }
        return instance;
    }
}
