/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
 * served by the registries). A fetch reads the JSON object remoteconfig.json in the data folder,
 * the system property "stubs.data" (default "stubs/data"), and activates its values.
 */
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  /** Values as text, like the service keeps them. */
  private final Map<String, String> defaults = new HashMap<>();
  private Map<String, String> active = new HashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  /** Every fetch reads the file, which is what the app's interval of 0 asks for. */
  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return StandInServer.later(null, null);
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.clear();
    defaults.forEach((key, value) -> this.defaults.put(key, String.valueOf(value)));
    return StandInServer.later(null, null);
  }

  /** Gives true when the activated values differ from the ones active before. */
  public Task<Boolean> fetchAndActivate() {
    TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
    Map<String, String> fetched = new HashMap<>();
    try {
      File file = StandInServer.file("remoteconfig.json");
      for (Map.Entry<String, JsonElement> entry :
          JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().entrySet())
        fetched.put(entry.getKey(), entry.getValue().getAsString());
    } catch (IOException | RuntimeException e) {
      return StandInServer.later(null, e);
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      boolean changed = !fetched.equals(active);
      active = fetched;
      source.setResult(changed);
    });
    return source.getTask();
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(value(key));
  }

  public long getLong(String key) {
    String value = value(key);
    return value == null ? 0 : Long.parseLong(value);
  }

  /** The activated value, else the default, else null. */
  private String value(String key) {
    return active.containsKey(key) ? active.get(key) : defaults.get(key);
  }
}
