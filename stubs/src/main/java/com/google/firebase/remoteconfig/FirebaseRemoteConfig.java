// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. Defaults are held in memory; fetchAndActivate() "fetches" from a setting on this machine:
//   -Dremoteconfig.file=/path/to/remoteconfig.properties   a Java properties file, KEY=value lines
//                                                           (read as UTF-8)
//   -Dremoteconfig.<KEY>=value                              single values; these win over the file
// e.g. PLATFORM_SERVER_DOMAIN=localhost:8443 points the app at the stand-in platform server.
// Both are read on every fetchAndActivate(); an unreadable file fails the returned task.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    static final String FILE_PROPERTY = "remoteconfig.file";
    static final String PROPERTY_PREFIX = "remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /**
     * One shared instance is handed out with no FirebaseApp set up, whereas Firebase's
     * getInstance() throws IllegalStateException until the default FirebaseApp is initialised.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Every fetchAndActivate() reads the setting anew, whatever the fetch interval. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Clears the activated values and the defaults. */
    public synchronized Task<Void> reset() {
        active.clear();
        defaults.clear();
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** True when the fetched values differ from the ones active before. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        String file = System.getProperty(FILE_PROPERTY);
        if (file != null && !file.isEmpty()) {
            Properties properties = new Properties();
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            for (String key : properties.stringPropertyNames()) {
                fetched.put(key, properties.getProperty(key));
            }
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX) && !name.equals(FILE_PROPERTY)) {
                fetched.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
            }
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The activated value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
