/*
 * Persists two integer flags, each in its own SharedPreferences file under the same key "value",
 * through static setters and getters that any Context can call. The getters return 0 when nothing
 * is stored or when reading throws, so callers cannot tell a stored 0 from an unset value.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
    private static final String PERMISSION = "permission_key";
    private static final String PRIVACYPOLOCY = "setapi_key";


    /**
     * apply writes to disk asynchronously, but a get in the same process right afterwards already
     * sees the new value from the in-memory preferences.
     */
    public static void setprivacypolocy(Context context, int value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE).edit();
        prefs.putInt("value", value);
        prefs.apply();
    }

    public static int getprivacypolocy(Context context) {
        int value = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE);
            value = prefs.getInt("value", 0);
        } catch (Exception e) {
        }
        return value;
    }

    public static void setPermission(Context context, int value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PERMISSION, Context.MODE_PRIVATE).edit();
        prefs.putInt("value", value);
        prefs.apply();
    }

    public static int getPermission(Context context) {
        int value = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PERMISSION, Context.MODE_PRIVATE);
            value = prefs.getInt("value", 0);
        } catch (Exception e) {
        }
        return value;
    }
}
