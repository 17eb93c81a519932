/*
 * Writes one hard-coded campus to Firestore. That campus record has a single building with five
 * floors, and a separate info record holds the description, website, map link, opening hours and
 * an empty list. Both records go into one write batch, so they are stored together or not at all.
 * Only a log line reports the outcome, because init returns nothing to its caller.
 */
package com.solvito.xavin.firebaseHelpers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.solvito.xavin.models.CampusInfo;
import com.solvito.xavin.models.map.Building;
import com.solvito.xavin.models.map.Campus;
import com.solvito.xavin.models.map.Floor;

import java.util.Arrays;
import java.util.Collections;

public class Tmp {

    // TEMP METHOD DONT USE THIS
    public static void init() {
        // The campus name given here is the same string used as the Firestore document ID below.
        // The building holds the ground floor plus floors 1 to 4, in that list order.
        Campus sxc = new Campus("St. Xavier's College, Jaipur",
                Collections.singletonList(
                        new Building(
                                "college",
                                Arrays.asList(
                                        new Floor("GF", 0, true),
                                        new Floor("1", 0, true),
                                        new Floor("2", 0, true),
                                        new Floor("3", 0, true),
                                        new Floor("4", 0, true)
                                ),
                                true
                        )
                ), 0, 0, 0);

        // The hours string uses escaped backslashes, so Firestore stores the literal characters
        // backslash and n, not line breaks. Any reader must convert them itself. The final list is
        // empty.
        CampusInfo sxcInfo = new CampusInfo(
                "St. Xavier's College, Jaipur",
                "The Jaipur Xavier Educational Association (J.X.E.A.) established in 1950, as a registered charitable society managed by the Jesuits, has been pursuing the legacy of St. Francis Xavier of promoting human fulfilment by means of training and education in India. Following the motto of the founder of the Society of Jesus, St. Ignatius, the college has been working for “The Greater Glory Of God” (Ad Majorem Dei G loriam).\n" +
                        "\n" +
                        "In 2006, the Xavier Vocational Institute (X.V.I.) was set up in Jaipur to give vocational training to the weaker sections of The society. In 2010, the J.X.E.A. in collaboration with the Xavier Alumni/ae and the well-wishers of Jaipur under the leadership of Rev. Fr. John Doe, S.J., initiated a Higher Education Programme by establishing St. Xavier’s College, Jaipur. Since then the college has grown in manifold directions, serving the educational needs, not only of the people of Jaipur but also across the nation. Over the last 10 years we have grown from a sapling to a huge oak, and every year the college has marked new milestones. In 2014, the college was declared as a Christian Minority Jesuit Institution and in the same year the status of college was elevated to Postgraduate level with the initiation of two courses, namely, Masters in English Literature and Human Resource Management. These achievements lead to more success in the coming years. In the year 2017 the college was granted Permanent Affiliation for B.A.Honours in Economics and English Literature from the University of Rajasthan. The following year was a marker as our student strength crossed over 2000, and the number of undergraduate courses rose to six - B.A.(Honours)- English, Economics, Political Science, BBA, BCA and B.Com. and postgraduate programmes turned to 5 - M.A.(English), M.A.(Economics), M.Sc. (IT), M.Com.(EAFM, ABST) and M.H.R.M. 2019 was a landmark year for the institution, it was a year of glory and our efforts were crowned as the college got recognition under section 2(f) and 12(B) of UGC Act 1956. In addition to this, in the same year all the undergraduate departments along with M.A. English Literature got permanent affiliation from the University of Rajasthan, Jaipur (Rajasthan). After a magnificent decade, right in the heart of the city, the college plans to provide bigger and better infrastructural and academic possibilities to the students by shifting to the new campus at Nevta, Jaipur from the session 2021-22.",
                "https://stxaviersjaipur.org/",
                "https://goo.gl/maps/CNgoX6xdy6Zr7SPq8",
                "8 AM to 4 PM Mon - Sat\\nSunday closed\\n8 AM to 12 PM 2nd Saturday",
                Arrays.asList(new String[0])
        );

        // Uses the default Firebase app's Firestore instance.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Queued writes are only sent when commit is called.
        WriteBatch batch = db.batch();

        // The document ID is the campus name, and set replaces any existing document at that path
        // with the serialized Campus fields.
        batch.set(
                db.document("campuses/St. Xavier's College, Jaipur"),
                sxc
        );
        // Writes the info under the campus document, in its campusInfo subcollection, with the
        // fixed ID basic, so each campus has exactly one such info document.
        batch.set(
                db.document("campuses/St. Xavier's College, Jaipur/campusInfo/basic"),
                sxcInfo
        );

        // The commit is atomic, meaning both documents are written or neither is, and the
        // listeners run on the main thread.
        batch.commit()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Success logs at error level under the same tag as failure, so only the
                        // message text tells the two apart.
                        Log.e("MeraTag", "onSuccess invoked!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only the fixed message is logged, and the exception's details are not
                        // included.
                        Log.e("MeraTag", "onFailure invoked!");
                    }
                });
    }
}
