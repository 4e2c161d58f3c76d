/*
 * Builds its filter graph on the first frame that has a known non-zero size, then passes every
 * frame on to the group. The source feeds a quarter-size downsample and a quarter-size two-pass
 * blur, and a merge joins the two. The merge drives a pyramid blur and a downscale, and the
 * downscale also drives another blur. Those three results meet in a per-channel gain filter. The
 * full-size source and that combined result then meet in the final color offset filter, whose
 * output is the group's output.
 */
package app.filter.blur;

import gpu.image.core.filter.basic.EmptyFilter;
import gpu.image.core.filter.GroupFilter;
import gpu.image.core.output.TextureFrame;

public class MultiStageFilterGroup extends GroupFilter
{

    public EmptyFilter sourceFilter;

    public boolean initialized = false;

    public int frameWidth;
    public int frameHeight;

    public ColorOffsetFilter colorOffsetFilter;

    public DownsampleFilter downsampleFilter;
    public TwoPassBlur halfScaleBlur;

    public MergeFilter mergeFilter;

    public PyramidBlurGroup pyramidFilter;
    public DownscaleFilter downscaleFilter;

    public BlurGroup blurFilter;

    public ChannelGainFilter combineFilter;

    // The filter chain is built on the first frame, once its size is known.
    @Override
    public void newTextureReady(int texture, TextureFrame outputTexture, boolean doRender)
    {
        // Builds the graph once. A null or zero-sized frame leaves it unbuilt and is still passed
        // on below, so the build is tried again on the next frame.
        if (!initialized && outputTexture != null && outputTexture.getWidth() != 0 && outputTexture.getHeight() != 0) {

            frameWidth = outputTexture.getWidth();
            frameHeight = outputTexture.getHeight();

            sourceFilter = new EmptyFilter();

            // Integer division, so every branch works at quarter size, e.g. 1080x1920 becomes
            // 270x480 and a width of 1082 also becomes 270.
            downsampleFilter = new DownsampleFilter(frameWidth / 4, frameHeight / 4);

            // quarter scale blur
            halfScaleBlur = new TwoPassBlur(frameWidth / 4, frameHeight / 4);
            halfScaleBlur.setRenderSize(frameWidth / 4, frameHeight / 4);

            mergeFilter = new MergeFilter();

            pyramidFilter = new PyramidBlurGroup(frameWidth / 4, frameHeight / 4);
            pyramidFilter.setRenderSize(frameWidth / 4, frameHeight / 4);

            downscaleFilter = new DownscaleFilter(frameWidth / 4, frameHeight / 4);

            blurFilter = new BlurGroup(frameWidth / 4, frameHeight / 4);

            combineFilter = new ChannelGainFilter();
            // Channels 0 and 1 are scaled down and channel 2 is scaled up.
            combineFilter.gains[0] = 0.8f;
            combineFilter.gains[1] = 0.6f;
            combineFilter.gains[2] = 1.4f;

            colorOffsetFilter = new ColorOffsetFilter();
            // All set to neutral values: gains and scales of 1, offsets of 0.
            colorOffsetFilter.gain[0] = 1.0f;
            colorOffsetFilter.gain[1] = 1.0f;
            colorOffsetFilter.gain[2] = 1.0f;
            colorOffsetFilter.scale[0] = 1.0f;
            colorOffsetFilter.scale[1] = 1.0f;
            colorOffsetFilter.scale[2] = 1.0f;
            colorOffsetFilter.offset[0] = 0.00f;
            colorOffsetFilter.offset[1] = 0.00f;
            colorOffsetFilter.offset[2] = 0.00f;

            sourceFilter.addTarget(downsampleFilter);
            sourceFilter.addTarget(halfScaleBlur);

            downsampleFilter.addTarget(mergeFilter);
            halfScaleBlur.addTarget(mergeFilter);

            // Slot 0 takes the plain downsample and slot 1 the blurred copy.
            mergeFilter.registerFilterLocation(downsampleFilter,0);
            mergeFilter.registerFilterLocation(halfScaleBlur,1);

            mergeFilter.addTarget(pyramidFilter);
            mergeFilter.addTarget(downscaleFilter);

            downscaleFilter.addTarget(blurFilter);

            pyramidFilter.addTarget(combineFilter);
            downscaleFilter.addTarget(combineFilter);
            blurFilter.addTarget(combineFilter);

            // The three inputs are registered in this order. downscaleFilter reaches this filter
            // both directly and through blurFilter.
            combineFilter.registerFilterLocation(pyramidFilter);
            combineFilter.registerFilterLocation(downscaleFilter);
            combineFilter.registerFilterLocation(blurFilter);

            // The source also bypasses the blur chain, so the last filter sees the full-size frame
            // beside the combined blur.
            sourceFilter.addTarget(colorOffsetFilter);
            combineFilter.addTarget(colorOffsetFilter);

            colorOffsetFilter.registerFilterLocation(sourceFilter);
            colorOffsetFilter.registerFilterLocation(combineFilter);
            colorOffsetFilter.addTarget(this);

            registerInitialFilter(sourceFilter);

            registerFilter(downsampleFilter);
            registerFilter(halfScaleBlur);
            registerFilter(mergeFilter);
            registerFilter(pyramidFilter);
            registerFilter(downscaleFilter);
            registerFilter(blurFilter);
            registerFilter(combineFilter);

            registerTerminalFilter(colorOffsetFilter);

            // Set only after all wiring and registration, so the guard above skips the build on
            // later frames.
            initialized = true;

        }

        // Every frame goes through here, including the one that built the graph.
        super.newTextureReady(texture, outputTexture, doRender);
    }
}
