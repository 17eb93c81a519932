/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime of the Android Gradle
 * plugin, not served by the registries): the one member that the app's bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
