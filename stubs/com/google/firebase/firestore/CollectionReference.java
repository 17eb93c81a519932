/*
 * Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore): a query over
 * all documents of the collection's folder.
 */
package com.google.firebase.firestore;

public class CollectionReference extends Query {
  CollectionReference(String path) {
    super(path, null, null, null, null);
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(path + "/" + documentPath);
  }
}
