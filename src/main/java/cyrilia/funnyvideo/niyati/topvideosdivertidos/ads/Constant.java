package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
    private static final String NATIVE = "permission_key";
    private static final String PRIVACYPOLOCY = "setapi_key";


    public static void setprivacypolocy(Context context, int i) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE).edit();
        prefs.putInt("value", i);
        prefs.apply();
    }

    public static int getprivacypolocy(Context context) {
        int o = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE);
            o = prefs.getInt("value", 0);
        } catch (Exception e) {
        }
        return o;
    }

    public static void setPermission(Context context, int i) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(NATIVE, Context.MODE_PRIVATE).edit();
        prefs.putInt("value", i);
        prefs.apply();
    }

    public static int getPermission(Context context) {
        int o = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(NATIVE, Context.MODE_PRIVATE);
            o = prefs.getInt("value", 0);
        } catch (Exception e) {
        }
        return o;
    }
}
