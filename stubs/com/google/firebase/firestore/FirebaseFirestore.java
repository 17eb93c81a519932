/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, not served by the
 * registries). Documents are JSON files under firestore/ in the data folder, named by their path
 * plus ".json"; a collection is the folder of its documents. The data folder is the system
 * property "stubs.data" (default "stubs/data"), read at each operation.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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
    return new File(System.getProperty("stubs.data", "stubs/data"), "firestore/" + path);
  }

  /** A task completed on the main looper after the caller has returned, like a server reply. */
  static <T> Task<T> later(T result, Exception error) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (error != null) source.setException(error);
      else source.setResult(result);
    });
    return source.getTask();
  }
}
