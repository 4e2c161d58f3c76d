// Stand-in for ARCore's session (com.google.ar:core is served only from Google's repository). The
// recorder keeps it as a reference; AR mode is off by default. There is no camera tracking here: each
// update gives a frame that shows the camera image as it is.
package com.google.ar.core;

public class Session {
    public int cameraTextureName;
    public int displayRotation;
    public int displayWidth;
    public int displayHeight;
    private boolean geometryChanged = true;

    public void setCameraTextureName(int textureName) {
        cameraTextureName = textureName;
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        displayRotation = rotation;
        displayWidth = width;
        displayHeight = height;
        geometryChanged = true;
    }

    public Frame update() {
        Frame frame = new Frame(geometryChanged);
        geometryChanged = false;
        return frame;
    }
}
