/*
 * Plain data holder for a campus's descriptive text, website and location links, working hours and
 * image URLs; the fields are public, so it can be filled through the full constructor or field by
 * field after the empty one.
 */
package com.solvito.xavin.models;

import java.util.List;

public class CampusInfo {
    public String name, description, website, locationURL, workingHours;
    public List<String> imageURLs;

    public CampusInfo() {
    }

    public CampusInfo(String name, String description, String website, String locationURL, String workingHours, List<String> imageURLs) {
        this.name = name;
        this.description = description;
        this.website = website;
        this.locationURL = locationURL;
        this.workingHours = workingHours;
        this.imageURLs = imageURLs;
    }

    @Override
    public String toString() {
        // Builds a debug string; imageURLs is printed with the list's own toString, so a null list
        // appears as null.
        return "CampusInfo{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", website='" + website + '\'' +
                ", locationURL='" + locationURL + '\'' +
                ", workingHours='" + workingHours + '\'' +
                ", imageURLs=" + imageURLs +
                '}';
    }
}
