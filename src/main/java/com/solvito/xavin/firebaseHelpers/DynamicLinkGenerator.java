/*
 * Builds a shareable short link for a room: the room id is Base64-encoded into a roomInfo query
 * placed under a fixed domain, and Firebase Dynamic Links turns that into a short URI that reaches
 * the caller through OnLinkGenerated.
 */
package com.solvito.xavin.firebaseHelpers;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.io.BaseEncoding;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.solvito.xavin.models.map.Room;

public class DynamicLinkGenerator {

    public static void shareLink(Room room, OnLinkGenerated onLinkGenerated){
        String domainUrl = "https://rooms.example/";
        // The id's bytes in the platform default charset are Base64-encoded; for an id of "A1" the
        // link becomes roomInfo?roomId=QTE=.
        final String link = "roomInfo?roomId="+ BaseEncoding.base64()
                .encode(room.id.getBytes());

        final String sharingUrl =  domainUrl + link;

        // The long link is shortened by Firebase Dynamic Links; the AndroidParameters builder is
        // given no package name, so the link targets this app's own package.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(sharingUrl))
                .setDomainUriPrefix("https://YOUR_DOMAIN.page.link")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build()
                ).buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        onLinkGenerated.onGenerate(shortDynamicLink.getShortLink());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        onLinkGenerated.onError(e.getLocalizedMessage());
                    }
                });

    }

    /**
     * One of the two methods is called per shareLink call, from the short-link task's success or
     * failure listener.
     */
    public interface OnLinkGenerated {
        void onGenerate(Uri uri);
        void onError(String error);
    }
}
