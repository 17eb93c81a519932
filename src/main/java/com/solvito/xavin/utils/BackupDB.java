package com.solvito.xavin.utils;

import android.content.Context;
import android.util.Log;

import com.google.common.io.Files;
import com.google.gson.GsonBuilder;
import com.solvito.xavin.database.IndexDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class BackupDB {

    /**
     * Writes the room index, off the main thread, as index.db in the form RestoreDb reads (a JSON
     * array of rooms). It goes to the app's external files dir, or its files dir when there is none.
     */
    public static void backupDatabase(Context context) {
        IndexDatabase.DB_EXECUTOR.execute(() -> {
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(IndexDatabase.getInstance(context).roomLiteDao().getAll());
            File dir = context.getExternalFilesDir(null);
            if (dir == null) dir = context.getFilesDir();
            try {
                Files.asCharSink(new File(dir, "index.db"), StandardCharsets.UTF_8).write(json);
            } catch (IOException e) {
                Log.e("BackupDB", "Backup failed: " + e.getLocalizedMessage());
            }
        });
    }
}
