/*
 * A zero-length animation that stays applied after it ends and shifts a view vertically by offset
 * pixels. attach reuses the animation already on the view, so there is at most one per view.
 */
package com.welribex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final public class ViewOffsetAnimation extends Animation {

    private final View view;
    float offset;

    private ViewOffsetAnimation(View view) {
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        this.view = view;
    }

    public static ViewOffsetAnimation attach(View view) {
        Animation current = view.getAnimation();
        return current instanceof ViewOffsetAnimation ? (ViewOffsetAnimation) current : new ViewOffsetAnimation(view);
    }

    private void setOffset(float offset) {
        this.offset = offset;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        if (view != null) {
            // Called for each frame. Only the translation matrix changes, so the view's layout
            // bounds stay where they were.
            t.getMatrix().postTranslate(0, offset);
        }
    }
}
