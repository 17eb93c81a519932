/*
 * Serves map GeoJSON as strings. The base map is read from the local file that LocalDataHelper
 * downloads; floor maps come from files under floorMaps/ when present and non-empty, and otherwise
 * are downloaded from Firebase Storage into that file, which then serves later calls.
 */
package com.solvito.xavin.firebaseHelpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solvito.xavin.other.Utils;

import java.io.File;
import java.io.IOException;

public class MapFetcher {
    /**
     * Reads only the local file and never downloads; it relies on the base map having been fetched
     * already.
     */
    public String fetchBaseMap(Context context){
        File file = new File(context.getFilesDir(), "basemap.geojson");

        return Utils.readFileAsString(file);
    }

    /**
     * Returns true when the floor map came from the local file, in which case the listener has
     * already been called before the return. Returns false when a download has started. An empty
     * file is the placeholder of a download that failed or is still running, not a stored map.
     */
    public boolean fetch(Context context, String floorName, OnMapFetchListener onMapFetchListener){
        File file = new File(context.getFilesDir(), "floorMaps/" + floorName + ".geojson");

        // A missing file also reports length 0, so it takes the download path too.
        if(file.length() > 0) {
            String geoJson = Utils.readFileAsString(file);

            // Stored content starting with "error" is reported as a failure with those five
            // characters cut off, e.g. "errorNot found" gives "Not found".
            if(geoJson.startsWith("error")){
                onMapFetchListener.onFailure(geoJson.substring(5));
            } else
                onMapFetchListener.onSuccess(geoJson);

            return true;
        }

        fetchFloorMaps(context, floorName, onMapFetchListener);

        return false;
    }

    private void fetchFloorMaps(Context context, String floorName, OnMapFetchListener onMapFetchListener){
        StorageReference storageReference = null;
        try {
            storageReference = FirebaseStorage.getInstance().getReference().child("St. Xavier's College, Jaipur").child("floorMaps").child(floorName + ".geojson");

            // The floorMaps directory is created before the placeholder file, since createNewFile
            // throws IOException when the parent directory is missing.
            final File file = new File(context.getFilesDir(), "floorMaps/");

            if (!file.exists() && !file.isDirectory())
                file.mkdirs();

            final File floorMap = new File(context.getFilesDir(), "floorMaps/" + floorName + ".geojson");

            if (!floorMap.exists()) {
                floorMap.createNewFile();
            }

            // On success the whole downloaded file is read back and passed on; on failure the
            // empty placeholder stays, so the next fetch tries the download again.
            storageReference.getFile(floorMap)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            onMapFetchListener.onSuccess(Utils.readFileAsString(floorMap));
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            onMapFetchListener.onFailure(e.getLocalizedMessage());
                        }
                    });
        } catch (IOException e) {
            onMapFetchListener.onFailure(e.getLocalizedMessage());
        }
    }

    public interface OnMapFetchListener{
        void onSuccess(String geoJson);
        void onFailure(String errorMessage);
    }
}
