package com.talvetra.doki.media.entity

/**
 * Beauty (face warp) levels of one face; FaceParameter keeps the current one and those before and
 * after a makeup switch.
 */
class FaceBeautyParams
