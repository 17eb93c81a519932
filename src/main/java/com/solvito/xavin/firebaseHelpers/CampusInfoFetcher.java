/*
 * Gives a CampusInfo to a listener, from shared prefs when a copy is stored and otherwise from a
 * Firestore document that is then stored for later calls. LocalDataHelper deletes the stored copy
 * when the campus info version changes, which sends the next call here to Firestore again.
 */
package com.solvito.xavin.firebaseHelpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solvito.xavin.models.CampusInfo;
import com.solvito.xavin.other.SharedPrefs;

public class CampusInfoFetcher {
    /**
     * Returns true when the stored copy was used, in which case the listener has already been
     * called before the return; returns false when a Firestore read has started and the listener
     * will be called later with onCampusInfo or onFailure.
     */
    public boolean fetchCampusInfo(Context context, OnCampusFetchListener onCampusFetchListener){

        CampusInfo campusInfo = SharedPrefs.getCampusInfo(context);

        if(campusInfo == null){
            fetchCampusInfoDoc(context, onCampusFetchListener);
            return false;
        } else
            onCampusFetchListener.onCampusInfo(campusInfo);

        return true;
    }

    /** Loads the [CampusInfo] doc from Firestore and caches it in shared prefs */
    private void fetchCampusInfoDoc(Context context, OnCampusFetchListener onCampusFetchListener){
        // The document is read from campuses, then the fixed campus document, then its campusInfo
        // collection, document basic.
        FirebaseFirestore.getInstance().collection("campuses").document("St. Xavier's College, Jaipur")
                .collection("campusInfo").document("basic")
                    .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            CampusInfo campusInfo;

                            campusInfo = documentSnapshot.toObject(CampusInfo.class);

                            SharedPrefs.saveCampusInfo(context, campusInfo);

                            onCampusFetchListener.onCampusInfo(campusInfo);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            onCampusFetchListener.onFailure(e.getLocalizedMessage());
                        }
                    });
    }

    public interface OnCampusFetchListener{
        void onCampusInfo(CampusInfo campusInfo);
        void onFailure(String message);
    }
}
