/*
 * Sets up the drawing screen: on creation it inflates activity_main, looks up the drawing view and
 * four buttons by id, and gives each button a click listener that acts on that drawing view. Three
 * listeners pass a fixed Color constant to setDrawingColor and one calls clear.
 */
package com.pridarel.litedrawing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate; every listener reads this field when clicked rather than
     * capturing a local copy.
     */
    private DrawingView drawingView;
    private Button buttonBlue, buttonBlack, buttonRed,buttonclear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which would otherwise return null and make
        // setOnClickListener throw.
        setContentView(R.layout.activity_main);
        drawingView = findViewById(R.id.drawingView);
        buttonBlack = findViewById(R.id.buttonBlack);
        buttonRed = findViewById(R.id.buttonRed);
        buttonBlue = findViewById(R.id.buttonBlue);
        buttonclear = findViewById(R.id.buttonclear);

        buttonBlack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawingView.setDrawingColor(Color.BLACK);
                    }
                });
        buttonclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.clear();
            }
        });

        buttonRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.setDrawingColor(Color.RED);
            }
        });
        buttonBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.setDrawingColor(Color.BLUE);
            }
        });

    }
}
