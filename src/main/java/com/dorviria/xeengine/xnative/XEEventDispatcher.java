/*
 * Turns a list of FaceData into native face objects and hands them to the engine. Each face is
 * built by chaining native setter calls, each of which returns the pointer the next call uses. The
 * resulting pointers are then posted as a SetFacesTask to the director's main queue, which
 * render() executes. An empty or null list posts a ClearFacesTask only once, and stays quiet until
 * a non-empty list arrives again.
 */
package com.dorviria.xeengine.xnative;

import app.engine.model.FaceData;
import app.engine.model.ReservedBuffer;
import app.engine.task.ClearFacesTask;
import app.engine.task.NativeObject;
import app.engine.task.SetFacesTask;

import java.util.ArrayList;
import java.util.List;

public final class XEEventDispatcher extends NativeObject {
    /**
     * These take the dispatcher's pointer plus an array pointer and per-item pointers built by the
     * single-item methods below.
     */
    public native static void nativeSetFaces(long nativePtr, long nativeArrayPtr, long[] faces);
    public native static void nativeSetBodys(long nativePtr, long nativeArrayPtr, long[] bodys);
    public native static void nativeSetObjects(long nativePtr,
                                               long nativeArrayPtr, long[] objects);
            
    public native static void nativeSetSegment(long nativePtr,
                                               long nativeArrayPtr,
                                               byte[] buffer, int width, int height, int ch);

    public native static void nativeSetExpressions(long nativePtr,
                                                   long[] expressions);

    public native static void nativeSetHands(long nativePtr,
                                             long nativeArrayPtr,
                                             ArrayList<ReservedBuffer> reservedBuffers);

    /**
     * Starts a new native face and returns its pointer; the per-face setters below take that
     * pointer and return the one to continue with.
     */
    public native static long nativeSetFaceType(int type);
    public native static long nativeSetFaceTrackId(long facePtr, int trackId);
    public native static long nativeSetFaceEuler(long facePtr, float yaw, float pitch, float roll);
    public native static long nativeFaceBounds(long facePtr, float centerX, float centerY, float w, float h);
    public native static long nativeFace96LandMarks(long facePtr, float [] landMarks);
    public native static long nativeFace137LandMarks(long facePtr, float [] landMarks);
    public native static long nativeSrcWarpPoints(long facePtr, float [] landMarks);
    public native static long nativeDstWarpPoints(long facePtr, float [] landMarks);
    public native static long nativeFaceEexpression(long facePtr, int type);
    public native static long nativeFaceCameraMatrix(long facePtr, float [] matrix);
    public native static long nativeFaceRotationMatrix(long facePtr, float [] matrix);
    public native static long nativeFaceRotationVector(long facePtr, float dimension1, float dimension2, float dimension3);
    public native static long nativeFaceTranslationVector(long facePtr, float dimension1, float dimension2, float dimension3);
    public native static long nativeFaceProjectionMatrix(long facePtr, float[]matrix);
    public native static long  nativeFaceModelViewMatrix(long facePtr, float[]matrix);
    public native static long nativeTalvotixStates(long facePtr,float[]matrix);

    public native static long nativeSetBody(float [] dimension1, float [] dimension2, float [] dimension3);
    public native static long nativeSetObject(String name, float[] mat, float limt);

    public native static long nativeSetExpression(int leftEye, int rightEye, int mouth, int headlow, int headup);

    public boolean active;
    /**
     * Set once a ClearFacesTask has been posted for an empty list, and reset by the next non-empty
     * update. This keeps repeated empty frames from queuing duplicate clears.
     */
    public boolean emptyNotified;

    public XEEventDispatcher(XEDirector director, long nativeID) {
        super(director, nativeID);

    }

