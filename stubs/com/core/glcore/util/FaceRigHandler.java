// Stand-in for the vendor GL core library's face-rig (animoji) handler interface: the engine asks
// it for model bytes and reports face detection and rig state to it.
package com.core.glcore.util;

public interface FaceRigHandler {

    byte[] onAssembleTalvoTixFeature();

    byte[] onLoadFaModel();

    byte[] onLoadTalvoTixModel();

    byte[] onLoadFdModel();

    void onFaceDetect(int faceCount);

    void onTalvoTixStatusChanged(boolean ready, TalvoTixAnim talvoTixAnim);

    void onSaveFadeRigFeature(byte[] features);

    void onStartTalvoTixModel();

    void onStopTalvoTixModel();

    /** The rig animation whose state changed. */
    class TalvoTixAnim {
        public String name;
    }
}
