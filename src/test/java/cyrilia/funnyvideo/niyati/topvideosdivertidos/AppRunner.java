package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ContentServer;

/**
 * Runs the app as its host would: the stand-in server from stubs/ on port 80 (the hosts file in
 * surefire's argLine points the app's host names at it), the launcher activity looked up in the
 * manifest, and the main looper idled while requests run.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /**
     * Starts the stand-in server once per JVM, on a copy of stubs/service so tests may edit it, and
     * over TLS on 443 with a new certificate for the ad host, which the JVM is told to trust.
     */
    public static Path service() throws Exception {
        String root = System.getProperty("stubs.root");
        if (root == null) {
            Path tmp = Files.createTempDirectory("stubs");
            Files.createSymbolicLink(tmp.resolve("data"), Paths.get("stubs/data").toAbsolutePath());
            Files.createDirectory(tmp.resolve("service"));
            for (String f : new String[]{"ads.json", "videos.json"}) {
                Files.copy(Paths.get("stubs/service", f), tmp.resolve("service").resolve(f), StandardCopyOption.REPLACE_EXISTING);
            }
            ContentServer.start(80, tmp);
            Path keystore = tmp.resolve("tls.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-dname", "CN=ads-host.example",
                    "-ext", "SAN=dns:ads-host.example", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", keystore.toString(), "-storepass", "stubpass").inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            ContentServer.startTls(443, tmp, keystore, "stubpass".toCharArray());
            System.setProperty("javax.net.ssl.trustStore", keystore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
            root = tmp.toString();
            System.setProperty("stubs.root", root);
        }
        return Paths.get(root, "service");
    }

    /** Idles the main looper, letting time pass, until the condition holds or maxMs is over. */
    public static boolean idleUntil(BooleanSupplier condition, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Starts the launcher activity and returns the intent it goes on to start. */
    public static Intent launch() throws Exception {
        service();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(classOf(launcher), launcher).setup().get();
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20000);
        return next[0];
    }

    /** Starts the activity that an intent names, as the system would. */
    public static <T extends Activity> T start(Intent intent) {
        return Robolectric.buildActivity(AppRunner.<T>classOf(intent), intent).setup().get();
    }

    /** Taps the item at a position of a laid-out RecyclerView, as a finger would. */
    public static void tap(RecyclerView recyclerView, int position) {
        View child = recyclerView.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The fragment of a class that an activity shows. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> classOf(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
