/*
 * Accumulates cut segments, a ducking fade and media-clip keyframes, then assembles them into an
 * EditConfig. Each add method creates its list or object on first use and links it into
 * effectConfig or timing straight away, so later additions appear in those objects without any
 * copying. build fills a missing effectConfig or timing with an empty instance, sets tag as the
 * media path and returns a new EditConfig that shares those objects with the builder.
 */
package audio.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import media.project.model.AudioTrack;
import media.project.model.CutSegment;
import media.project.model.EditConfig;
import media.project.model.EffectConfig;
import media.project.model.MediaClip;

/**
 * 特效构造器
 */
public final class EffectBuilder {

    public AudioTrack timing;
    public EffectConfig effectConfig;
    public AudioTrack.Ducking fade;
    public List<CutSegment> effects;

    public List<MediaClip> keyframes;
    public String tag;


    public EffectBuilder(String tag) {
        this.tag = tag;
    }

    public final EffectBuilder addEffects(Collection<CutSegment> effects) {
        if (effects != null) {
            if (this.effects == null) {
                this.effects = new ArrayList<>();
                if (effectConfig == null) {
                    effectConfig = new EffectConfig();
                }
                effectConfig.cuts = this.effects;
            }
            // A null collection is ignored, and repeated calls append, so segments accumulate
            // across calls.
            this.effects.addAll(effects);
        }
        return this;
    }

    public final EffectBuilder setFade(float ratio) {
        if (fade == null) {
            fade = new AudioTrack.Ducking();
            if (timing == null) {
                timing = new AudioTrack();
            }
            timing.sourceClip = fade;
        }
        // Repeated calls reuse the same fade and only overwrite its ratio.
        fade.setEnabled(true);
        fade.ratio = ratio;
        return this;
    }

    public final EffectBuilder addKeyframe(String path, float speed, int startTime, int endTime) {
        MediaClip clip = new MediaClip();
        clip.path = path;
        clip.speed = speed;
        clip.startTime = startTime;
        clip.endTime = endTime;
        if (keyframes == null) {
            keyframes = new ArrayList<>();
            if (timing == null) {
                timing = new AudioTrack();
            }
            timing.backgrounds = keyframes;
        }
        // Clips keep insertion order; for example, two calls yield a two-element backgrounds list
        // in the same order.
        keyframes.add(clip);
        return this;
    }

    /**
     * Calling build twice gives two EditConfigs that share the same effectConfig and timing
     * objects.
     */
    public final EditConfig build() {
        EditConfig editConfig = new EditConfig();
        editConfig.mediaPath = tag;
        if (effectConfig == null) {
            effectConfig = new EffectConfig();
        }
        editConfig.effects = effectConfig;
        if (timing == null) {
            timing = new AudioTrack();
        }
        editConfig.audio = timing;
        return editConfig;
    }

}
