package com.solvito.xavin.other;

import com.google.common.io.Files;
import com.google.firebase.Timestamp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    /**
     * Returns the whole file as UTF-8 text. A read error gives "error" followed by its message,
     * which MapFetcher reports as a failure.
     */
    public static String readFileAsString(File file) {
        try {
            return Files.asCharSource(file, StandardCharsets.UTF_8).read();
        } catch (IOException e) {
            return "error" + e.getLocalizedMessage();
        }
    }

    /** Date and time in the device's time zone, e.g. "16 Dec 2026, 03:04 PM". */
    public static String getDateYearMonthTimeString(Timestamp timestamp) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(timestamp.toDate());
    }
}
