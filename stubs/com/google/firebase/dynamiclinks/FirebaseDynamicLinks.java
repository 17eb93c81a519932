/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links, not
 * served by the registries). A short link made here ends in a code; the file dynamiclinks/<code>
 * in the data folder, the system property "stubs.data" (default "stubs/data"), keeps its long link.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FirebaseDynamicLinks {
  public static FirebaseDynamicLinks getInstance() {
    return new FirebaseDynamicLinks();
  }

  public DynamicLink.Builder createDynamicLink() {
    return new DynamicLink.Builder();
  }

  /** Gives null when the intent carries no short link made here. */
  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    Uri data = intent.getData();
    File file = data == null || data.getLastPathSegment() == null
        ? null : link(data.getLastPathSegment());
    try {
      return later(file != null && file.isFile()
          ? new PendingDynamicLinkData(Uri.parse(Files.readString(file.toPath()))) : null, null);
    } catch (IOException e) {
      return later(null, e);
    }
  }

  /** The file that keeps the long link of a short link's code. */
  static File link(String code) {
    return new File(System.getProperty("stubs.data", "stubs/data"), "dynamiclinks/" + code);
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
