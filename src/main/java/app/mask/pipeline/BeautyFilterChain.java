/*
 * Builds and drives a GPU filter chain for camera beauty effects and preset filter switching. The
 * sticker constructor lines up a beauty group (face warp, big eye, skin smoothing, whitening,
 * blush, body warp), then an overlay group holding the split filter, a sticker group and a
 * pass-through filter, all wrapped in the ListenableFilterGroup kept in outputGroup; the plain
 * constructor wraps only the split filter. As the user swipes, changeIndex feeds the split filter
 * a source and a target preset plus a mix, using prepareFilters to pick the neighbouring presets.
 * It passes the filters that get replaced to releaseFilter, and updateFaceWarp adds or drops the
 * default warp filters.
 */
package app.mask.pipeline;

import android.content.Context;

import app.mask.config.BeautyConfig;
import player.event.PlaybackEvent;
import media.editor.Encoder;
import media.editor.VideoRecorder;
import app.media.util.MediaUtils;

import com.galravan.mdlog.MDLog;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.filtermanager.SplitChangeFilter;
import com.dorviria.mcamera.mask.AISkinWhiteningFilter;
import com.dorviria.mcamera.mask.BaseSkinComposeFilter;
import com.dorviria.mcamera.mask.BeautyFace;
import com.dorviria.mcamera.mask.BigEyeFilter;
import com.dorviria.mcamera.mask.BodyWarpFilter;
import com.dorviria.mcamera.mask.CXSkinBeautyManger;
import com.dorviria.mcamera.mask.FaceBlushFilter;
import com.dorviria.mcamera.mask.FaceWarpFilter;
import com.dorviria.mcamera.mask.NormalFilter;
import com.dorviria.mcamera.mask.StickerAdjustFilter;
import com.dorviria.mcamera.mask.VersionType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gpu.image.core.filter.BeautyRenderer;
import gpu.image.core.filter.GroupFilter;
import gpu.image.core.filter.MultiFilterGroup;

public final class BeautyFilterChain implements PlaybackEvent {
    /**
     * When set and renderer is null, releaseFilter hands replaced filters to this encoder's video
     * recorder.
     */
    public Encoder effectHolder;
    /**
     * Checked first by releaseFilter; while it is non-null, replaced filters go only to its
     * recorder.
     */
    public VideoRecorder renderer;
    /**
     * Top-level group built from filters; releaseFilter also uses it as the destroy queue of last
     * resort.
     */
    public ListenableFilterGroup outputGroup;

    public StickerAdjustFilter stickerFilter;
    public MultiFilterGroup stickerGroup;
    /**
     * Top-level filter list handed to outputGroup; it is copy-on-write, like the inner group
     * lists.
     */
    public List<BeautyRenderer> filters;
    /**
     * Blends sourceFilter and targetFilter by its mix; in the sticker constructor it sits inside
     * overlayGroup rather than directly in filters.
     */
    public SplitChangeFilter splitFilter;

    public MultiFilterGroup beautyGroup;
    public FaceWarpFilter faceWarpFilter;
    public BigEyeFilter bigEyeFilter;
    public CXSkinBeautyManger skinBeautyManager;
    public BaseSkinComposeFilter skinBeautyFilter;
    public AISkinWhiteningFilter whiteningFilter;
    public FaceBlushFilter faceBlushFilter;
    public BodyWarpFilter bodyWarpFilter;

    public MultiFilterGroup overlayGroup;

    /**
     * Only the sticker constructor sets this, and it does so before building, so whitening is
     * always added there.
     */
    public boolean enableWhitening = false;
    public boolean enableBlush = true;

    public List<MMPresetFilter> presetFilters;
    public int currentIndex;
    public BeautyRenderer targetFilter;
    public BeautyRenderer sourceFilter;
    /**
     * Picks the argument order passed to splitFilter.changeFilter; prepareFilters takes its own
     * parameter of the same name and does not touch this field.
     */
    public boolean forward = false;
    /**
     * Intensity given to a preset that is being re-settled or left; maxIntensity goes to a newly
     * chosen preset.
     */
    public float intensity = 1.f;
    public float maxIntensity = 1.f;
    /**
     * Index of the last settled preset; starting at -1 makes the first settle always apply
     * maxIntensity.
     */
    public int lastIndex = -1;

