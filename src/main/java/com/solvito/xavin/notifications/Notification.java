/*
 * Holds one received notification's text, up to two button labels with their actions, and its
 * receive time, plus a comparator that orders newest first.
 */
package com.solvito.xavin.notifications;

import com.google.firebase.Timestamp;

import java.util.Comparator;

public class Notification{
    public String body, title, btn1;
    public final String btn2, act1, act2;
    public Timestamp time;

    public Notification(Timestamp time, String body, String title, String btn1, String btn2, String act1, String act2) {
        this.time = time;
        this.body = body;
        this.title = title;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.act1 = act1;
        this.act2 = act2;
    }

    public static class sortByTimestamp implements Comparator<Notification> {
        @Override
        public int compare(Notification o1, Notification o2) {
            // Subtracts o1's seconds from o2's, so a later time sorts earlier: times 100 and 200
            // give 100, placing the 200 one first.
            return (int) (o2.time.getSeconds() - o1.time.getSeconds());
        }
    }

}
