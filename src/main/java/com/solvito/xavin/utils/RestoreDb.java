package com.solvito.xavin.utils;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.solvito.xavin.database.IndexDatabase;
import com.solvito.xavin.models.RoomLite;

import java.util.Arrays;

/**
 * Fills the room index from the text of index.db: a JSON array of rooms, e.g.
 * [{"id":"St. Xavier's College#GF#1","name":"Library"}].
 */
public class RestoreDb {
    private final Application application;

    public RestoreDb(Activity activity, Application application) {
        this.application = application;
    }

    /** Parses and inserts off the main thread; rooms already stored are replaced. */
    public void restoreDatabase(String dbString) {
        IndexDatabase.DB_EXECUTOR.execute(() -> IndexDatabase.getInstance(application).roomLiteDao()
                .insert(Arrays.asList(new Gson().fromJson(dbString, RoomLite[].class))));
    }
}
