/*
 * Records finger strokes as two parallel lists, one of paths and one of paints, and redraws all of
 * them on every draw pass. A touch-down starts a new path with its own paint, built from the
 * current color. Each move or up event then extends the latest path with a straight segment. Both
 * touch-down and the later events request a redraw.
 */
package com.pridarel.litedrawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a line along each finger stroke; each stroke keeps the color that was set when it began.
 */
public class DrawingView extends View {
    /**
     * Invariant: both lists always have the same length, and entry i of one pairs with entry i of
     * the other. Every add and every clear touches both lists together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /**
     * Read only at touch-down, and black until a color is set.
     */
    private int drawingColor = Color.BLACK;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the color of later strokes; strokes already drawn keep theirs. */
    public void setDrawingColor(int color) {
        drawingColor = color;
    }

    /** Wipes every stroke. */
    public void clear() {
        paths.clear();
        paints.clear();
        // Requests a redraw so the wiped strokes disappear.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws strokes in the order they were created, so a later stroke covers earlier ones
        // where they cross.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke gets a new Paint, 8 pixels wide with round caps and joins, so a
                // later color change cannot reach it.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(drawingColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(8f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up event with no stroke begun, for example after clear() mid-gesture,
                // is refused; without this check, get(-1) would throw.
                if (paths.isEmpty()) {
                    return false;
                }
                // Adds one straight segment from the last point to this event's point.
                paths.get(paths.size() - 1).lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel or a second finger, are reported as not handled.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what lets the view receive the rest of the gesture.
        return true;
    }
}
