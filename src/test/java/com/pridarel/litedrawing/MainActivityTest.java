/*
 * Robolectric tests that start MainActivity, drive its DrawingView with touch events and button
 * clicks, then render the view into a bitmap and check single pixels. Native graphics mode makes
 * the drawing real, so black, red and blue strokes can be told apart and a cleared view can be
 * confirmed blank. Each stroke runs horizontally at a chosen height, and pixelAt samples the
 * middle of that run.
 */
package com.pridarel.litedrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;
    private DrawingView drawingView;

    @Before
    public void startActivity() {
        // setup() runs the activity through to visible, so the layout is measured and the view has
        // the nonzero size the snapshots need.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawingView = activity.findViewById(R.id.drawingView);
    }

    @Test
    public void showsTheDrawingViewAndFourLabelledButtons() {
        assertTrue(drawingView.isShown());
        assertTrue(drawingView.getWidth() > 0 && drawingView.getHeight() > 0);
        int[] ids = {R.id.buttonBlack, R.id.buttonRed, R.id.buttonBlue, R.id.buttonclear};
        String[] words = {"Black", "Red", "Blue", "Clear"};
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertTrue(button.isShown());
            assertEquals(words[i], button.getText().toString());
        }
    }

    @Test
    public void strokeDrawsInBlack() {
        stroke(40);
        assertEquals(Color.BLACK, pixelAt(40));
        // y=80 is below this stroke, and its closing segment sits at x=200, so the pixel at x=110
        // must still be 0, the value of an untouched pixel in a new bitmap.
        assertEquals(0, pixelAt(80));
    }

    @Test
    public void colorButtonsChangeOnlyLaterStrokes() {
        // Strokes at y=40, 80 and 120 are 40 pixels apart, far more than the 8-pixel width, so
        // each sampled pixel sees only its own stroke.
        stroke(40);
        tap(R.id.buttonRed);
        stroke(80);
        tap(R.id.buttonBlue);
        stroke(120);
        assertEquals(Color.BLACK, pixelAt(40));
        assertEquals(Color.RED, pixelAt(80));
        assertEquals(Color.BLUE, pixelAt(120));
    }

    @Test
    public void clearWipesEveryStrokeAndDrawingGoesOn() {
        stroke(40);
        tap(R.id.buttonRed);
        stroke(80);
        tap(R.id.buttonclear);
        Bitmap cleared = snapshot();
        // Every pixel is checked, since clear must also remove the vertical closing segments.
        for (int x = 0; x < cleared.getWidth(); x++) {
            for (int y = 0; y < cleared.getHeight(); y++) {
                assertEquals(0, cleared.getPixel(x, y));
            }
        }
        // Clear keeps the chosen color, so this stroke is still red.
        stroke(120);
        assertEquals(Color.RED, pixelAt(120));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /** A finger stroke along the line y, then down at its end: the line shows only if the moves are followed. */
    private void stroke(float y) {
        // All three events share one down time, marking them as one gesture.
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 20, y);
        touch(down, MotionEvent.ACTION_MOVE, 200, y);
        touch(down, MotionEvent.ACTION_UP, 200, y + 30);
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        drawingView.dispatchTouchEvent(event);
        // Returns the pooled event once it has been dispatched.
        event.recycle();
    }

    private int pixelAt(int y) {
        // x=110 is midway along the run from x=20 to x=200, away from the round caps and the
        // closing segment.
        return snapshot().getPixel(110, y);
    }

    private Bitmap snapshot() {
        // Draws the view's current strokes into a new bitmap of its own size, so the checks read
        // exactly what onDraw produced.
        Bitmap bitmap = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), Bitmap.Config.ARGB_8888);
        drawingView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
