/*
 * Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore): reads the
 * document's JSON file.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DocumentReference {
  final String path;

  DocumentReference(String path) {
    this.path = path;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(path + "/" + collectionPath);
  }

  /** A missing document gives a snapshot whose exists() is false. */
  public Task<DocumentSnapshot> get() {
    File file = FirebaseFirestore.file(path + ".json");
    try {
      return StandInServer.later(
          new DocumentSnapshot(file.isFile() ? Files.readString(file.toPath()) : null), null);
    } catch (IOException e) {
      return StandInServer.later(null, e);
    }
  }
}
