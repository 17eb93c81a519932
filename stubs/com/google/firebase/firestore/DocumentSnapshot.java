/*
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore): the JSON text of
 * a document, or null when the document does not exist.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class DocumentSnapshot {
  private final String json;

  DocumentSnapshot(String json) {
    this.json = json;
  }

  public boolean exists() {
    return json != null;
  }

  /** Fills the public fields of the class from the document; null when it does not exist. */
  public <T> T toObject(Class<T> valueType) {
    return json == null ? null : new Gson().fromJson(json, valueType);
  }

  /** The value of a top-level field, or null when the field or the document is missing. */
  JsonElement get(String field) {
    return json == null ? null : JsonParser.parseString(json).getAsJsonObject().get(field);
  }
}
