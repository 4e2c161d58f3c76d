/*
 * Drives camera rendering through messages: createRenders() sets up a RotationRender, replaced as
 * current render by an ImageRender in AR mode, and startRender() builds that render's pipeline and
 * attaches it. Public setters such as setFlipped, setRotation and setSession only post messages,
 * so flip, rotation and session changes are applied later in handleMessage; setSession hands its
 * values over under sessionLock. handleMessage also updates effect regions and parameters, the
 * render handle and output targets, each new target getting a ConditionalDrawFilter and its own
 * framebuffer. Each message is then forwarded to the process handler filter unless a case returned
 * early.
 */
package app.render.thread;

import android.opengl.EGLContext;
import android.os.Message;

import app.dradavo.ArCameraBackgroundFilter;
import app.dradavo.ConditionalDrawFilter;
import app.dradavo.EffectDelegateFilter;
import app.dradavo.FboFilter;
import app.dradavo.FrameDrawer;
import app.media.CameraController;
import app.media.ControllerMessageHandler;
import app.media.ControllerStateListener;
import app.media.engine.EffectEngine;
import app.media.api.BitmapCallback;
import app.media.callback.FrameParams;
import app.media.render.FrameListener;
import app.media.render.RenderHandle;
import app.media.render.RenderFilter;
import app.media.render.RenderCallback;
import app.media.render.RenderOwner;
import app.render.filter.BaseRender;
import app.render.filter.ImageRender;
import app.render.filter.RotationRender;
import com.galravan.mdlog.MDLog;
import com.google.ar.core.Session;
import app.media.callback.CameraInfo;
import core.gl.egl.Framebuffer;
import media.editor.ProcessMessageHandler;
import n.a.a.b.b_2;

import java.util.Map;

public class MediaRenderThread extends FrameListener {

    /**
     * EGL context that prepareEgl() shares with the context it creates; it is static, so release()
     * on any instance clears it for all.
     */
    public static EGLContext sharedContext;

    /**
     * Guards session and displayRotation as a pair between setSession and updateSession.
     */
    public Object sessionLock;

    /**
     * Makes updateSession calls run one at a time.
     */
    public Object updateLock;

    public ImageRender imageRender;

    public FrameParams cameraParams;

    public BitmapCallback viewParams;

    public Session session;

    public int displayRotation;

    public RenderHandle renderHandle;

    /**
     * Copied into the RotationRender when createRenders() builds it; later changes do not reach an
     * existing render.
     */
    public int inputType;

    public RenderCallback renderCallback;

    public EffectDelegateFilter effectFilter;

    public ConditionalDrawFilter drawFilter;

    /**
     * The render that startRender() builds and attaches and that setRenderSize resizes.
     */
    public BaseRender currentRender;

    public RotationRender rotationRender;

    public MediaRenderThread(String callbackHandleName) {
        super(callbackHandleName);
        setSurface(null);
        this.sessionLock = new Object();
        this.updateLock = new Object();
        this.session = null;
        this.displayRotation = 0;
        this.renderHandle = null;
        this.inputType = 0;
        this.renderCallback = null;
        this.effectFilter = null;
        this.drawFilter = null;
    }

    private void triggerRender() {
        postRender();
    }

