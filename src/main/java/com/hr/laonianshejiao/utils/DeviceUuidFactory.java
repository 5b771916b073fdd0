package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * A random device UUID, made once and kept in SharedPreferences. saveToSD/recoverFromSD keep a
 * value in a file named by its key on the external storage of the app.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final Context mContext;

    /**
     * A new instance on every call; all state lives in the preferences, so every instance returns
     * the same UUID.
     */
    public static DeviceUuidFactory getInstance(Context context) {
        return new DeviceUuidFactory(context.getApplicationContext());
    }

    private DeviceUuidFactory(Context context) {
        mContext = context;
    }

    public UUID getDeviceUuid() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background, but later reads in this process already see the
            // value.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        // Throws IllegalArgumentException if the stored string is not in UUID form.
        return UUID.fromString(id);
    }

    /**
     * The key is used as a file name, and any earlier file under it is overwritten. Failures are
     * only printed.
     */
    public void saveToSD(String value, String key) {
        try (FileWriter writer = new FileWriter(sdFile(key))) {
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public String recoverFromSD(String key) {
        File file = sdFile(key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // Only the first line is returned; an empty file also gives null.
            return reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File sdFile(String key) {
        File dir = mContext.getExternalFilesDir(null);
        // Falls back to internal storage, so a value saved while external storage was missing is
        // not found once it is back.
        if (dir == null) {
            // No external storage mounted.
            dir = mContext.getFilesDir();
        }
        return new File(dir, key);
    }
}
