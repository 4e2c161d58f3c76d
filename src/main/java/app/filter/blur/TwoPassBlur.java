/*
 * Builds a two-step blur from a horizontal and a vertical directional pass, sized so that each
 * pass steps one texel at the width and height given here.
 */
package app.filter.blur;

import gpu.image.core.filter.GpuFilter;

public class TwoPassBlur extends GpuFilter {

    public int height;
    public int width;
    public DirectionalBlurPass horizontalPass;
    public DirectionalBlurPass verticalPass;

    public TwoPassBlur(int width, int height) {

        isFloatTexture = true;

        this.height = height;
        this.width = width;

        horizontalPass = new DirectionalBlurPass();
        verticalPass = new DirectionalBlurPass();

        horizontalPass.setOffset(1.0f / ((float)this.width), 0.0f);
        verticalPass.setOffset(0.0f, 1.0f / ((float)this.height));

        // The horizontal pass runs first, and only the vertical pass feeds this group.
        horizontalPass.addTarget(verticalPass);
        verticalPass.addTarget(this);

        registerInitialFilter(horizontalPass);
        registerTerminalFilter(verticalPass);
    }
}
