/*
 * Drives a single Robolectric run in native graphics mode. The device is prepared first. The
 * launcher class is then resolved from the package's launch intent rather than named in code. Its
 * window's decor view is drawn into an ARGB bitmap and saved as a PNG, and a recursive walk prints
 * the visible text views in tree order.
 */
package com.pelnenex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnenex.standin.DriverServiceStandIn;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not one of the tests): starts the driver-service stand-in with the default data,
 * opens the launcher activity on the device DriverAppHost sets up, writes a screenshot and prints
 * what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setUpDevice runs first so the reloaded data and the device state are in place before any
        // activity is built; standIn() then returns the same DriverServiceStandIn instance it
        // created.
        DriverAppHost.setUpDevice();
        DriverServiceStandIn standIn = DriverAppHost.standIn();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent's component, so whichever activity the manifest
        // marks as launcher is opened; asSubclass throws ClassCastException if that class is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so the activity must be
        // set up and visible before this line.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is made absolute so the printed location is complete whatever the working
        // directory; FileOutputStream throws if the target directory does not exist.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Driver service stand-in: " + standIn.baseUrl());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        System.out.println("Screenshot: " + png);
    }

    /**
     * A depth-first walk where a shown TextView (EditText and Button included) prints its text, or
     * its hint in brackets when the text is empty ("[null]" if there is no hint), and is not
     * searched further; only ViewGroups are descended into.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
