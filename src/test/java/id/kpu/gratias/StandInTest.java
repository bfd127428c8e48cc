package id.kpu.gratias;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against the stand-in server, which answers the app's addresses. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    /** Runs the main looper, where Volley and the feed parser answer and frames are drawn, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Runs the step while the app's addresses lead to a closed port. */
    static void unreachable(Callable<?> step) throws Exception {
        String port = System.getProperty("standin.port");
        System.setProperty("standin.port", "1");
        try {
            step.call();
        } finally {
            System.setProperty("standin.port", port);
        }
    }

    /** Clicks the view once the main looper has run what earlier clicks left, as a user would. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen, past its permission request, and returns the intent. */
    static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would: through a Parcel. */
    static <T extends Activity> T launch(Intent intent) throws Exception {
        return StandInTest.<T>controller(intent).get();
    }

    /** Starts the activity as launch does, and returns its controller, to recreate or leave it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controller(Intent intent) throws Exception {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        delivered.setExtrasClassLoader(type.getClassLoader());
        return Robolectric.buildActivity(type, delivered).setup().visible();
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
