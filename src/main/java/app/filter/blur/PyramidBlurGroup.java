/*
 * Blurs the input at four scales and merges them. A full-size blur feeds a half-size blur, which
 * feeds a quarter-size blur, while the eighth-size blur is fed straight from the full-size one.
 * All four results go into one combine filter, whose output leaves the group.
 */
package app.filter.blur;

import gpu.image.core.filter.GpuFilter;

public class PyramidBlurGroup extends GpuFilter {

    public int height;
    public int width;

    public TwoPassBlur fullBlur;
    public TwoPassBlur halfBlur;
    public TwoPassBlur quarterBlur;
    public TwoPassBlur eighthBlur;

    public CombineFilter combineFilter;

    public PyramidBlurGroup(int width, int height) {
        this.height = height;
        this.width = width;

        isFloatTexture = true;

        fullBlur = new TwoPassBlur(this.width, height);
        // Integer division, e.g. width 270 gives 135, 67 and 33 for the smaller levels.
        halfBlur = new TwoPassBlur(this.width/2, height/2);
        quarterBlur = new TwoPassBlur(this.width/4, height/4);
        eighthBlur = new TwoPassBlur(this.width/8, height/8);

        combineFilter = new CombineFilter();
        float[] weights = combineFilter.weights;
        // Four weights written into the combine filter's own array; the first three sum to 0.85
        // and the last is 0.
        weights[0] = 0.3f;
        weights[1] = 0.3f;
        weights[2] = 0.25f;
        weights[3] = 0.0f;

        fullBlur.addTarget(halfBlur);
        halfBlur.addTarget(quarterBlur);

        fullBlur.addTarget(eighthBlur);

        fullBlur.addTarget(combineFilter);
        halfBlur.addTarget(combineFilter);
        quarterBlur.addTarget(combineFilter);
        eighthBlur.addTarget(combineFilter);

        combineFilter.registerFilterLocation(fullBlur);
        combineFilter.registerFilterLocation(halfBlur);
        combineFilter.registerFilterLocation(quarterBlur);
        combineFilter.registerFilterLocation(eighthBlur);

        combineFilter.addTarget(this);

        registerInitialFilter(fullBlur);

        registerFilter(halfBlur);
        registerFilter(quarterBlur);
        registerFilter(eighthBlur);

        registerTerminalFilter(combineFilter);
    }
}
