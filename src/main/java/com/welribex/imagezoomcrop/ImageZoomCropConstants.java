/*
 * Keeps fixed strings in two nested interfaces. Java makes their fields public static final, so
 * callers write CaptureSource.CAMERA without an instance.
 */
package com.welribex.imagezoomcrop;

/**
 * Defines some constants specific to ImageZoomCrop.
 */
public final class ImageZoomCropConstants {

    public interface CaptureSource {
        String CAMERA = "Camera";
        String GALLERY = "Gallery";
    }


    public interface ActionExtras {
        String IMAGE_PATH = "image-path";
        String ACTION_CAMERA = "action-camera";
        String ACTION_GALLERY = "action-gallery";
    }
}
