package com.talvetra.doki.media.entity

/**
 * A face mesh read from the triangulation json assets: the mesh's point ids (indexes), the
 * contour points left..right, the offset (landmarks) from a point's x to its y in the coordinate
 * array, and the eye points whose bounds FaceParameter.eyeBoundBox takes.
 */
class FaceTriangulationEntity {
    var indexes: IntArray? = null
    var left: Int = 0
    var right: Int = 0
    var landmarks: Int = 0
    var eyesSamplePoint: ShortArray? = null
}
