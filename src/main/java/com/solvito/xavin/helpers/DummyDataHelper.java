/*
 * Builds four sample rooms as JSON, turns them into RoomLite objects with Gson, and passes them to
 * the view model as one change set, which writes them to the room index on the database thread.
 */
package com.solvito.xavin.helpers;

import com.google.gson.Gson;
import com.solvito.xavin.database.RoomLiteViewModel;
import com.solvito.xavin.models.IndexChanges;
import com.solvito.xavin.models.RoomLite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;

public class DummyDataHelper {

    /** Adds a few made-up rooms on the ground floor of the college to the local index. */
    public static void dummyDataMaker(RoomLiteViewModel roomLiteViewModel) throws JSONException {
        String[] names = {"Library", "Computer Lab", "Auditorium", "Canteen"};
        JSONArray rooms = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            // Ids are numbered from 1, so "Computer Lab" gets "St. Xavier's College#GF#2".
            rooms.put(new JSONObject().put("id", "St. Xavier's College#GF#" + (i + 1)).put("name", names[i]));
        }
        // Gson maps the JSON keys id and name onto RoomLite's public fields of the same names.
        RoomLite[] roomLites = new Gson().fromJson(rooms.toString(), RoomLite[].class);
        // One change set leaves nothing to order, and rows already stored under these ids are
        // replaced. The write runs later on DB_EXECUTOR, so it may not be done when this method
        // returns.
        roomLiteViewModel.updateRoomLite(Collections.singletonList(new IndexChanges("dummy", Arrays.asList(roomLites))));
    }
}
