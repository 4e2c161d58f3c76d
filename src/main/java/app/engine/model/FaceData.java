package app.engine.model;

/**
 * One tracked face as the 3D engine takes it: type, track id, Euler angles and expression, and the
 * optional bounds, landmarks, warp points, matrices and rig states.
 */
public class FaceData {
    public int faceType;
    public int trackId;
    public float yaw;
    public float pitch;
    public float roll;
    public int expression;
    public float[] bounds;
    public float[] landmarks96;
    public float[] landmarks137;
    public float[] srcWarpPoints;
    public float[] dstWarpPoints;
    public float[] cameraMatrix;
    public float[] rotationMatrix;
    public float[] rotationVector;
    public float[] translationVector;
    public float[] projectionMatrix;
    public float[] modelViewMatrix;
    public float[] rigStates;
}
