package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain started service: Ads_SplashActivity starts it and BottomActivity stops it on back.
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted by the system if it is killed.
        return START_NOT_STICKY;
    }
}