    @Override
    public void handleMessage(Message msg) {
        // The first switch handles render-state codes and the second the rest; a code matched by
        // neither still reaches the forwarding at the end.
        switch (msg.what) {
            // flip
            case 6: {
                // arg1 1 means flipped, as sent by setFlipped; any other value clears the flag.
                boolean flipped = msg.arg1 == 1;
                RotationRender rotationRender = this.rotationRender;
                if (rotationRender != null) {
                    rotationRender.flipped = flipped;
                    rotationRender.applyRotation();
                }
                break;
            }
            // rotation
            case 7: {
                int ra = msg.arg1;
                RotationRender render = this.rotationRender;
                if (render != null) {
                    render.rotation = ra;
                    render.applyRotation();
                }
                break;
            }
            // AR session changed
            case 8:
                // Posted by setSession after it has stored the new session and rotation.
                updateSession();
                break;
            default:
                break;
        }
        switch (msg.what) {
            case 16: {
                // The wrapped message is forwarded to the render callback, which is cast to
                // ControllerMessageHandler.
                Message message = (Message) msg.obj;
                RenderCallback callback = this.renderCallback;
                if (callback != null) {
                    ((ControllerMessageHandler) callback).handleMessage(message);
                }
                break;
            }
            case 17: {
                Object payload = msg.obj;
                // A null payload returns at once, so this message is not forwarded to the process
                // handler below.
                if (payload == null) {
                    return;
                }
                // Payload layout: asset name, parameter, x, y, width, height, the last five as
                // Integers.
                Object[] values = (Object[]) payload;
                String name = (String) values[0];
                int param = (Integer) values[1];
                int offsetX = (Integer) values[2];
                int offsetY = (Integer) values[3];
                int width = (Integer) values[4];
                int height = (Integer) values[5];
                EffectDelegateFilter effectDelegateFilter = this.effectFilter;
                // Applied only when the effect filter has an engine, a positive size and a
                // non-empty name; otherwise the message changes nothing.
                if (effectDelegateFilter != null && effectDelegateFilter.engine != null && effectDelegateFilter.width > 0 && effectDelegateFilter.height > 0 && name != null && name.length() > 0) {
                    effectDelegateFilter.assetName = name;
                    effectDelegateFilter.param = param;
                    // Offsets are clamped into 0..size and the region is cut to fit: with width
                    // 720, x 600 and a requested width 200, 600 + 200 > 720 so the width becomes
                    // 120; a width of 0 also runs to the right edge, 720 - 600 = 120.
                    effectDelegateFilter.regionX = Math.min(Math.max(offsetX, 0), effectDelegateFilter.width);
                    effectDelegateFilter.regionY = Math.min(Math.max(offsetY, 0), effectDelegateFilter.height);
                    int regionWidth = Math.min(Math.max(width, 0), effectDelegateFilter.width);
                    int regionHeight = Math.min(Math.max(height, 0), effectDelegateFilter.height);
                    effectDelegateFilter.regionWidth = regionWidth + effectDelegateFilter.regionX > effectDelegateFilter.width || regionWidth == 0 ? effectDelegateFilter.width - effectDelegateFilter.regionX : regionWidth;
                    effectDelegateFilter.regionHeight = regionHeight + effectDelegateFilter.regionY > effectDelegateFilter.height || regionHeight == 0 ? effectDelegateFilter.height - effectDelegateFilter.regionY : regionHeight;
                    // Set only after every region field is written.
                    effectDelegateFilter.engine.pendingUpdate = true;
                }
                break;
            }
            case 18: {
                Object handle = msg.obj;
                if (handle != null) {
                    // The handle is kept for draw filters created later and handed to the current
                    // one now.
                    this.renderHandle = (RenderHandle) handle;
                    ConditionalDrawFilter glFilter = this.drawFilter;
                    if (glFilter != null) {
                        glFilter.delegate = this.renderHandle;
                    }
                }
                break;
            }
            case 19: {
                Object renderer = msg.obj;
                if (renderer != null) {
                    EffectDelegateFilter effectDelegateFilter = this.effectFilter;
                    if (effectDelegateFilter != null) {
                        // The object's type selects the action: BitmapCallback and FrameParams go
                        // to the engine; Integer 1 clears overlay params and 0 clears frame params
                        // on the filter; other values do nothing.
                        if (renderer instanceof BitmapCallback) {
                            BitmapCallback bitmapCallback = (BitmapCallback) renderer;
                            EffectEngine effectEngine = effectDelegateFilter.engine;
                            if (effectEngine != null) {
                                effectEngine.setOverlayParams(bitmapCallback);
                            }
                        } else if (renderer instanceof FrameParams) {
                            FrameParams frameParams = (FrameParams) renderer;
                            EffectEngine effectEngine = effectDelegateFilter.engine;
                            if (effectEngine != null) {
                                effectEngine.setFrameParams(frameParams);
                            }
                        } else if (renderer instanceof Integer) {
                            int value = (Integer) renderer;
                            if (value == 1) {
                                this.effectFilter.setOverlayParams((BitmapCallback) null);
                            } else if (value == 0) {
                                this.effectFilter.setFrameParams((FrameParams) null);
                            }
                        }
                    }
                }
                break;
            }
            case 20: {
                Object target = msg.obj;
                if (target == null) {
                    return;
                }
                // A fresh draw filter is created and stored in drawFilter on every such message,
                // before the checks below.
                this.drawFilter = new ConditionalDrawFilter();
                this.drawFilter.delegate = this.renderHandle;
                Map<Object, b_2> filters = this.targetFilters;
                if (filters != null && this.targetEglEnvs != null) {
                    // An earlier filter for the same target is detached from the rotation render
                    // and destroyed before the new one is linked.
                    b_2 previousFilter = filters.get(target);
                    if (previousFilter != null) {
                        RotationRender previousRender = this.rotationRender;
                        if (previousRender != null) {
                            previousRender.removeTarget(previousFilter);
                        }
                        previousFilter.destroy();
                    }
                    // An existing framebuffer for the target is reused; only a missing one is
                    // created, sharing the context from eglEnv when there is one.
                    Framebuffer renderTexture = this.targetEglEnvs.get(target);
                    if (renderTexture == null) {
                        renderTexture = new Framebuffer();
                        // this thread itself is attached without a surface of its own
                        Object surface;
                        if (target instanceof MediaRenderThread) {
                            surface = null;
                        } else {
                            surface = target;
                        }
                        try {
                            renderTexture.createSurface(this.eglEnv == null ? null : this.eglEnv.eglContext, surface);
                        } catch (Exception e) {
                            // On failure the image target is dropped, error 305 is reported
                            // through the owner's error listener and nothing is stored in the
                            // maps; break still lets the message reach the forwarding below.
                            MDLog.e("mediaRender", "Create egl devices failed ! Add Target failed !", (Object[]) null);
                            MDLog.printErrStackTrace("mediaRender", e);
                            if (target instanceof FrameListener) {
                                this.activeTargets.remove(FrameListener.TARGET_IMAGE);
                            }
                            RenderOwner owner = this.owner;
                            if (owner != null) {
                                ControllerStateListener.dispatchError(((CameraController) owner).errorListener, null, 305, 0);
                            }
                            break;
                        }
                    }
                    FrameDrawer frameDrawer = this.drawFilter;
                    // setFrameBuffers is called only when the draw filter is also an FboFilter.
                    if (frameDrawer instanceof FboFilter) {
                        frameDrawer.setFrameBuffers(renderTexture, this.eglEnv);
                    }

                    RotationRender render = this.rotationRender;
                    if (render != null) {
                        ConditionalDrawFilter filter = this.drawFilter;
                        // Linked only when the rotation render already has a head node; it is
                        // recorded as outputFilter so RotationRender.release() destroys it.
                        gpu.image.core.output.TextureFrame textureFrame = render.output;
                        if (textureFrame != null) {
                            render.outputFilter = filter;
                            textureFrame.addTarget(filter);
                        }
                    }
                    this.targetFilters.put(target, this.drawFilter);
                    this.targetEglEnvs.put(target, renderTexture);
                }
                break;
            }
            default:
                break;
        }
        // Every message that did not return early is passed on to the process handler filter.
        RenderFilter listener = this.filter;
        if (listener != null) {
            ((ProcessMessageHandler) listener).handleMessage(msg);
        }
    }

