/*
 * Shared part of the Firebase stand-ins (Firestore, Storage, Remote Config, Dynamic Links): the
 * stand-in server's data folder and its replies. The data folder is the system property
 * "stubs.data" (default "stubs/data"), read at each operation.
 */
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

public final class StandInServer {
  private StandInServer() {}

  /** The file or folder at this path in the data folder. */
  public static File file(String path) {
    return new File(System.getProperty("stubs.data", "stubs/data"), path);
  }

  /** A task completed on the main looper after the caller has returned, like a server reply. */
  public static <T> Task<T> later(T result, Exception error) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (error != null) source.setException(error);
      else source.setResult(result);
    });
    return source.getTask();
  }
}
