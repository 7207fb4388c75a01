/*
 * Robolectric tests that boot the app the way the system does. startLauncher resolves the launcher
 * activity from the package manager's launch intent rather than naming a class, starts it, and
 * saves a PNG of its window through the picture helpers, which other tests can call too. The tests
 * check the main layout and mode label, that each bar menu item starts the expected screen with
 * the expected type extra, and that an activity reporting an unknown package id fails to start.
 */
package com.soltavik.calc.casio.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.soltavik.calc.casio.v2.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app starts as Android starts it: the application, then the launcher activity of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the manifest's launcher activity and saves a picture of its screen to target/screens. */
    static Activity startLauncher(String picture) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Fails unless the manifest's CalcApplication is the running application.
        assertTrue(context instanceof CalcApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // The class is loaded from the intent's component name, so the test follows whatever the
        // manifest marks as launcher.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume, so the window has been laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        picture(activity, picture);
        return activity;
    }

    /** Saves a picture of the activity's screen to target/screens. */
    public static void picture(Activity activity, String name) throws Exception {
        picture(activity.getWindow().getDecorView(), name);
    }

    /** Saves a picture of a window's view (a dialog's, say) to target/screens. */
    public static void picture(View root, String name) throws Exception {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launcherResumesWithItsLayout() throws Exception {
        Activity activity = startLauncher("launcher");
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(activity.getWindow().getDecorView().isShown());
        assertNotNull(activity.findViewById(R.id.container_display));
        assertNotNull(activity.findViewById(R.id.container_keyboard));
        assertEquals("MATH", ((android.widget.TextView) activity.findViewById(R.id.txt_mode)).getText().toString());
    }

    /** The launcher's bar menu: BaseActivity's items, go premium, and the screens no key opens. */
    @Test
    public void launcherMenuOpensTheOtherScreens() throws Exception {
        Activity activity = startLauncher("launcher");
        // The shadow keeps the options menu the activity built, so items can be looked up without
        // opening it.
        android.view.Menu menu = org.robolectric.Shadows.shadowOf(activity).getOptionsMenu();
        for (int id : new int[]{R.id.action_go_premium, R.id.action_report_bug, R.id.action_translate}) {
            // The resource entry name is the failure message, naming which item is missing.
            assertNotNull(activity.getResources().getResourceEntryName(id), menu.findItem(id));
        }
        Object[][] items = {
                {R.id.action_chemistry_equations, com.soltavik.calc.casio.v2.chemistry.ChemistryActivity.class, "equations"},
                {R.id.action_periodic_table, com.soltavik.calc.casio.v2.chemistry.ChemistryActivity.class, "atomic"},
                {R.id.action_protractor, com.soltavik.calc.casio.v2.tools.protractor.ProtractorActivity.class, null},
                {R.id.action_custom_functions, com.soltavik.calc.casio.v2.userdefine.CustomFunctionActivity.class, null},
                {R.id.action_documents, com.soltavik.calc.casio.v2.document.DocumentActivity.class, null}};
        for (Object[] item : items) {
            // The click goes through the activity's menu handling, which must report the item as
            // handled.
            assertTrue(org.robolectric.Shadows.shadowOf(activity).clickMenuItem((Integer) item[0]));
            // getNextStartedActivity takes the oldest recorded start, so each click's intent is
            // checked in turn.
            Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            // Null is compared too, so screens opened without a type must carry no type extra.
            assertEquals(item[2], started.getStringExtra("type"));
        }
    }

    /** An activity that reports an id outside the package check's list. */
    public static class OtherIdActivity extends MainActivity {
        /**
         * Overriding getPackageName makes the package check see an id outside its list while
         * keeping the rest of MainActivity's startup.
         */
        @Override
        public String getPackageName() {
            return "com.example.other";
        }
    }

    @Test
    public void packageCheckRefusesAnotherId() {
        ActivityController<OtherIdActivity> controller = Robolectric.buildActivity(OtherIdActivity.class);
        try {
            // The refusal must surface during create(); reaching fail() means it did not.
            controller.create();
            fail("an unknown id must be refused");
        } catch (RuntimeException e) {
            Throwable cause = e;
            // The error may arrive wrapped, so the chain of causes is walked until the check's own
            // message or the innermost cause is reached.
            while (cause.getCause() != null && !"This app has been decompiled".equals(cause.getMessage())) {
                cause = cause.getCause();
            }
            assertEquals("This app has been decompiled", cause.getMessage());
        }
    }
}
