/*
 * Blurs an image in two steps: a horizontal pass steps one texel along x and feeds a vertical pass
 * that steps one texel along y, and the vertical result leaves through this group.
 */
package app.filter.blur;

import gpu.image.core.filter.GpuFilter;

public class BlurGroup extends GpuFilter {

    public int height;
    public int width;

    public DirectionalBlurPass horizontalPass;
    public DirectionalBlurPass verticalPass;

    public BlurGroup(int width, int height) {
        this.height = height;
        this.width = width;

        isFloatTexture = true;

        horizontalPass = new DirectionalBlurPass();
        verticalPass = new DirectionalBlurPass();

        // One texel in texture coordinates, e.g. width 270 gives about 0.0037.
        horizontalPass.setOffset(1.0f / ((float)this.width), 0.0f);
        verticalPass.setOffset(0.0f, 1.0f / ((float)this.height));

        horizontalPass.addTarget(verticalPass);
        verticalPass.addTarget(this);

        registerInitialFilter(horizontalPass);
        registerTerminalFilter(verticalPass);
    }
}
