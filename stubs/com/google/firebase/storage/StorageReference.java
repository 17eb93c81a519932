/*
 * Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path
 * under storage/ in the data folder.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
  private final String path;

  StorageReference(String path) {
    this.path = path;
  }

  public StorageReference child(String pathString) {
    return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
  }

  /** Copies the object into the file; the task fails when the object is missing. */
  public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
    File object = StandInServer.file("storage/" + path);
    Exception error = null;
    try {
      if (object.isFile())
        Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
      else error = new FileNotFoundException("Object does not exist at location: " + path);
    } catch (IOException e) {
      error = e;
    }
    return StandInServer.later(new FileDownloadTask.TaskSnapshot(), error);
  }
}
