package com.talvetra.doki.media.entity

/**
 * Reference landmark coordinates (interleaved xy, by point id) read from the triangulation json
 * assets (face resource indices, lip and teeth); FaceTriangulation caches one per mode.
 */
class LandMarksEntity {
    var landmarks: FloatArray? = null
}
