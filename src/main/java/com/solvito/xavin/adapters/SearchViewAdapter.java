/*
 * Shows room search results in a RecyclerView, one row per RoomLite with its name and the building
 * part of its id. A tap hands the room's full id to the map's selectRoom, then hides the result
 * list and drops focus from the search field, both in the main screen's binding. The adapter reads
 * the caller's list at each bind and count, so whoever changes that list must tell the adapter.
 */
package com.solvito.xavin.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvito.xavin.activities.MainActivity;
import com.solvito.xavin.databinding.ActivityMainBinding;
import com.solvito.xavin.databinding.SearchViewBinding;
import com.solvito.xavin.map.Map;
import com.solvito.xavin.models.RoomLite;

import java.util.List;

/**
 * Search results: each row shows a room's name and building. Tapping a row shows that room on the
 * map and closes the search.
 */
public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.SearchViewHolder> {

    private final MainActivity activity;
    private final List<RoomLite> rooms;
    private final ActivityMainBinding mainBinding;
    private final Map map;

    public SearchViewAdapter(MainActivity activity, List<RoomLite> rooms, ActivityMainBinding mainBinding, Map map) {
        this.activity = activity;
        this.rooms = rooms;
        this.mainBinding = mainBinding;
        this.map = map;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here: RecyclerView adds the row to its parent itself.
        return new SearchViewHolder(SearchViewBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        RoomLite room = rooms.get(position);
        holder.binding.roomName.setText(room.name);
        // The building is the first part of the full id "building#floor#roomId".
        holder.binding.buildingName.setText(room.id.split("#")[0]);
        // A new listener is set on every bind and replaces the one left by the row's previous
        // room; it captures this room, so a recycled row always acts on the room it now shows.
        holder.binding.searchClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.selectRoom(room.id);
                // GONE hides the list and frees its space; the adapter keeps its rooms.
                mainBinding.searchRecyclerView.setVisibility(View.GONE);
                // Drops focus from the search field so it stops taking typing once a room is
                // chosen.
                mainBinding.search.clearFocus();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        private final SearchViewBinding binding;

        public SearchViewHolder(@NonNull SearchViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
