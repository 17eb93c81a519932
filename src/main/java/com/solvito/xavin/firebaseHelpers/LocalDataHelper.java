/*
 * Keeps the local copy of campus data in step with Firebase. On first run, fetch downloads the
 * campus document, the base map and the index database side by side, each success bumping a
 * counter until all three are in and onFetched fires. On later runs it reads the campus document,
 * compares its version numbers with the stored campus, starts downloads only for what changed,
 * deletes floor map files whose floors differ, and calls onUpdated once every started download has
 * finished, or onNoChange at once when none was needed. Counters start at zero and are never
 * reset, so each instance serves one fetch call.
 */
package com.solvito.xavin.firebaseHelpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.models.IndexChanges;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.models.map.Floor;
import com.solvito.xavin.other.SharedPrefs;
import com.solvito.xavin.other.Utils;
import com.solvito.xavin.utils.RestoreDb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalDataHelper {
    /**
     * Successful initial downloads; checkCount compares it with 3, one each for the campus
     * document, base map and index database.
     */
    private int count = 0;
    /**
     * Successful update downloads, compared against versionsChangedCount.
     */
    private int countMetaData = 0;
    /**
     * Number of update downloads started by compareVersions, at most two: the base map and the
     * index changes.
     */
    private int versionsChangedCount = 0;
    /**
     * Set when compareVersions starts any download; while false the new campus is saved at once
     * and onNoChange is called.
     */
    boolean isMapReloadReqd = false;
    /**
     * The fetched campus doc. It is stored once the changes it asks for are applied, so a failed or
     * interrupted update is tried again on the next launch.
     */
    private Campus updatedCampus;

    /**
     * Returns true when stored data was already present and an update check has started, false
     * when the first full download has started; either way the listener is called later.
     */
    public boolean fetch(Context context, OnDataFetchListener onDataFetchListener){
        if(SharedPrefs.isDataAvl(context)) {

            fetchMetaData(context, "St. Xavier's College, Jaipur", onDataFetchListener);

            return true;

        } else
            fetchInitialData(context ,"St. Xavier's College, Jaipur", onDataFetchListener);

        return false;
    }

    private void fetchMetaData(Context context, String docName, OnDataFetchListener onDataFetchListener){

        FirebaseFirestore.getInstance().collection("campuses").document(docName)
                .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Kept in the field so checkCountMetaData can save it once the last update
                        // download finishes.
                        updatedCampus = documentSnapshot.toObject(Campus.class);

                        // The stored campus keeps the old versions for the comparison until the
                        // changes are applied.
                        Campus prevCampus = SharedPrefs.getCampus(context);

                        compareVersions(context, prevCampus, updatedCampus, onDataFetchListener);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        onDataFetchListener.onFailure(e.getLocalizedMessage());
                    }
                });
    }

    /**
     * For example, if only baseMapV differs, versionsChangedCount becomes 1 and the base map's
     * success makes countMetaData 1, which saves the campus and calls onUpdated; if only
     * campusInfoV differs, no download starts and onNoChange is called straight away.
     */
    private void compareVersions(Context context, Campus existingCampus, Campus updatedCampus, OnDataFetchListener onDataFetchListener) {

        //Base Map
        if(existingCampus.baseMapV != updatedCampus.baseMapV){
            isMapReloadReqd = true;
            versionsChangedCount++;
            // Fetched in update mode, so its success counts toward countMetaData, from the storage
            // folder named by the new campus's name field.
            fetchBaseMap(context, updatedCampus.name, false, onDataFetchListener);
        }

        //Index Db
        if(existingCampus.indexV != updatedCampus.indexV){
            isMapReloadReqd = true;
            versionsChangedCount++;
            fetchIndexChanges(context, existingCampus, updatedCampus, onDataFetchListener);
        }

        //CampusInfo
        if(existingCampus.campusInfoV != updatedCampus.campusInfoV) {
            // it'll be fetched on demand later
            SharedPrefs.deleteCampusInfo(context);
        }

        // Floor checks run on every update and need no download; deleted maps are fetched again by
        // MapFetcher when next asked for, since a missing file has length 0.
        checkFloorMaps(context, existingCampus, updatedCampus, onDataFetchListener);

        // Both version checks above run before this, so the flag is settled here; when a download
        // was started, saving waits for checkCountMetaData.
        if(!isMapReloadReqd){
            SharedPrefs.saveCampus(context, updatedCampus);
            onDataFetchListener.onNoChange();
        }
    }

    /** Fetches new Indexchanges according to the changes which are found necessary above */
    private void fetchIndexChanges(Context context, Campus existingCampus, Campus updatedCampus, OnDataFetchListener onDataFetchListener){
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

        String collectionName = "indexChanges";

        // The lower bound is the stored index version padded to four digits with "No" appended,
        // e.g. indexV 7 gives "0007No"; ids are compared as strings, so only documents whose id
        // sorts after that bound are returned, in descending id order.
        firebaseFirestore.collection("campuses").document("St. Xavier's College, Jaipur")
                .collection(collectionName)
                .whereGreaterThan("id", String.format("%04d", existingCampus.indexV)+"No")
                .orderBy("id", Query.Direction.DESCENDING)
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        List<IndexChanges> indexChanges = new ArrayList<>();

                        for (DocumentSnapshot documentSnap: documentSnapshots){
                            if(documentSnap.exists()){
                                // Snapshots that do not exist are skipped, so the list may be
                                // empty and is still passed on.
                                indexChanges.add(documentSnap.toObject(IndexChanges.class));
                            }
                        }
                        // The counter is bumped before the room update and the check; the context
                        // must be a MainActivity for the view model call.
                        incrementCounterMetaData();

                        ((MainActivity)context).roomLiteViewModel.updateRoomLite(indexChanges);

                        checkCountMetaData(context, onDataFetchListener);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        onDataFetchListener.onFailure(e.getLocalizedMessage());
                    }
                });
    }

    /** Checks which floors changed between the stored and the fetched campus */
    private void checkFloorMaps(Context context, Campus existingCampus, Campus updatedCampus, OnDataFetchListener onDataFetchListener) {

        // Relative file names in the form building name, '#', floor name, '.geojson', matching
        // what MapFetcher stores under floorMaps/ when given the same building#floor name.
        List<String> floorMaps = new ArrayList<>();

        // Only floors of the stored campus are visited, so floors new in the updated campus add
        // nothing here.
        for(int buildingIndex = 0; buildingIndex < existingCampus
                .buildings.size(); buildingIndex++){

            for (int floorIndex = 0; floorIndex < existingCampus
                    .buildings.get(buildingIndex).floors
                    .size(); floorIndex++) {

                Floor floor = existingCampus
                        .buildings.get(buildingIndex)
                        .floors.get(floorIndex);

                // Floors are matched by building and floor position using Floor.equals. A floor
                // that the updated campus no longer has counts as changed.
                if(buildingIndex >= updatedCampus.buildings.size()
                        || floorIndex >= updatedCampus.buildings.get(buildingIndex).floors.size()
                        || !floor.equals(updatedCampus.buildings.get(buildingIndex).floors.get(floorIndex))){

                    // E.g. a changed floor "G" in building "Main" yields "Main#G.geojson".
                    String map = existingCampus.buildings.get(buildingIndex).name + "#" +
                                    floor.name + ".geojson";

                    floorMaps.add(map);
                }
            }
        }

        if(!floorMaps.isEmpty()) {
            deleteFloorMaps(context, floorMaps);
        }
    }

    /** Deletes the floorMaps according to the the changes which are found necessary above */
    private void deleteFloorMaps(Context context, List<String> floorMaps){
        String dirPath = "floorMaps/";

        for(String map: floorMaps){
            // Maps that were never downloaded have no file and are skipped.
            File file = new File(context.getFilesDir(), dirPath+map);
            if(file.exists())
                file.delete();
        }
    }

    /** Checks whether all the fetched files are updated or not */
    private synchronized void checkCountMetaData(Context context, OnDataFetchListener onDataFetchListener){
        // Called after each update download; only the call that brings countMetaData up to
        // versionsChangedCount saves updatedCampus and reports onUpdated, and a failed download
        // never counts.
        if(countMetaData == versionsChangedCount) {
            SharedPrefs.saveCampus(context, updatedCampus);
            onDataFetchListener.onUpdated();
        }
    }

    private synchronized void incrementCounterMetaData(){
        countMetaData++;
    }

    /** Fetches Initial data*/
    private void fetchInitialData(Context context, String docName, OnDataFetchListener onDataFetchListener){

        // The three downloads run side by side and may finish in any order; the shared counter,
        // not the call order, decides when onFetched fires.
        fetchCampusDoc(context, docName, onDataFetchListener);
        fetchBaseMap(context, docName,true, onDataFetchListener);
        fetchIndexDB(context, docName, onDataFetchListener);

    }

    private void fetchCampusDoc(Context context, String docName, OnDataFetchListener onDataFetchListener){
        FirebaseFirestore.getInstance().collection("campuses").document(docName)
                .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        Campus campus = documentSnapshot.toObject(Campus.class);

                        // The campus is saved as soon as it arrives, while completion is reported
                        // only after all three downloads succeed.
                        SharedPrefs.saveCampus(context, campus);

                        incrementCounter();
                        checkCount(context, onDataFetchListener);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        onDataFetchListener.onFailure(e.getLocalizedMessage());
                    }
                });
    }

    private void fetchBaseMap(Context context, String docName, boolean isInitialDataFetching, OnDataFetchListener onDataFetchListener){
        StorageReference storageReference = null;
        try {
            storageReference = FirebaseStorage.getInstance().getReference().child(docName).child("basemap.geojson");

            // An empty file is created first so getFile has a target; on an update the existing
            // base map is written over.
            final File baseMap = new File(context.getFilesDir(), "basemap.geojson");

            if (!baseMap.exists()) {
                baseMap.createNewFile();
            }

            storageReference.getFile(baseMap)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                            // The flag picks which counter and completion check this download
                            // reports to: the initial three or the update count.
                            if(isInitialDataFetching) {
                                incrementCounter();

                                checkCount(context, onDataFetchListener);
                            } else {
                                incrementCounterMetaData();
                                checkCountMetaData(context, onDataFetchListener);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            onDataFetchListener.onFailure(e.getLocalizedMessage());
                        }
                    });
        } catch (IOException e) {
            // Only the file creation above throws IOException here; download failures arrive
            // through the failure listener instead.
            onDataFetchListener.onFailure(e.getLocalizedMessage());
        }
    }

    /** Fetches IndexDb for the first time */
    private void fetchIndexDB(Context context, String docName, OnDataFetchListener onDataFetchListener){
        StorageReference storageReference = null;
        try {
            storageReference = FirebaseStorage.getInstance().getReference().child(docName).child("index.db");

            final File indexDb = new File(context.getFilesDir(), "index.db");

            if (!indexDb.exists()) {
                indexDb.createNewFile();
            }

            storageReference.getFile(indexDb)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // The downloaded file is read as text and handed to RestoreDb to
                            // rebuild the local database before this download counts; the context
                            // must be a MainActivity.
                            String dbString = Utils.readFileAsString(indexDb);

                            new RestoreDb(((MainActivity)context),((MainActivity)context).getApplication()).restoreDatabase(dbString);

                            incrementCounter();

                            checkCount(context, onDataFetchListener);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            onDataFetchListener.onFailure(e.getLocalizedMessage());
                        }
                    });
        } catch (IOException e) {
            onDataFetchListener.onFailure(e.getLocalizedMessage());
        }
    }

    /** Updates in shared Prefs if all the initial necessary data are fetched */
    private synchronized void checkCount(Context context, OnDataFetchListener onDataFetchListener){
        // Reached after each initial download; only the third success calls updateIsDataAvl and
        // onFetched.
        if(count == 3) {
            SharedPrefs.updateIsDataAvl(context);
            onDataFetchListener.onFetched();
        }
    }

    private synchronized void incrementCounter(){
        count++;
    }

    /**
     * onFetched follows a first full download, onUpdated a finished update, onNoChange an update
     * check needing no download, and onFailure a failed step, possibly more than once since
     * parallel downloads can each fail.
     */
    public interface OnDataFetchListener{
        void onFetched();
        void onUpdated();
        void onNoChange();
        void onFailure(String message);
    }
}
