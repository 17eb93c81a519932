package com.solvito.xavin.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solvito.xavin.models.CampusInfo;
import com.solvito.xavin.models.map.Campus;

/**
 * Keeps the campus doc, the campus info and the data-available flag in the "xavinPrefs"
 * preferences. The objects are stored as Gson JSON; a missing entry reads back as null.
 */
public class SharedPrefs {
    private static final String PREFS = "xavinPrefs", CAMPUS = "campus", CAMPUS_INFO = "campusInfo",
            IS_DATA_AVL = "isDataAvl";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Campus getCampus(Context context) {
        return new Gson().fromJson(prefs(context).getString(CAMPUS, null), Campus.class);
    }

    public static void saveCampus(Context context, Campus campus) {
        prefs(context).edit().putString(CAMPUS, new Gson().toJson(campus)).apply();
    }

    /** False until updateIsDataAvl has been called once. */
    public static boolean isDataAvl(Context context) {
        return prefs(context).getBoolean(IS_DATA_AVL, false);
    }

    public static void updateIsDataAvl(Context context) {
        prefs(context).edit().putBoolean(IS_DATA_AVL, true).apply();
    }

    public static CampusInfo getCampusInfo(Context context) {
        return new Gson().fromJson(prefs(context).getString(CAMPUS_INFO, null), CampusInfo.class);
    }

    public static void saveCampusInfo(Context context, CampusInfo campusInfo) {
        prefs(context).edit().putString(CAMPUS_INFO, new Gson().toJson(campusInfo)).apply();
    }

    public static void deleteCampusInfo(Context context) {
        prefs(context).edit().remove(CAMPUS_INFO).apply();
    }
}
