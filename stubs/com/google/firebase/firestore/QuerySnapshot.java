/*
 * Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore): the documents a
 * query found, in its order.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
  private final List<DocumentSnapshot> documents;

  QuerySnapshot(List<DocumentSnapshot> documents) {
    this.documents = documents;
  }

  @NonNull
  @Override
  public Iterator<DocumentSnapshot> iterator() {
    return documents.iterator();
  }
}
