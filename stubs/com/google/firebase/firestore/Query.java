/*
 * Stand-in for com.google.firebase.firestore.Query (Cloud Firestore): one greater-than filter and
 * one ordering over the JSON documents of a collection folder.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A second whereGreaterThan or orderBy replaces the earlier one here, whereas Firestore keeps
 * every filter and ordering a query adds.
 */
public class Query {
  public enum Direction { ASCENDING, DESCENDING }

  final String path;
  private final String whereField, orderField;
  private final Object greaterThan;
  private final Direction direction;

  Query(String path, String whereField, Object greaterThan, String orderField, Direction direction) {
    this.path = path;
    this.whereField = whereField;
    this.greaterThan = greaterThan;
    this.orderField = orderField;
    this.direction = direction;
  }

  public Query whereGreaterThan(String field, Object value) {
    return new Query(path, field, value, orderField, direction);
  }

  public Query orderBy(String field, Direction direction) {
    return new Query(path, whereField, greaterThan, field, direction);
  }

  /** As on the server, documents lacking the filtered or ordered field are left out. */
  public Task<QuerySnapshot> get() {
    List<DocumentSnapshot> documents = new ArrayList<>();
    File[] files = FirebaseFirestore.file(path).listFiles((dir, name) -> name.endsWith(".json"));
    try {
      for (File file : files == null ? new File[0] : files) {
        DocumentSnapshot document = new DocumentSnapshot(Files.readString(file.toPath()));
        if ((whereField == null
                || compare(document.get(whereField), new Gson().toJsonTree(greaterThan)) > 0)
            && (orderField == null || document.get(orderField) != null))
          documents.add(document);
      }
    } catch (IOException e) {
      return StandInServer.later(null, e);
    }
    if (orderField != null) {
      Comparator<DocumentSnapshot> order =
          (a, b) -> compare(a.get(orderField), b.get(orderField));
      documents.sort(direction == Direction.DESCENDING ? order.reversed() : order);
    }
    return StandInServer.later(new QuerySnapshot(documents), null);
  }

  /** Numbers compare by value, other values by their text; a missing value is the lowest. */
  private static int compare(JsonElement a, JsonElement b) {
    if (a == null || !a.isJsonPrimitive()) return -1;
    // Firestore range filters match only values of the same type, but here a number against a
    // string compares as text.
    JsonPrimitive x = a.getAsJsonPrimitive(), y = b.getAsJsonPrimitive();
    return x.isNumber() && y.isNumber()
        ? Double.compare(x.getAsDouble(), y.getAsDouble())
        : x.getAsString().compareTo(y.getAsString());
  }
}
