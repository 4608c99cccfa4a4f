/*
 * Runs the app from its launcher intent to the screen it settles on and records that screen. Each
 * intent the app starts for its own package is launched in turn with AppDriver until none remain,
 * so the last activity built is the one printed and drawn. NATIVE graphics mode makes draw render
 * real pixels into the bitmap.
 */
package com.brimetro.bengali.calendar.panjika;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: launches Splash as the launcher does, follows every
 * screen the app starts, prints the texts of the one it ends on and saves it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Splash gets ACTION_MAIN and the launcher category on an explicit component, as a
        // launcher sends them.
        Activity screen = AppDriver.launch(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName("com.brimetro.bengali.calendar.panjika", Splash.class.getName()));
        // Each launch may start another screen. The loop ends once nextStarted finds no intent for
        // the app's own package.
        for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
            screen = AppDriver.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(root)) {
            System.out.println("  " + text);
        }
        // The decor view was laid out during the launch's idle, so its size follows the
        // w411dp-h820dp qualifiers. A zero width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and opening it fails if the
        // target directory does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }
}
