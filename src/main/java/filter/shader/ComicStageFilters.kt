package filter.shader

/**
 * The two-input and tone stages of ComicFilter under the names its chains use. Both branches
 * smooth the picture along the edge direction (bilateral, then along the flow), find the edges
 * across it, posterize the tone, and draw the smeared edge lines over the toned picture.
 */
typealias ComicCombineFilter = GradientBilateralFilter

typealias ComicCombine2Filter = PointerFlowSmoothFilter

typealias ComicCombine3Filter = GradientBilateralFilter

typealias ComicCombine4Filter = SkinSkyEdgeFilter

typealias ComicStrokeFilter = PointerSmearFilter

typealias ComicToneFilter = LabPosterizeFilter
