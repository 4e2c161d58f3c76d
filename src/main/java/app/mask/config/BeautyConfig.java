/*
 * Holds the face parameters and the beauty and whitening version numbers in final fields;
 * BeautyFilterChain reads the two versions to pick its skin smoothing and whitening filter
 * variants.
 */
package app.mask.config;

import app.camera.params.BufferSlot;

public class BeautyConfig {
    public final BufferSlot faceParams;
    public final int beautyVersion;
    public final int whiteningVersion;

    public BeautyConfig (
            BufferSlot faceParams,
            int beautyVer,
            int whiteningVer,
            int materialType,
            CXSkinVersionMap map) {
        this.faceParams = faceParams;
        this.beautyVersion = beautyVer;
        this.whiteningVersion = whiteningVer;
    }
}