    @Override
    public void prepareEgl() {
        // Created once and made current on the calling thread, so later GL work must run on that
        // same thread.
        if (this.eglEnv == null) {
            this.eglEnv = new Framebuffer();
            this.eglEnv.createContext(sharedContext);
            this.eglEnv.makeCurrent();
        }
    }

    @Override
    public void release() {
        if (this.filter != null) {
            // Message 265 goes to the process handler before the base teardown runs.
            Message message = new Message();
            message.what = 265;
            ((ProcessMessageHandler) this.filter).handleMessage(message);
        }
        super.release();
        this.renderCallback = null;
        this.drawFilter = null;
        this.effectFilter = null;
        this.renderHandle = null;
        this.cameraParams = null;
        sharedContext = null;
    }

    @Override
    public void createRenders() {
        // The rotation render is always made; in AR mode an ImageRender is also created and
        // becomes the current render instead.
        if (this.rotationRender == null) {
            this.rotationRender = new RotationRender();
            RotationRender newRotationRender = this.rotationRender;
            newRotationRender.inputType = this.inputType;
            this.currentRender = newRotationRender;
        }
        if (this.arMode && this.imageRender == null) {
            this.imageRender = new ImageRender();
            this.currentRender = this.imageRender;
        }
    }

    @Override
    public void startRender() {
        // Must follow createRenders(); with no current render nothing happens.
        BaseRender render = this.currentRender;
        if (render != null) {
            render.initPipeline();
            attachRender(this.currentRender);
        }
    }

