// Stand-in for the vendor computer-vision SDK's body landmark result: per person, its key points
// as x,y pairs (null while no body was found).
package com.momocv.bodylandmark;

public class BodyLandmarkPostInfo {
    public float[][] multi_person_;
}
