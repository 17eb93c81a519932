/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, not served by the
 * registries). Documents are JSON files under firestore/ in the data folder, named by their path
 * plus ".json"; a collection is the folder of its documents. The data folder is the system
 * property "stubs.data" (default "stubs/data"), read at each operation.
 */
package com.google.firebase.firestore;

import com.google.firebase.StandInServer;

import java.io.File;

public class FirebaseFirestore {
  public static FirebaseFirestore getInstance() {
    return new FirebaseFirestore();
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(collectionPath);
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(documentPath);
  }

  public WriteBatch batch() {
    return new WriteBatch();
  }

  /** The file or folder that holds the given path. */
  static File file(String path) {
    return StandInServer.file("firestore/" + path);
  }
}
