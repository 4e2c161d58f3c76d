// Stand-in for the vendor computer-vision SDK's pet face result: the pet faces found, as
// x, y, width, height boxes.
package com.momocv.facerecog4pet;

public class FaceRecog4PetInfo {
    public float[][] face_rects_;
}
