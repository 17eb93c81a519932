/*
 * Stand-in for com.google.firebase.firestore.WriteBatch (Cloud Firestore): commit writes each set
 * document as the JSON of its object, replacing what was there.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInServer;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Firestore commits a batch atomically, but here files are written one by one, so a failed write
 * leaves the earlier ones in place.
 */
public class WriteBatch {
  private final Map<String, Object> writes = new LinkedHashMap<>();

  public WriteBatch set(DocumentReference documentRef, Object data) {
    writes.put(documentRef.path, data);
    return this;
  }

  public Task<Void> commit() {
    try {
      for (Map.Entry<String, Object> write : writes.entrySet()) {
        File file = FirebaseFirestore.file(write.getKey() + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Gson().toJson(write.getValue()));
      }
    } catch (IOException e) {
      return StandInServer.later(null, e);
    }
    return StandInServer.later(null, null);
  }
}
