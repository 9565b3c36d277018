package com.pridarel.litedrawing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches MainActivity under Robolectric, its host here, does the steps given in the
 * property "steps" on it as a finger would ("draw X Y X Y ..." strokes through those screen points,
 * "tap Red" taps the button with that word), and saves what the screen shows at the start and after
 * each step as target/screen-N.png. Not part of the test suite: run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        int shown = 0;
        save(screen, shown);
        // Without the property, no step matches and only screen-0 is saved.
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            if (words[0].equals("tap")) {
                ArrayList<View> found = new ArrayList<>();
                screen.findViewsWithText(found, words[1], View.FIND_VIEWS_WITH_TEXT);
                // Matching views are those whose text contains the word; the first one found is
                // clicked.
                found.get(0).performClick();
            } else if (words[0].equals("draw")) {
                long down = SystemClock.uptimeMillis();
                // Numbers are read in x, y pairs; a last unpaired number is ignored.
                for (int i = 1; i + 1 < words.length; i += 2) {
                    // The first point goes down, the last lifts, and the ones between move. For
                    // example, "draw 10 20 30 40 50 60" gives down (10, 20), move (30, 40), up
                    // (50, 60). A single point only goes down.
                    int action = i == 1 ? MotionEvent.ACTION_DOWN
                            : i + 3 >= words.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                            Float.parseFloat(words[i]), Float.parseFloat(words[i + 1]), 0);
                    // Dispatching through the activity lets the window route each point to the
                    // view under it, using window coordinates.
                    activity.dispatchTouchEvent(event);
                    event.recycle();
                }
            } else {
                // Unknown steps save no screen, so N counts only tap and draw steps.
                continue;
            }
            save(screen, ++shown);
        }
    }

    private static void save(View screen, int n) throws IOException {
        // The decor view is the whole window, buttons included.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screen-" + n + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + file.getAbsolutePath());
    }
}
