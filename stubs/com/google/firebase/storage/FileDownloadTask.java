/*
 * Stand-in for com.google.firebase.storage.FileDownloadTask (Cloud Storage for Firebase): only its
 * TaskSnapshot type, the result of StorageReference.getFile's task.
 */
package com.google.firebase.storage;

public class FileDownloadTask {
  public static class TaskSnapshot {
  }
}
