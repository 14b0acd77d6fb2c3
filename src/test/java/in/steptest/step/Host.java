package in.steptest.step;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import in.steptest.step.activity.LoginActivity2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a phone gives the app, for the tests and the start command: the stand-in server, a main
 * looper that runs while the app waits on the network, and the screens the app starts.
 */
public final class Host {

    static {
        // Retrofit posts its callbacks to the main thread only on Android's VM, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Host() {
    }

    public static StandInServer server() {
        try {
            return StandInServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds (the
     * network answers on other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the looper's delayed work and the network settle for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Starts the content provider the manifest declares, as the phone does before the app's screens. */
    public static void boot() {
        server();
        try {
            // ButterKnife's click debounce is a static re-armed by a message on the main looper,
            // which the test runner drops between tests; a phone starts each process armed.
            Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // This phone has no Google Play services, so binding their ad-id service fails. The
        // Facebook SDK asks for it at each start; a binding asked before this point is answered
        // empty, else its thread waits for ever and, start after start, fills AsyncTask's pool.
        ShadowApplication phone = shadowOf(RuntimeEnvironment.getApplication());
        phone.declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        for (ServiceConnection asked : new ArrayList<>(phone.getBoundServiceConnections())) {
            if (asked.getClass().getName().startsWith("com.facebook.")) asked.onServiceConnected(null, new Binder());
        }
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.steptest.step.firebaseinitprovider");
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        boot();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The next screen the app started, once it has started one; null if none within the wait.
     * The system's permission prompts are passed over: the user has not answered them.
     */
    public static Activity next() {
        Intent[] started = new Intent[1];
        try {
            waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        } catch (AssertionError e) {
            return null;
        }
        return open(started[0]);
    }

    /** Builds, starts and resumes the screen the intent names, as the phone does when it is started. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next intent the app started (a screen of its own or another app's), once it has started one. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the app started, which must be of the given kind. */
    public static <T extends Activity> T next(Class<T> screen) {
        Activity activity = next();
        if (!screen.isInstance(activity)) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + activity);
        }
        return screen.cast(activity);
    }

    /**
     * Logs the user in as LoginActivity2 does it (a PIN sent to the id, then id and PIN), and
     * returns the screen the app opens after it; the session is then the app's own.
     */
    public static Activity logIn(String loginId) {
        LoginActivity2 login = launch(LoginActivity2.class, null);
        ((EditText) login.findViewById(R.id.otp_txt)).setText(askPin(login, loginId));
        login.findViewById(R.id.btn_login).performClick();
        return next();
    }

    /** Asks the login screen for a PIN sent to the id, and returns it once the request is answered. */
    static String askPin(LoginActivity2 login, String loginId) {
        ((EditText) login.findViewById(R.id.email_txt)).setText(loginId);
        login.findViewById(R.id.generate_otp).performClick();
        // Read only then: an earlier PIN of the id is no longer good.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return server().lastPin(loginId);
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The text of the screen's TextView with that id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the dialog shown last. */
    public static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