    public void addCameraTarget(Object obj) {
        // Each call creates a new effect filter, seeded with the stored camera and view
        // parameters, either of which may be null.
        this.effectFilter = new EffectDelegateFilter();
        this.effectFilter.setFrameParams(this.cameraParams);
        this.effectFilter.setOverlayParams(this.viewParams);
        EffectDelegateFilter effectDelegateFilter = this.effectFilter;
        addTarget(obj, FrameListener.TARGET_EFFECT, effectDelegateFilter);
    }

    public void addImageTarget(Object obj) {
        // The new draw filter takes the current render handle; a handle set later arrives through
        // message 18.
        this.drawFilter = new ConditionalDrawFilter();
        ConditionalDrawFilter filter = this.drawFilter;
        filter.delegate = this.renderHandle;
        addTarget(obj, FrameListener.TARGET_IMAGE, filter);
    }

    public void updateSession() {
        synchronized (this.updateLock) {
            if (this.imageRender != null) {
                ImageRender render = this.imageRender;
                Session currentSession;
                int rotation;
                // Session and rotation are read together under sessionLock so they match one
                // setSession call; the image render's size must already be set, since its vi is
                // read directly.
                synchronized (this.sessionLock) {
                    currentSession = this.session;
                    rotation = this.displayRotation;
                }
                ArCameraBackgroundFilter filter = render.filter;
                if (filter != null) {
                    CameraInfo size = render.vi;
                    int width = size.width;
                    int height = size.height;
                    filter.session = currentSession;
                    filter.viewWidth = width;
                    filter.viewHeight = height;
                    filter.displayRotation = rotation;
                }
            }
        }
    }

    public void setFlipped(boolean flipped) {
        // The flag travels as arg1 1 or 0 and is applied in handleMessage.
        sendMessage(6, flipped ? 1 : 0);
    }

    @Override
    public void setRotation(int rotation) {
        sendMessage(7, rotation);
    }

    public void setFrameData(byte[] bArr, int i) {
        RotationRender render = this.rotationRender;
        // Without a render or data nothing is passed and no render is requested; a missing
        // rotation filter still requests a render.
        if (render != null && bArr != null) {
            n.a.a.d.b_2 filter = render.rotationFilter;
            if (filter != null) {
                filter.a(bArr, i);
            }
            triggerRender();
        }
    }

    public void setSession(Session session, int rotation) {
        // Stored under sessionLock so updateSession reads both values together, then message 8
        // applies them.
        synchronized (this.sessionLock) {
            this.session = session;
            this.displayRotation = rotation;
        }
        sendMessage(8);
    }

    @Override
    public void setRenderSize(CameraInfo cameraInfo) {
        MDLog.i("mediaRender", "handle update image Render size" + cameraInfo.toString(), (Object[]) null);
        // The input render, if any, is resized first, then the current render.
        BaseRender input = this.inputRender;
        if (input != null) {
            input.setSize(cameraInfo);
        }
        BaseRender render = this.currentRender;
        if (render != null) {
            render.setSize(cameraInfo);
        }
    }

    public void requestRender() {
        triggerRender();
    }
}
