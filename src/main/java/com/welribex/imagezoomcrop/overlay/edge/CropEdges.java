/*
 * Holds the crop rectangle's four edges as enum singletons, so each coordinate is global mutable
 * state shared by every user of the class; width is right minus left and height is bottom minus
 * top.
 */
package com.welribex.imagezoomcrop.overlay.edge;

/**
 * The four edges of the crop rectangle. Each holds its coordinate in view pixels: x for LEFT and
 * RIGHT, y for TOP and BOTTOM.
 */
public enum CropEdges {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    public float coordinate;

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