    /**
     * Set when a switch settles, so that the next mid-swipe step in the same direction loads a
     * fresh source and target pair.
     */
    public boolean needNewFilter = true;
    /**
     * Direction of the previous changeIndex call; any change of direction reloads the pair at
     * once.
     */
    public boolean lastUp = false;

    /**
     * Minimal chain: the split filter alone, with two pass-through inputs and mix 0, until
     * changeIndex supplies presets.
     */
    public BeautyFilterChain(List<MMPresetFilter> filters) {
        this.presetFilters = filters;
        currentIndex = 0;
        this.filters = new CopyOnWriteArrayList<>();
        splitFilter = new SplitChangeFilter(new NormalFilter(), new NormalFilter());
        splitFilter.changeMix(0);
        this.filters.add(splitFilter);

        outputGroup = new ListenableFilterGroup(this.filters);
    }

    /**
     * Filter order in the full chain is beauty group, overlay group, sticker group, then
     * pass-through; config is read only when stickerFilter is non-null.
     */
    public BeautyFilterChain(Context context, StickerAdjustFilter stickerFilter, List<MMPresetFilter> filters, BeautyConfig config) {
        this.stickerFilter = stickerFilter;
        enableWhitening = true;
        this.presetFilters = filters;
        currentIndex = 0;

        this.filters = new CopyOnWriteArrayList<>();

        // without a sticker filter the output group stays empty
        if (this.stickerFilter != null) {
            List<BeautyRenderer> beautyFilters = new CopyOnWriteArrayList<>();
            faceWarpFilter = new FaceWarpFilter();
            beautyFilters.add(faceWarpFilter);

            bigEyeFilter = new BigEyeFilter();
            beautyFilters.add(bigEyeFilter);

            // beautyVersion 0 maps to VersionType1 and 1 to VersionType2; any other value, for
            // example 2 or -1, maps to VersionType3.
            VersionType.CXSkinVersion skinVersion = config.beautyVersion == 0 ?
                    VersionType.CXSkinVersion.VersionType1 : (config.beautyVersion == 1 ?
                    VersionType.CXSkinVersion.VersionType2 : VersionType.CXSkinVersion.VersionType3);
            skinBeautyManager = new CXSkinBeautyManger(context, skinVersion);
            skinBeautyFilter = skinBeautyManager.getSkinBeautyFilter();
            // Starting smoothing level, which setSkinLevel replaces later.
            skinBeautyManager.setSkinLevel(0.25f);
            beautyFilters.add(skinBeautyFilter);

            if (enableWhitening) {
                whiteningFilter = new AISkinWhiteningFilter();
                // whiteningVersion 1 selects VersionType2; every other value selects VersionType1.
                VersionType.CXSkinVersion whiteningVersion = config.whiteningVersion == 1 ? VersionType.CXSkinVersion.VersionType2 : VersionType.CXSkinVersion.VersionType1;
                // The line holds the filter that getSkinWhiteningFilter returns, while
                // whiteningFilter itself is kept for setWhiteningLevel.
                beautyFilters.add(whiteningFilter.getSkinWhiteningFilter(context, whiteningVersion));
            }

            if (enableBlush) {
                faceBlushFilter = new FaceBlushFilter();
                // Blush is placed in the line but starts at intensity 0.
                faceBlushFilter.setIntensity(0.f);
                beautyFilters.add(faceBlushFilter);
            }

            bodyWarpFilter = new BodyWarpFilter();
            beautyFilters.add(bodyWarpFilter);

            // MMCVFilterGroup passes vision info and face parameters on to the members that accept
            // them.
            beautyGroup = new MMCVFilterGroup(beautyFilters);
            this.filters.add(beautyGroup);

            splitFilter = new SplitChangeFilter(new NormalFilter(), new NormalFilter());
            splitFilter.changeMix(0);
            List<BeautyRenderer> overlayFilters = new CopyOnWriteArrayList<>();
            overlayFilters.add(splitFilter);
            overlayGroup = new MMCVFilterGroup(overlayFilters);
            this.filters.add(overlayGroup);

            List<BeautyRenderer> stickerFilters = new CopyOnWriteArrayList<>();
            stickerFilters.add(stickerFilter);
            stickerGroup = new MMCVFilterGroup(stickerFilters);
            this.filters.add(stickerGroup);

            this.filters.add(new NormalFilter());
        }
        outputGroup = new ListenableFilterGroup(this.filters);
    }

