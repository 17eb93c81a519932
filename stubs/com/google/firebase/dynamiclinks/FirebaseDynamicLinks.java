/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links, not
 * served by the registries). A short link made here ends in a code; the file dynamiclinks/<code>
 * in the data folder, the system property "stubs.data" (default "stubs/data"), keeps its long link.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInServer;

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
      return StandInServer.later(file != null && file.isFile()
          ? new PendingDynamicLinkData(Uri.parse(Files.readString(file.toPath()))) : null, null);
    } catch (IOException e) {
      return StandInServer.later(null, e);
    }
  }

  /** The file that keeps the long link of a short link's code. */
  static File link(String code) {
    return StandInServer.file("dynamiclinks/" + code);
  }
}
