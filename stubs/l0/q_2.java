package l0;

import com.badlogic.gdx.Preferences;

/** Stands in for the libGDX Preferences that the files name l0.q_2: each member hands on to the real store. */
public class q_2 {
    private final Preferences prefs;

    public q_2(Preferences prefs) {
        this.prefs = prefs;
    }

    public int c(String key, int defValue) {
        return prefs.getInteger(key, defValue);
    }

    public boolean a(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String d(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void b(String key, int value) {
        prefs.putInteger(key, value);
    }

    public void e(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    public void flush() {
        prefs.flush();
    }
}