    public void updateFaces(List<FaceData> facedatas) {
        // Nothing is built or posted while isReady() is false, and emptyNotified is left
        // unchanged.
        if (!isReady()) {
            return;
        }
        if(facedatas != null && !facedatas.isEmpty()) {
            // One slot per input face; slot i receives the final pointer from that face's setter
            // chain.
            long[] facedata_array_ptr = new long[facedatas.size()];
            for(int i = 0; i < facedatas.size(); i++) {
                FaceData data = facedatas.get(i);
                long ptr = nativeSetFaceType(data.faceType);
                // ptr is reassigned after every call, because the next setter must receive the
                // pointer the previous one returned.
                ptr = nativeSetFaceTrackId(ptr, data.trackId);
                ptr = nativeSetFaceEuler(ptr, data.yaw, data.pitch, data.roll);
                // Bounds need four values, passed in order as centerX, centerY, w and h.
                if(data.bounds != null && data.bounds.length >= 4) {
                    ptr = nativeFaceBounds(ptr, data.bounds[0], data.bounds[1], data.bounds[2], data.bounds[3]);
                }
                // Optional point arrays are skipped when null or empty, so the native face keeps
                // whatever defaults it has for them.
                if(data.landmarks96 != null && data.landmarks96.length > 0) {
                    ptr = nativeFace96LandMarks(ptr, data.landmarks96);
                }
                if(data.landmarks137 != null && data.landmarks137.length > 0) {
                    ptr = nativeFace137LandMarks(ptr, data.landmarks137);
                }
                if(data.srcWarpPoints != null && data.srcWarpPoints.length > 0) {
                    ptr = nativeSrcWarpPoints(ptr, data.srcWarpPoints);
                }
                if(data.dstWarpPoints != null && data.dstWarpPoints.length > 0) {
                    ptr = nativeDstWarpPoints(ptr, data.dstWarpPoints);
                }

                // Track id, Euler angles and expression are set for every face; the other fields
                // depend on their array checks.
                ptr = nativeFaceEexpression(ptr, data.expression);
                // The camera and rotation matrices need at least 9 values, the projection and
                // model-view matrices 16, and rigStates 36. Shorter arrays are skipped.
                if(data.cameraMatrix != null && data.cameraMatrix.length >= 9) {
                    ptr = nativeFaceCameraMatrix(ptr, data.cameraMatrix);
                }
                if(data.rotationMatrix != null && data.rotationMatrix.length >= 9) {
                    ptr = nativeFaceRotationMatrix(ptr, data.rotationMatrix);
                }
                if(data.rotationVector != null) {
                    ptr = nativeFaceRotationVector(ptr, data.rotationVector[0], data.rotationVector[1], data.rotationVector[2]);
                }
                if(data.translationVector != null) {
                    ptr = nativeFaceTranslationVector(ptr, data.translationVector[0], data.translationVector[1], data.translationVector[2]);
                }
                if(data.projectionMatrix != null && data.projectionMatrix.length >= 16) {
                    ptr = nativeFaceProjectionMatrix(ptr, data.projectionMatrix);
                }
                if(data.modelViewMatrix != null && data.modelViewMatrix.length >= 16) {
                    ptr = nativeFaceModelViewMatrix(ptr, data.modelViewMatrix);
                }
                if(data.rigStates != null && data.rigStates.length >= 36) {
                    ptr = nativeTalvotixStates(ptr, data.rigStates);
                }

                facedata_array_ptr[i] = ptr;
            }
            // A non-empty update re-arms the single clear notification.
            emptyNotified = false;
            Runnable task = new SetFacesTask(this, facedata_array_ptr);
            XEDirector director = this.director;
            if (director != null) {
                // Type 1 places the task in the director's mainTasks, so it runs at the start of
                // the next render. If this object has no director, the task is dropped.
                director.post(task, 1);
            }
        } else {
            if (!emptyNotified) {
                emptyNotified = true;
                Runnable task = new ClearFacesTask(this);
                XEDirector director = this.director;
                if (director != null) {
                    director.post(task, 1);
                }
            }
        }
    }
}
