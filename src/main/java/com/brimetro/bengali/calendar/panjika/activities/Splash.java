/*
 * Startup screen that prepares data and then opens the screen a notification asked for. onCreate
 * saves the launch extras and starts InitTask, which loads UniversolClass.calendarMap. If the
 * archive file is absent, InitTask also copies it from assets and creates the extraction
 * directory. InitTask's onPostExecute then either starts ArchiveExtractTask, which extracts the
 * archive while posting percent updates to progressText, or routes straight away when the file
 * already existed. routeFromNotification chooses TodayRashiFal, ViewNote or PanchangDetails from
 * the event-name extra and falls back to MainPage on any exception.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.calenders.PanchangDetails;
import com.brimetro.bengali.calendar.panjika.activities.notes.ViewNote;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.TodayRashiFal;
import com.brimetro.bengali.calendar.panjika.data.CalendarLoader;
import com.brimetro.bengali.calendar.panjika.content.ImageLoader;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.CipherHelper;
import com.brimetro.bengali.calendar.panjika.support.NotificationExtras;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Splash
        extends AppCompatActivity {

    /**
     * Null until copyArchiveIfNeeded runs on the InitTask background thread.
     */
    private String archiveFilePath;
    /**
     * Launch intent extras, which are null when the intent carries none; routeFromNotification
     * then throws on the lookup and takes its MainPage fallback.
     */
    Bundle extras;
    public static final String NOTE_ID_EXTRA = NotificationExtras.extraNoteId;

    public static String TAG = Splash.class.getSimpleName().toUpperCase();
    /**
     * True when the archive file already existed, in which case extraction is skipped.
     */
    boolean archiveReady = false;
    TextView progressText;


    // Extracts the copied archive into the files directory while reporting progress.
    class ArchiveExtractTask extends AsyncTask<Void, Void, Void> {
        final Splash outer;
        ZipFile zipFile;
        /**
         * These initialisers read archiveFilePath when the task is built, so copyArchiveIfNeeded
         * must run first. InitTask ensures this by creating the task in onPostExecute.
         */
        String archivePath = archiveFilePath;
        ProgressMonitor progressMonitor;
        String extractPath = archiveFilePath + File.separator + ImageLoader.dataFileName;

        protected Void doInBackground(Void... voids) {

            try {
                // A password is set only when the archive reports itself encrypted.
                if (zipFile.isEncrypted()) {
                    zipFile.setPassword(CipherHelper.decrypt(TAG, "7RO9gSXHDIT1bY/DrOTfpt==")
                            .toCharArray());
                }
                // Extracts into files/ followed by dataFileName, the directory that
                // copyArchiveIfNeeded creates.
                zipFile.extractAll(getFilesDir().getAbsolutePath() + File.separator
                        + ImageLoader.dataFileName + File.separator);
                // Because setRunInThread was enabled in the constructor, extractAll can return
                // while work continues, so the monitor is polled until it leaves the busy state.
                progressMonitor = zipFile.getProgressMonitor();
                // Polls every 100 ms while the monitor is busy. Progress is posted to the main
                // thread because views cannot be touched from this thread.
                while (progressMonitor.getState() == ProgressMonitor.STATE_BUSY) {


                    new Handler(Looper.getMainLooper()).post(
                            new SplashProgressRunnable(this));
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after polling ends, whether or not extraction succeeded.
            routeFromNotification();
        }

        ArchiveExtractTask() {
            outer = Splash.this;

            try {
                zipFile = new ZipFile(archivePath);
                zipFile.setRunInThread(true);
            } catch (ZipException zipException) {
                zipException.printStackTrace();
            }
        }
    }


    /**
     * Background setup started once from onCreate; the archiveReady flag it leaves decides whether
     * extraction runs.
     */
    class InitTask extends AsyncTask<Void, Void, Void> {
        final Splash outer;

        protected Void doInBackground(Void... voids) {
            UniversolClass.calendarMap = CalendarLoader.loadCalendarMap(AppPreferences.getLanguageFile(outer));
            // Runs on this background thread, so the asset copy does not block the main thread.
            outer.copyArchiveIfNeeded();
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            if (!outer.archiveReady) {
                new ArchiveExtractTask().execute();
            } else {
                routeFromNotification();
            }
        }

        InitTask() {
            outer = Splash.this;
        }
    }

    private void routeFromNotification() {
        try {

            // A missing extras bundle or event-name extra throws here, and the catch opens
            // MainPage instead.
            String type = extras.getString(NotificationExtras.extraEventName);
            if (type.equals(NotificationExtras.extraRashi)) {

                Intent intent = new Intent(Splash.this,
                        TodayRashiFal.class);
                intent.putExtra("load_from_notificaiton", true);
                startActivity(intent);

            } else if (type.equals(NotificationExtras.extraNotes)) {

                Intent vNote = new Intent(Splash.this, ViewNote.class);
                vNote.putExtra(NOTE_ID_EXTRA,
                        extras.getInt(NOTE_ID_EXTRA));
                vNote.putExtra("load_from_notificaiton", true);
                startActivity(vNote);
            } else {


                // Any other event name opens PanchangDetails.
                Intent vIntent = new Intent(Splash.this,
                        PanchangDetails.class);
                vIntent.putExtra("load_from_notificaiton", true);
                startActivity(vIntent);
            }

            // Splash is closed after routing, so back does not return to it.
            finish();
        } catch (Exception exc) {
            exc.printStackTrace();
            startActivity(new Intent(this,
                    MainPage.class));
            finish();
        }
    }





    /**
     * Every finish plays a fade-in and fade-out transition instead of the default animation.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_splash);
        progressText = findViewById(R.id.progress_percent);
        extras = getIntent().getExtras();

        InitTask initTask = new InitTask();
        initTask.execute();
    }

    /**
     * Copies the bundled asset to archiveFilePath only when that file is missing, and records in
     * archiveReady whether extraction is still due.
     */
    public void copyArchiveIfNeeded() {

        // archiveFilePath names the archive file itself, and ArchiveExtractTask derives both of its
        // paths from it.
        archiveFilePath = ImageLoader.resolveCacheDir(this);

        File archiveFile = new File(archiveFilePath);

        if (!archiveFile.exists()) {
            // archiveReady stays false even if the copy throws, so InitTask still starts the
            // unpack task.
            archiveReady = false;

            // Both streams are closed whether or not the copy succeeds.
            try (InputStream myInput = getAssets().open(
                        CipherHelper.decrypt(ImageLoader.workerName, ImageLoader.encodedKey));

                FileOutputStream myOutput = new FileOutputStream(
                        archiveFilePath)) {
                // Copies in 1024-byte chunks until read returns 0 or -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = myInput.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    myOutput.write(buffer, 0, read);
                }
                myInput.close();

                myOutput.flush();
                myOutput.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A copy that failed partway leaves no archive behind, so the next start copies
                // it again.
                archiveFile.delete();
            }

            try {
                String dirString = getFilesDir().getAbsolutePath() + File.separator
                        + ImageLoader.dataFileName;
                File dataDir = new File(dirString);
                // This is the extraction target, created before ArchiveExtractTask writes into it.
                if (!dataDir.exists()) {
                    dataDir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An existing file is taken as already extracted, so no copy or directory setup
            // happens.
            archiveReady = true;
        }
    }
}
