// Stand-in for the vendor beauty engine's switch filter: two filters mixed by a ratio while the user swipes
// between presets. Frames pass through; changeFilter returns the filters it replaced.
package com.dorviria.mcamera.filtermanager;

import java.util.ArrayList;

import gpu.image.core.filter.BeautyRenderer;
import n.a.a.b.b_2;

public class SplitChangeFilter extends b_2 {
    public BeautyRenderer first;
    public BeautyRenderer second;
    public float mix;

    public SplitChangeFilter(BeautyRenderer first, BeautyRenderer second) {
        this.first = first;
        this.second = second;
    }

    public void changeMix(float mix) {
        this.mix = mix;
    }

    public ArrayList<BeautyRenderer> changeFilter(BeautyRenderer first, BeautyRenderer second) {
        ArrayList<BeautyRenderer> replaced = new ArrayList<>();
        if (this.first != null && this.first != first && this.first != second) {
            replaced.add(this.first);
        }
        if (this.second != null && this.second != first && this.second != second && this.second != this.first) {
            replaced.add(this.second);
        }
        this.first = first;
        this.second = second;
        return replaced;
    }
}
