package audio.task;

import app.util.StringUtils;

import media.project.model.EffectConfig;

/**
 * 特效资源封装
 */
public class EffectItem {

    public String name;

    public String label;

    public int start = 0;

    public int end = 0;

    public int opacity = 100;

    public int order = 0;

    public EffectConfig style;

    public EffectItem() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EffectItem) {
            EffectItem item = (EffectItem) obj;
            // Equality uses only name, and only when this name is not empty;
            // otherwise items never match.
            return StringUtils.isNotEmpty(this.name) && this.name.equals(item.name);
        }
        return false;
    }
}
