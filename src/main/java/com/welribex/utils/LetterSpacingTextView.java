/*
 * Adds no behaviour of its own to AppCompatTextView. Its constructors pass straight to the
 * superclass.
 */
package com.welribex.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView for the spaced-out labels of the account, contact and album screens; layouts set the
 * spacing with android:letterSpacing.
 */
public class LetterSpacingTextView extends AppCompatTextView {

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater calls this two-argument constructor when the view is built from a layout
     * file.
     */
    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
