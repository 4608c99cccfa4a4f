/*
 * Test helper that runs the app's activities under Robolectric and reads their views. launch
 * creates the manifest's content providers once per Application, makes AsyncTasks run inline,
 * pauses the Choreographer, builds the activity and then idles the main looper. nextStarted and
 * follow chain screens by taking, in order, the intents the app queued with the shadow
 * application. The remaining methods walk view trees depth first to read text, tap buttons by
 * title, find a day cell in MainPage's grid, or read the clipboard. Every method goes through the
 * shadow main looper or application, so callers must run under the Robolectric test runner.
 */
package com.brimetro.bengali.calendar.panjika;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.activities.MainPage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Drives the app's screens under Robolectric as the system would: it creates and shows an
 * activity, runs what the main thread has queued, and launches the activities the app starts.
 * AsyncTasks run their background step at once, so each screen settles before a test reads it.
 * Frames are drawn only as the clock moves on, so the app's endless animations cannot hold the
 * main thread.
 */
public final class AppDriver {
    /**
     * The Application whose providers were last created. Robolectric gives each test a fresh
     * Application, so comparing by identity runs startProviders once per test rather than on every
     * launch within it.
     */
    private static Application providersStartedFor;

    private AppDriver() {
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Providers must exist before onCreate can query them. The executor override and the
        // paused choreographer must be in place before setup runs the lifecycle, so that tasks and
        // frames started there follow these rules.
        startProviders();
        // Runnable::run makes the background step run on the calling thread as soon as a task is
        // executed, so its result is already posted when the closing idle runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowChoreographer.setPaused(true);
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // window's views are attached before idle lets them lay out.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        // An explicit intent for the class, with no extras.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Creates the manifest's content providers, as the system does when the app's process starts;
     * Robolectric leaves them until they are first asked for.
     */
    private static void startProviders() {
        Application application = RuntimeEnvironment.getApplication();
        if (providersStartedFor == application) {
            return;
        }
        // This is recorded before the loop, so a provider that fails is not tried again within the
        // same test; the AssertionError below ends that test anyway.
        providersStartedFor = application;
        try {
            // GET_PROVIDERS fills providers from the manifest Robolectric parsed. Each provider is
            // instantiated from its class name and registered under its authority, so content
            // resolvers reach it at once.
            for (ProviderInfo provider : application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                        provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A provider named in the manifest that cannot be loaded or is not a ContentProvider
            // fails the test here, not at its first query.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what the main thread has queued and draws a couple of frames.
     */
    public static void idle() {
        // The paused clock moves on by 40 ms and everything that falls due within that span runs,
        // frame callbacks included. Messages delayed beyond it stay queued, which is what keeps
        // endless animations from running on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    }

    /**
     * The next intent the app started for one of its own screens, or null. Intents for other
     * apps, such as the permission dialog, are passed over.
     */
    public static Intent nextStarted() {
        Intent intent;
        // Each call removes the intent from the shadow application's queue. Skipped intents are
        // therefore lost to later calls, and each of the app's own intents is returned only once.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents have no component and are treated as belonging to another app.
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Launches the next screen the app started, which must be of the given type.
     */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        // A missing intent or one for another class is reported along with what was found, which
        // is null when nothing was started.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // The app's own intent, extras included, goes to launch, so the new screen reads what the
        // app put there.
        return launch(type, intent);
    }

    /**
     * The text of the TextView with that id under root.
     */
    public static String text(View root, int id) {
        // If no view has the id, findViewById gives null and getText throws NullPointerException.
        // A view that is not a TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The texts of the shown TextViews under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Opens the screen's speed dial and taps the item of that title.
     */
    public static void speedDial(Activity activity, String item) {
        View dial = activity.findViewById(R.id.fabbutton);
        // The tap on the button titled Options is meant to open the dial so the item's button
        // appears under the same view. Its result is ignored, so a dial that is already open still
        // works as long as the item is present.
        tap(dial, "Options");
        if (!tap(dial, item)) {
            throw new AssertionError(item + " is not in the speed dial");
        }
    }

    /**
     * Depth-first search in child order for a Button whose text equals title. It returns
     * performClick's result, which is true only when a click listener ran; a match with no
     * listener counts as false, and the search moves on to the next child.
     */
    private static boolean tap(View view, String title) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(title)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The shown cell of the day of the current month in MainPage's grid.
     */
    public static View dayCell(MainPage mainPage, int day) {
        ViewGroup grid = mainPage.findViewById(R.id.calendar);
        // Only cells of the month containing today match. Today's English month name goes into the
        // prefix; for day 5 in March the prefix is "5-March-", so cells carrying other month names
        // are passed over.
        String monthName = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
        for (int i = 0; i < grid.getChildCount(); i++) {
            Object tag = grid.getChildAt(i).findViewById(R.id.gridbutton).getTag();
            // String.valueOf turns a null tag into the text "null", which never matches. The dash
            // after the day keeps day 1 from matching "12-March-", and the dash after the month
            // requires the whole name.
            if (String.valueOf(tag).startsWith(day + "-" + monthName + "-")) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("day " + day + " is not shown");
    }

    public static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // This needs a primary clip with at least one text item; with no clip set, getPrimaryClip
        // returns null and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out. Buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