    /**
     * Does nothing for the plain constructor, where neither skin member is built.
     */
    public final void setSkinLevel(float level) {
        if (skinBeautyFilter == null || skinBeautyManager == null) return;
        skinBeautyManager.setSkinLevel(level);
    }

    /**
     * whiteningFilter exists only after the sticker constructor ran with a sticker filter.
     */
    public final void setWhiteningLevel(float level) {
        if (whiteningFilter == null) {
            return;
        }
        whiteningFilter.setSkinLightLevel(level);
    }

    /**
     * Called on each swipe step with the preset index, the swipe direction and the progress ratio.
     * A change of direction reloads the pair through prepareFilters. In the same direction, a
     * ratio of 0 or 1 settles on index; otherwise the pair is reloaded only once after each
     * settle. Example: index 2, up true and unchanged, ratio 0.3 right after a settle:
     * prepareFilters(true) loads preset 3 as target and preset 2 as source, and the mix becomes
     * 0.7.
     */
    public final void changeIndex(int index, boolean up, float ratio) {
        MDLog.d("media", "index is " + index + " up is " + up + " current ratio " + ratio + " sameAsBefore " + lastUp + " shouldCreateNew " + needNewFilter, null);
        // Negative indices return before any state changes.
        if (index < 0) return;
        currentIndex = index;
        if (lastUp != up) {
            this.lastUp = up;
            this.needNewFilter = false;
            prepareFilters(up);
        } else {
            // a ratio of 0 or 1 means the switch has settled on the filter at index
            if (ratio == 0 || ratio == 1.f) {
                this.needNewFilter = true;
                targetFilter = MediaUtils.getFilterGroup(index, presetFilters);
                sourceFilter = new NormalFilter();
                // A newly settled preset, whose index differs from lastIndex, gets maxIntensity;
                // settling again on the same preset gets intensity.
                if (targetFilter != null && targetFilter instanceof GroupFilter && lastIndex != index) {
                    ((GroupFilter) targetFilter).setIntensity(maxIntensity);
                } else if (targetFilter != null && targetFilter instanceof GroupFilter) {
                    ((GroupFilter) targetFilter).setIntensity(intensity);
                }
                lastIndex = index;
                // Forcing ratio to 1 makes the split mix 0 below, whichever end the swipe reached.
                ratio = 1.f;
            } else if (needNewFilter) {
                this.needNewFilter = false;
                prepareFilters(up);
            }
        }

        // splitFilter is null only when the sticker constructor got a null sticker filter.
        if (splitFilter != null) {
            ArrayList<BeautyRenderer> final_deleteFilters = null;
            if (forward) {
                // changeFilter returns the filters it displaced, and each of them goes to
                // releaseFilter.
                final_deleteFilters = splitFilter.changeFilter(targetFilter, sourceFilter);
            } else {
                final_deleteFilters = splitFilter.changeFilter(sourceFilter, targetFilter);
            }
            // The mix is 1 - ratio, so ratio 0.25 gives mix 0.75.
            splitFilter.changeMix(1.f - ratio);
            for (BeautyRenderer filter: final_deleteFilters) {
                releaseFilter(filter);
            }
        }
    }

