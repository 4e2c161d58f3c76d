/*
 * Sets up an edit session for one input clip. Prepare turns an EffectItem into an EditConfig and
 * loads it into the CameraPreview as JSON. It then appends the bitmap and sticker filter chain to
 * the shared pipeline and places the preset filter group in it. buildFilterChain creates the
 * blend, overlay and sticker filters lazily and adds each bitmap filter only once. Release frees
 * the preview, detaches the chain and clears the cached filters so the next prepare rebuilds them;
 * the EffectHolder, StickerAdjustFilter and BeautyFilterChain survive release.
 */
package video.editor;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.core.glcore.util.JsonUtil;
import com.galravan.mdlog.MDLog;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.filtermanager.filterext.BitmapBlendFilter;
import com.dorviria.mcamera.mask.StickerAdjustFilter;

import media.editor.CameraPreview;
import media.project.model.CutSegment;
import media.project.model.EditConfig;
import media.project.model.EffectConfig;
import media.project.model.TimeRange;
import camera.stats.CameraManager;
import n.a.a.b.b_2;
import n.a.a.b.k_2;
import c.AppContext;
import app.mask.pipeline.BeautyFilterChain;
import app.mask.pipeline.CanvasFilterGroup;
import app.mask.pipeline.ListenableFilterGroup;
import video.editor.log.impl.error.ErrorListener;
import audio.task.EffectBuilder;
import audio.task.EffectHolder;
import audio.task.EffectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoEditorManager implements MaskConfig {
    public CameraPreview recorder = new CameraPreview();
    public StickerAdjustFilter stickerFilter;
    public BeautyFilterChain player;
    public EffectHolder pipeline;
    public b_2 beautyRenderer;
    public EditConfig config;
    public k_2 filterGraph;
    public EffectItem input;
    /**
     * Volumes are fractions that prepare sets from the item's opacity (video) and order (music)
     * percentages.
     */
    public float musicVolume = 0.0f;
    public float videoVolume = 1.0f;
    /**
     * A copy-on-write list, so iterating over the presets does not fail if the list is changed
     * meanwhile.
     */
    public List<MMPresetFilter> presetFilters = new CopyOnWriteArrayList();
    public BitmapBlendFilter blendFilter;
    public CanvasFilterGroup overlayFilter;

    public VideoEditorManager() {
        CameraPreview preview = this.recorder;
        StringBuilder sb = new StringBuilder();
        sb.append("AudioDecoderType:");
        sb.append("Hard");
        MDLog.d(preview.tag, sb.toString(), null);
        // Audio is decoded in hardware, matching the log line written just above.
        preview.softAudioDecoder = false;
        this.recorder.errorListener = new ErrorListener();
        this.pipeline = new EffectHolder();
        StickerAdjustFilter stickerAdjustFilter = new StickerAdjustFilter(AppContext.context);
        stickerAdjustFilter.setIsUseStickerOptimization(true);
        this.stickerFilter = stickerAdjustFilter;
    }

    public final boolean prepare(EffectItem item) {
        // The item must not be null, because buildConfig reads this.input's fields directly.
        this.input = item;
        EffectItem effectItem = this.input;
        if (effectItem != null) {
            // Opacity 100 and order 50 give a video volume of 1.0 and a music volume of 0.5. The
            // integers are cast to float before dividing, so the fraction is kept.
            this.videoVolume = ((float) effectItem.opacity) / 100.0f;
            this.musicVolume = ((float) effectItem.order) / 100.0f;
            MDLog.i("VideoEditor", "initVolume mVideoVolume:%f  mMusicVolume:%f", Float.valueOf(this.videoVolume), Float.valueOf(this.musicVolume));
        }
        this.config = buildConfig();
        // On the first prepare the chain is built and appended. Later calls only rebuild it with
        // both bitmaps null, which resets the overlay split mode to 1 and returns the existing
        // graph.
        if (this.beautyRenderer == null) {
            this.beautyRenderer = buildFilterChain(null, null, this.stickerFilter);
            EffectHolder effectHolder = this.pipeline;
            b_2 chain = this.beautyRenderer;
            k_2 filterGroup = effectHolder.adapter;
            List<b_2> list = filterGroup.b;
            // Append the chain at the end unless it is already the last filter
            if (list != null && list.size() > 0) {
                b_2 lastFilter = (b_2) filterGroup.b.get(filterGroup.b.size() - 1);
                if (lastFilter == null || !lastFilter.equals(chain)) {
                    filterGroup.addEndFilter(chain);
                }
            } else {
                filterGroup.addEndFilter(chain);
            }
        } else {
            buildFilterChain(null, null, this.stickerFilter);
        }
        EditConfig editConfig = this.config;
        String json = JsonUtil.instance.toJson(editConfig);
        // The load result is what prepare returns. The pipeline is still attached to the preview
        // even when loading fails.
        boolean loaded = this.recorder.loadEditConfig(json);
        this.recorder.setFilterGroup(this.pipeline.adapter);
        boolean alreadyFirst = false;
        // The BeautyFilterChain is created on the first call and reused afterwards.
        if (this.player == null) {
            this.player = new BeautyFilterChain(this.presetFilters);
        }
        this.player.changeIndex(-1, true, 0.0f);
        EffectHolder effectHolder2 = this.pipeline;
        ListenableFilterGroup listenableFilterGroup = this.player.outputGroup;
        k_2 pipelineGroup = effectHolder2.adapter;
        List<b_2> pipelineFilters = pipelineGroup.b;
        // Insert the preset filter group first unless it is already there
        if (pipelineFilters == null || pipelineFilters.size() <= 0) {
            pipelineGroup.a(listenableFilterGroup);
        } else {
            b_2 firstFilter = (b_2) pipelineGroup.b.get(0);
            if (firstFilter != null && firstFilter.equals(listenableFilterGroup)) {
                alreadyFirst = true;
            }
            if (!alreadyFirst) {
                pipelineGroup.a(listenableFilterGroup);
            }
        }
        return loaded;
    }

    public final void release() {
        this.recorder.release();
        // Only the chain is removed. The preset group stays in the pipeline, so a later prepare
        // finds it already first and does not add it again.
        if (this.beautyRenderer != null && this.pipeline.adapter.b != null) {
            this.pipeline.adapter.b.remove(this.beautyRenderer);
        }
        this.beautyRenderer = null;
        // Clearing the graph and bitmap filters makes the next buildFilterChain create fresh ones
        // and pick up the sticker filter again.
        this.filterGraph = null;
        this.blendFilter = null;
        this.overlayFilter = null;
        CameraManager.getInstance().release();
    }

    /**
     * Label is the music path, start and end bound the music keyframe, and opacity and order are
     * the video and music volume percentages.
     */
    public final boolean prepareInput(String name, String label, int start, int end, int opacity, int order) {
        EffectItem effectItem = new EffectItem();
        effectItem.name = name;
        effectItem.label = label;
        effectItem.start = start;
        effectItem.end = end;
        effectItem.opacity = opacity;
        effectItem.order = order;
        return prepare(effectItem);
    }

    public final EditConfig buildConfig() {
        boolean hasMusic = true;
        // A null or empty label means no music, so the config carries the video alone.
        String musicPath = TextUtils.isEmpty(this.input.label) ? null : this.input.label;
        if (TextUtils.isEmpty(musicPath)) {
            hasMusic = false;
        }
        List<TimeRange> timeRangeScales = null;
        EffectConfig effectConfig = this.input.style;
        List<CutSegment> cuts = effectConfig != null ? effectConfig.cuts : null;
        EffectConfig style = this.input.style;
        if (style != null) {
            timeRangeScales = style.timeRangeScales;
        }
        EditConfig editConfig;
        // The branches differ in the order of setFade and addEffects and in the music keyframe.
        // With music, the label path is added at musicVolume between input.start and input.end.
        if (!hasMusic) {
            EffectBuilder builder = new EffectBuilder(this.input.name);
            builder.addEffects(cuts);
            builder.setFade(this.videoVolume);
            editConfig = builder.build();
        } else {
            EffectBuilder builder = new EffectBuilder(this.input.name);
            builder.setFade(this.videoVolume);
            builder.addEffects(cuts);
            builder.addKeyframe(musicPath, this.musicVolume, this.input.start, this.input.end);
            editConfig = builder.build();
        }
        // Time-range scales from the item's style replace those in the built config. Without a
        // style, the built value stays.
        if (timeRangeScales != null) {
            editConfig.effects.timeRangeScales = timeRangeScales;
        }
        return editConfig;
    }

    public final b_2 buildFilterChain(Bitmap blendBitmap, Bitmap overlayBitmap, StickerAdjustFilter stickerFilter) {
        boolean hasBlend;
        boolean hasOverlay;
        boolean bothGiven = true;
        // A recycled bitmap counts as absent, so it is never handed to a filter.
        if (blendBitmap == null || blendBitmap.isRecycled()) {
            hasBlend = false;
        } else {
            hasBlend = true;
        }
        if (overlayBitmap == null || overlayBitmap.isRecycled()) {
            hasOverlay = false;
        } else {
            hasOverlay = true;
        }
        if (this.blendFilter == null) {
            this.blendFilter = new BitmapBlendFilter();
        }
        if (this.overlayFilter == null) {
            this.overlayFilter = new CanvasFilterGroup();
        }
        CanvasFilterGroup canvasFilterGroup = this.overlayFilter;
        if (canvasFilterGroup != null) {
            // This test uses null checks only, so a recycled overlay bitmap still selects mode 0
            // even though it is not attached below.
            boolean overlayOnly = overlayBitmap != null && blendBitmap == null;
            if (overlayBitmap == null || blendBitmap == null) {
                bothGiven = false;
            }
            // Mode 0 when an overlay bitmap is given, otherwise mode 1
            if (overlayOnly || bothGiven) {
                if (canvasFilterGroup.splitFilter != null) {
                    canvasFilterGroup.splitFilter.f = 0;
                }
            } else if (canvasFilterGroup.splitFilter != null) {
                canvasFilterGroup.splitFilter.f = 1;
            }
        }
        // The graph is built once, so stickerFilter only matters on the first call after
        // construction or release.
        if (this.filterGraph == null) {
            ArrayList arrayList = new ArrayList();
            if (stickerFilter != null) {
                arrayList.add(stickerFilter);
            }
            this.filterGraph = new k_2(arrayList);
        }
        // The contains checks keep each bitmap filter in the graph only once across repeated
        // calls, while the bitmap itself is replaced on every call.
        if (hasBlend) {
            this.blendFilter.setBlendBitmap(blendBitmap);
            if (!this.filterGraph.b.contains(this.blendFilter)) {
                this.filterGraph.a(this.blendFilter);
            }
        }
        if (hasOverlay) {
            this.overlayFilter.setCanvasBitmap(overlayBitmap);
            if (!this.filterGraph.b.contains(this.overlayFilter)) {
                this.filterGraph.a(this.overlayFilter);
            }
        }
        // The same graph object is returned on every call until release clears it.
        return this.filterGraph;
    }
}
