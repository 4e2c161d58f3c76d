package app.filter.gpu

/**
 * The stages of GhostingFilter under the names its chain uses: the circle stage rotates the mask
 * images around a point, the vertical stage shifts colour through a mask, dispersion splits the
 * colours like a prism, and the blend stage lays the overlay images over the result.
 */
typealias GhostingCircleFilter = MaskMappingFilter

typealias GhostingVerticalFilter = MaskedRgbShiftFilter

typealias DispersionFilter = RefractionPrismFilter

typealias GhostingBlendFilter = OverlayBlendFilter