    // hands a replaced filter to the active render engine, or to the output group to be destroyed
    public final void releaseFilter(BeautyRenderer filter) {
        if (filter != null) {
            // A renderer takes priority over effectHolder. When either is present, the filter is
            // never queued on the output group, even if its recorder is null.
            if (renderer != null) {
                if (renderer.recorder != null) {
                    renderer.recorder.setBeautyRenderer(filter);
                }
                return;
            }
            if (effectHolder != null) {
                if (effectHolder.videoRecorder.recorder != null) {
                    effectHolder.videoRecorder.recorder.setBeautyRenderer(filter);
                }
                return;
            }
            if (outputGroup != null) {
                outputGroup.addFilterToDestroy(filter);
            }
        }
    }

    /**
     * Loads the source and target pair for a swipe starting at currentIndex, with the parameter,
     * not the field, setting the direction. Forward: the target is currentIndex + 1 with
     * maxIntensity, and the source is currentIndex with intensity. Backward: the target is
     * currentIndex with intensity, and the source is the previous preset with maxIntensity.
     * Example with 5 presets and currentIndex 0 going back: the target is preset 0 and the source
     * is preset 4.
     */
    public final void prepareFilters(boolean forward) {
        if (forward) {
            targetFilter = MediaUtils.getFilterGroup(currentIndex + 1, presetFilters);
            sourceFilter = MediaUtils.getFilterGroup(currentIndex, presetFilters);
            if (targetFilter != null && targetFilter instanceof GroupFilter) {
                ((GroupFilter) targetFilter).setIntensity(maxIntensity);
            }
            if (sourceFilter != null && sourceFilter instanceof GroupFilter) {
                ((GroupFilter) sourceFilter).setIntensity(intensity);
            }
        } else {
            targetFilter = MediaUtils.getFilterGroup(currentIndex, presetFilters);
            // wraps around to the last preset when going back from the first
            if (currentIndex == 0) {
                sourceFilter = MediaUtils.getFilterGroup(presetFilters.size() - 1, presetFilters);
            } else {
                sourceFilter = MediaUtils.getFilterGroup(currentIndex - 1, presetFilters);
            }
            if (targetFilter != null && targetFilter instanceof GroupFilter) {
                ((GroupFilter) targetFilter).setIntensity(intensity);
            }
            if (sourceFilter != null && sourceFilter instanceof GroupFilter) {
                ((GroupFilter) sourceFilter).setIntensity(maxIntensity);
            }
        }
    }

    /**
     * Keeps the default big-eye and face-warp filters in the beauty line unless the face item has
     * its own big-eye or thin-face value above 0. With no face, or with both values at 0 or below,
     * any missing filter is created again and added with addFilterToLine. Otherwise both are
     * removed and set to null, so that the null checks can rebuild them later. Example: bigEye 0.4
     * and thinFace 0 remove both filters.
     */
    public final void updateFaceWarp(boolean withFace, BeautyFace face) {
        // beautyGroup is only built by the sticker constructor; without it there is nothing to
        // update.
        if (beautyGroup == null) return;
        if (!withFace || face == null) {
            if (bigEyeFilter == null) {
                bigEyeFilter = new BigEyeFilter();
                beautyGroup.addFilterToLine(bigEyeFilter);
            }

            if (faceWarpFilter == null) {
                faceWarpFilter = new FaceWarpFilter();
                beautyGroup.addFilterToLine(faceWarpFilter);
            }
        } else {
            float bigEyeRatio = face.getBigEyeValue();
            float faceWarpRatio = face.getThinFaceValue();
            // the face item brings its own warp, so the default warp filters are taken out
            if (bigEyeRatio > 0 || faceWarpRatio > 0) {
                if (bigEyeFilter != null) {
                    beautyGroup.removeFilterFromLine(bigEyeFilter);
                    bigEyeFilter = null;
                }
                if (faceWarpFilter != null) {
                    beautyGroup.removeFilterFromLine(faceWarpFilter);
                    faceWarpFilter = null;
                }
            } else {
                if (bigEyeFilter == null) {
                    bigEyeFilter = new BigEyeFilter();
                    beautyGroup.addFilterToLine(bigEyeFilter);
                }

                if (faceWarpFilter == null) {
                    faceWarpFilter = new FaceWarpFilter();
                    beautyGroup.addFilterToLine(faceWarpFilter);
                }
            }
        }
    }
}
