/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase, not served
 * by the registries). Objects are files under storage/ in the data folder, the system property
 * "stubs.data" (default "stubs/data"), read at each download.
 */
package com.google.firebase.storage;

public class FirebaseStorage {
  public static FirebaseStorage getInstance() {
    return new FirebaseStorage();
  }

  public StorageReference getReference() {
    return new StorageReference("");
  }
}
