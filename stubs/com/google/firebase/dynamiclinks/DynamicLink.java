/*
 * Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links): the builder
 * of short links. The code of a short link is the long link's hash in base 36.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DynamicLink {
  public static class Builder {
    private Uri link;
    private String domainUriPrefix;

    public Builder setLink(Uri link) {
      this.link = link;
      return this;
    }

    public Builder setDomainUriPrefix(String domainUriPrefix) {
      this.domainUriPrefix = domainUriPrefix;
      return this;
    }

    /** The parameters carry nothing: the link opens this app. */
    public Builder setAndroidParameters(AndroidParameters androidParameters) {
      return this;
    }

    public Task<ShortDynamicLink> buildShortDynamicLink() {
      String code = Integer.toUnsignedString(link.toString().hashCode(), 36);
      File file = FirebaseDynamicLinks.link(code);
      try {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), link.toString());
      } catch (IOException e) {
        return StandInServer.later(null, e);
      }
      return StandInServer.later(
          new ShortDynamicLink(Uri.parse(domainUriPrefix + "/" + code)), null);
    }
  }

  public static class AndroidParameters {
    public static class Builder {
      public AndroidParameters build() {
        return new AndroidParameters();
      }
    }
  }
}
