package com.solvito.xavin.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.solvito.xavin.models.IndexChanges;
import com.solvito.xavin.models.RoomLite;

import java.util.List;

public class RoomLiteViewModel extends AndroidViewModel {
    private final RoomLiteDao roomLiteDao;

    public RoomLiteViewModel(@NonNull Application application) {
        super(application);
        roomLiteDao = IndexDatabase.getInstance(application).roomLiteDao();
    }

    /** Rooms whose name matches the SQL LIKE pattern, e.g. "%lab%". */
    public LiveData<List<RoomLite>> searchRooms(String likePattern) {
        return roomLiteDao.search(likePattern);
    }

    /**
     * The list comes newest first, so it is applied from its end to its start: the newest change
     * of a room is written last and wins.
     */
    public void updateRoomLite(List<IndexChanges> indexChanges) {
        IndexDatabase.DB_EXECUTOR.execute(() -> {
            for (int i = indexChanges.size() - 1; i >= 0; i--) {
                roomLiteDao.insert(indexChanges.get(i).changes);
            }
        });
    }
}
