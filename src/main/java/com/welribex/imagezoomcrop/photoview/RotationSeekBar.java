/*
 * A seek bar whose progress runs from 0 to 180, with 90 as the starting and reset position.
 */
package com.welribex.imagezoomcrop.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * Seek bar for turning the photo being cropped. The middle of the bar is no rotation and each end
 * a quarter turn to that side; reset() brings the thumb back to the middle.
 */
public class RotationSeekBar extends AppCompatSeekBar {
    private static final int MAX_ANGLE = 90;

    public RotationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Range 0..180 covers both quarter turns, e.g. progress 135 sits halfway between the
        // middle and the right end.
        setMax(2 * MAX_ANGLE);
        reset();
    }

    public void reset() {
        // Progress 90 is the midpoint of 0..180, which is no rotation.
        setProgress(MAX_ANGLE);
    }
}
