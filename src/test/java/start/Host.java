package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the program's start under Robolectric: it starts the local stand-in servers,
 * starts activities as the system would, follows the activities the program starts, runs a
 * person's steps and shows the front activity. StartProgram and the tests start the program here.
 */
public class Host {

    public static final String LAUNCHER = "com.zenrodor.colombo.WelcomeActivity";
    /** A clip on the device (10 s, 720x1280) that its media framework reads, plays and cuts. */
    public static final File CLIP = new File("target/device/clip.mp4").getAbsoluteFile();
    /** A photo on the device (960x1280 JPEG). */
    public static final File PHOTO = new File("target/device/photo.jpg").getAbsoluteFile();
    private final List<Activity> stack = new ArrayList<>();
    private final PrintStream out;
    /** Who started each activity and with which intent, for the result it sets when it finishes. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    /** Each started activity's lifecycle, for the system's finishing and new intents. */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /** Toasts and dialogs already printed. */
    private int toastsRead;
    private final Set<Dialog> dialogsRead = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<Notification> notificationsRead = Collections.newSetFromMap(new WeakHashMap<>());
    /** Each web view's page and the bridge script's last answer to it, as last printed. */
    private final Map<WebView, String> pages = new WeakHashMap<>();
    private final Map<WebView, String> answers = new WeakHashMap<>();
    private int pageCalls;
    /** SurfaceViews that have been given their surface. */
    private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new WeakHashMap<>());
    /** The open system document picker (ACTION_GET_CONTENT) and who asked for it. */
    private Intent pickIntent;
    private Activity pickCaller;

    public Host(PrintStream out) throws Exception {
        this.out = out;
        Servers.start();
        Application app = RuntimeEnvironment.getApplication();
        // the person at the device allows what the manifest asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        // the device knows where it is: in Singapore, where the server stand-in's people are
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2903);
        here.setLongitude(103.8520);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // it has a browser, which opens web addresses
        android.content.ComponentName browser = new android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // the phone is on Wi-Fi
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // frames come with the clock, as on a screen: an endless animation (a loading radar) draws
        // one frame a frame time instead of running the clock on in one idle
        ShadowChoreographer.setPaused(true);
        // as the system creates the manifest's content providers when the process starts (the
        // Facebook SDK initializes in its own)
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) client.close();
        }
        // the device has a back camera that records 720p
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_HIGH,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 6000000, 30, 1280, 720,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // and an AVC encoder
        DeviceMedia.addEncoder();
        // and a clip in its camera folder
        CLIP.getParentFile().mkdirs();
        byte[] samples = new byte[64 * 1024];
        try (FileOutputStream fos = new FileOutputStream(CLIP)) {
            fos.write(samples);
        }
        // its media player reads the voice recordings its recorder writes
        ShadowMediaPlayer.setMediaInfoProvider(DeviceMediaRecorder::read);
        // 30 frames a second, a key frame each second
        DeviceMedia.Clip clip = new DeviceMedia.Clip();
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280);
        format.setLong(MediaFormat.KEY_DURATION, 10000000L);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        clip.tracks.add(format);
        for (int i = 0; i < 300; i++) {
            clip.samples.add(new DeviceMedia.Sample(0, java.util.Arrays.copyOfRange(samples, i * 200, i * 200 + 200), i * 1000000L / 30,
                    i % 30 == 0 ? MediaExtractor.SAMPLE_FLAG_SYNC : 0));
        }
        DeviceMedia.add(CLIP.getPath(), clip, 0);
        Bitmap photo = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF4A90D9);
        try (FileOutputStream fos = new FileOutputStream(PHOTO)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
    }

    /** Starts the named activity with extras ("key=value,key:int=1,key:bool=true") and settles. */
    public Activity start(String name, String extras) throws Exception {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        putExtras(intent, extras);
        launch(intent, null);
        return front();
    }

    private void launch(Intent intent, Activity caller) {
        Class<?> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            out.println("not in the build: " + intent.getComponent().getClassName());
            return;
        }
        // the task as the system keeps it: a cleared task finishes each activity in it; a cleared top
        // finishes those above the activity's instance, which takes the intent itself when it is single top
        int flags = intent.getFlags();
        int mode = launchMode(intent);
        Activity existing = null;
        for (Activity a : stack) if (a.getClass() == cls && !a.isFinishing()) existing = a;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            finishAbove(-1);
            existing = null;
        } else if (existing != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            finishAbove(stack.indexOf(existing));
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && mode == ActivityInfo.LAUNCH_MULTIPLE) {
                finishAbove(stack.indexOf(existing) - 1);
                existing = null;
            }
        } else if (existing != null && existing != front() || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && mode != ActivityInfo.LAUNCH_SINGLE_TOP) {
            existing = null;
        }
        if (existing != null) {
            out.println("new intent: " + cls.getName());
            controllers.get(existing).newIntent(intent);
            settle();
            return;
        }
        out.println("start: " + cls.getName());
        @SuppressWarnings("unchecked")
        ActivityController<?> controller = Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        Activity a = controller.get();
        // an activity started for a result knows its calling activity, as on a device
        if (caller != null && forResult(intent)) shadowOf(a).setCallingActivity(caller.getComponentName());
        controller.setup();
        stack.add(a);
        controllers.put(a, controller);
        if (caller != null) callers.put(a, new Object[] {caller, intent});
        settle();
    }

    /** Whether the intent was started with startActivityForResult (a request code of 0 or more). */
    private boolean forResult(Intent intent) {
        Object instrumentation = Shadow.extract(ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getInstrumentation"));
        try {
            Object target = ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            return (int) ReflectionHelpers.getField(target, "requestCode") >= 0;
        } catch (RuntimeException notStartedByAnActivity) {
            return false;
        }
    }

    private int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** Finishes the activities above this place in the task and destroys them, as the system does. */
    private void finishAbove(int index) {
        for (int i = stack.size() - 1; i > index; i--) stack.get(i).finish();
        removeFinished();
    }

    /** Takes the finished activities off the task: each hands its result to its caller and is destroyed. */
    private boolean removeFinished() {
        boolean delivered = false;
        for (Activity a : new ArrayList<>(stack)) {
            if (a.isFinishing()) {
                stack.remove(a);
                delivered |= deliverResult(a);
                ActivityController<?> controller = controllers.remove(a);
                if (controller != null) controller.close();
            }
        }
        return delivered;
    }

    /** Prints what a person reads meanwhile: each toast and each dialog, as it appears. */
    private void tell() {
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsRead < toasts.size(); toastsRead++) {
            ShadowToast toast = Shadow.extract(toasts.get(toastsRead));
            Object text = ReflectionHelpers.getField(toast, "text");
            out.println("  toast: " + (text != null ? text : texts(toasts.get(toastsRead).getView())));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().isShown() && dialogsRead.add(dialog)) {
                out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        for (StatusBarNotification posted : notifications().getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (notificationsRead.add(n)) {
                out.println("  notification (" + n.getChannelId() + "): " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        Activity front = front();
        WebView page = front == null ? null : find(front.getWindow().getDecorView(), WebView.class);
        if (page != null) {
            // the page at the address loads (under Robolectric it shows nothing) and its script runs
            String url = shadowOf(page).getLastLoadedUrl();
            if (url != null && !url.equals(pages.put(page, url))) {
                out.println("  page: " + url);
                android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
                if (client != null) {
                    client.onPageStarted(page, url, null);
                    client.onPageFinished(page, url);
                }
            }
            String js = shadowOf(page).getLastEvaluatedJavascript();
            if (js != null && js.startsWith("WebViewJavascriptBridge._reply(") && !js.equals(answers.put(page, js))) {
                out.println("  page gets: " + js.substring(31, js.length() - 1));
            }
        }
    }

    /** The first shown view with that id (that reads that text, unless it is null). */
    private static View shown(View v, int id, String text) {
        if (!v.isShown()) return null;
        if (v.getId() == id && (text == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The system camera: the person takes the device's photo (or clip), and the camera writes it where the app asked. */
    private void shoot(Intent ask, Activity caller) {
        boolean video = MediaStore.ACTION_VIDEO_CAPTURE.equals(ask.getAction());
        File taken = video ? CLIP : PHOTO;
        Uri output = ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = null;
        if (output != null) {
            try (OutputStream os = openForWriting(output)) {
                Files.copy(taken.toPath(), os);
            } catch (Exception e) {
                out.println("  camera: cannot write " + output + ": " + e);
                return;
            }
            if (video) result = new Intent().setData(output);
        } else if (video) {
            result = new Intent().setData(Uri.fromFile(CLIP));
        } else {
            result = new Intent().putExtra("data", Bitmap.createScaledBitmap(android.graphics.BitmapFactory.decodeFile(PHOTO.getPath()), 96, 128, true));
        }
        out.println("  camera: " + (video ? "clip" : "photo") + " taken" + (output != null ? " into " + output : ""));
        shadowOf(caller).receiveResult(ask, Activity.RESULT_OK, result);
    }

    /**
     * A stream into the file behind the address: a FileProvider's file by the provider's own path rules (its
     * content stream needs JVM internals that are closed here), else the content resolver's stream.
     */
    private static OutputStream openForWriting(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return new FileOutputStream(uri.getPath());
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(uri);
        if (client != null && client.getLocalContentProvider() instanceof androidx.core.content.FileProvider) {
            Object paths = ReflectionHelpers.getField(client.getLocalContentProvider(), "mStrategy");
            return new FileOutputStream((File) ReflectionHelpers.callInstanceMethod(paths, "getFileForUri", ReflectionHelpers.ClassParameter.from(Uri.class, uri)));
        }
        return RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri);
    }

    /** As FCM hands a message to the app in front: to the service its manifest names for the messaging event. */
    private void push(String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo service = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (service == null) {
            out.println("  no push receiver in the manifest");
            return;
        }
        JSONObject message = new JSONObject(json);
        Bundle bundle = new Bundle();
        JSONObject data = message.optJSONObject("data");
        for (java.util.Iterator<String> keys = data == null ? Collections.emptyIterator() : data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, data.getString(key));
        }
        JSONObject shown = message.optJSONObject("notification");
        if (shown != null) {
            bundle.putString("gcm.n.e", "1");
            for (java.util.Iterator<String> keys = shown.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString("gcm.n." + (key.equals("channel_id") ? "android_channel_id" : key), shown.getString(key));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends FirebaseMessagingService> cls = (Class<? extends FirebaseMessagingService>) Class.forName(service.serviceInfo.name);
        Robolectric.buildService(cls).create().get().onMessageReceived(new RemoteMessage(bundle));
    }

    /** The texts a view shows, in order, as "a | b". */
    private static String texts(View v) {
        StringBuilder all = new StringBuilder();
        if (v != null && v.isShown() && v instanceof TextView && ((TextView) v).length() > 0) all.append(((TextView) v).getText());
        if (v instanceof ViewGroup && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) all.append(all.length() > 0 ? " | " : "").append(t);
            }
        }
        return all.toString();
    }

    /** Runs the looper until idle and starts what the program asked to start. */
    private void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            tell();
            for (Activity a : stack) createSurfaces(a.getWindow().getDecorView());
            Intent next = null;
            for (Activity a : new ArrayList<>(stack)) {
                Intent n = shadowOf(a).getNextStartedActivity();
                if (n != null) next = n;
            }
            // the activity in front started it
            Activity caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                pickIntent = next;
                pickCaller = caller;
            } else if (next != null && next.getComponent() == null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())
                    || MediaStore.ACTION_VIDEO_CAPTURE.equals(next.getAction()))) {
                shoot(next, caller);
            } else if (next != null && next.getComponent() == null) {
                // no activity of the app takes it (the manifest names no other action): another app on the device does
                out.println("  leaves the app: " + next.getAction() + " " + next.getData());
            }
            boolean started = next != null && next.getComponent() != null;
            if (started) launch(next, caller);
            // the activities that finished meanwhile go once the next one is in front, as on a device
            if (!removeFinished() && !started) return;
        }
    }

    /** As the system hands a finished activity's result to the activity that started it for one. */
    private boolean deliverResult(Activity finished) {
        Object[] from = callers.remove(finished);
        if (from == null || ((Activity) from[0]).isFinishing()) return false;
        try {
            shadowOf((Activity) from[0]).receiveResult((Intent) from[1], shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            return true;
        } catch (RuntimeException notForResult) {
            return false;
        }
    }

    /** As the system gives each SurfaceView on the screen its surface once it is attached. */
    private void createSurfaces(View v) {
        if (v instanceof SurfaceView && v.isAttachedToWindow() && surfaces.add((SurfaceView) v)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) createSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    public Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) if (!stack.get(i).isFinishing()) return stack.get(i);
        return null;
    }

    /**
     * The file a person picks: "~/" is the app's own data folder (its files as a file manager shows them),
     * and a "*" in the name picks the newest file that matches, as the picker lists recent files first.
     */
    private File picked(String path) {
        if (path.startsWith("~/")) path = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + path.substring(1);
        File file = new File(path);
        if (!file.getName().contains("*")) return file;
        java.nio.file.PathMatcher glob = java.nio.file.FileSystems.getDefault().getPathMatcher("glob:" + file.getName());
        File newest = file;
        File[] files = file.getParentFile().listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (glob.matches(f.toPath().getFileName()) && (newest == file || f.lastModified() >= newest.lastModified())) newest = f;
        }
        return newest;
    }

    /**
     * One step: "click:idName" ("click:idName=text", as drag: the shown one reading that text), "type:idName=text", "back", "wait:ms", "pick:/path/of/file" (the person
     * picks that file in the system's document picker; "~/" and "*" as in picked), "hold:idName=ms" ("hold:idName/n=ms" presses its n-th cell),
     * "drag:idName=0.9>0.6" (shares of its width), "scroll:idName", "refresh:idName",
     * "push:json", "tap-notification", "js:handler=json" or "link:idName/n" (taps the text's n-th link) (README: "Start the program"). Text "sms:+phone" types the code that the server
     * stand-in last sent by SMS to that number; typed into a view holding a date picker, "1995-05-20" sets it.
     */
    public void step(String step) {
        out.println("step: " + step);
        Activity front = front();
        if (step.equals("back")) {
            if (front != null) front.onBackPressed();
        } else if (step.startsWith("wait:")) {
            pass(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("hold:")) {
            // the person presses the view, keeps the finger on it while the time passes, and lifts it
            String[] kv = step.substring(5).split("=", 2);
            // "id/n": the n-th cell of that view (a grid's tile)
            String[] cell = kv[0].split("/", 2);
            View v = find(front, cell[0]);
            if (cell.length > 1 && v instanceof ViewGroup) v = ((ViewGroup) v).getChildAt(Integer.parseInt(cell[1]));
            if (v != null && (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0)) out.println("  not on the screen to press: " + kv[0]);
            if (v != null) {
                long down = SystemClock.uptimeMillis();
                touch(v, down, down, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
                pass(kv.length > 1 ? Long.parseLong(kv[1]) : 1000);
                touch(v, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.5f, 0.5f);
            }
        } else if (step.startsWith("drag:")) {
            // the person puts a finger on the view at one share of its width (mid height), moves it pixel by pixel to
            // another and lifts it
            String spec = step.substring(5);
            String[] xs = spec.substring(spec.lastIndexOf('=') + 1).split(">");
            View v = view(front, spec.substring(0, spec.lastIndexOf('=')));
            if (v != null) {
                // the screen has drawn its frames meanwhile: a scroll that the clock has run out (a pager that a tab
                // turned) stands where it ends; Robolectric draws none itself
                v.getRootView().draw(new Canvas(Bitmap.createBitmap(Math.max(v.getRootView().getWidth(), 1), Math.max(v.getRootView().getHeight(), 1), Bitmap.Config.ARGB_8888)));
                int[] at = new int[2];
                v.getLocationInWindow(at);
                int from = Math.round(Float.parseFloat(xs[0]) * v.getWidth()), to = Math.round(Float.parseFloat(xs[1]) * v.getWidth());
                int y = at[1] + v.getHeight() / 2, dir = to < from ? -1 : 1;
                long down = SystemClock.uptimeMillis();
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + from, y, 0));
                for (int x = from + dir; x != to + dir; x += dir) {
                    pass(4);
                    v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), x == to ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, at[0] + x, y, 0));
                }
            }
        } else if (step.startsWith("scroll:")) {
            // the person swipes the list on (up, or left when it runs sideways) until its end shows; a list that
            // pages loads more meanwhile
            View v = find(front, step.substring(7));
            for (int i = 0; v != null && i < 30; i++) {
                boolean sideways = !v.canScrollVertically(1) && v.canScrollHorizontally(1);
                swipe(v, 0.8f, 0.2f, sideways);
                pass(500);
                if (!v.canScrollVertically(1) && !v.canScrollHorizontally(1)) break;
            }
        } else if (step.startsWith("refresh:")) {
            // the person pulls the list down from its top and lets go
            View v = find(front, step.substring(8));
            if (v != null) {
                swipe(v, 0.1f, 0.9f, false);
                // the screen draws the spinner's way to its place, frame by frame; at its end the layout calls the app
                View root = v.getRootView();
                Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
                for (int i = 0; i < 30; i++) {
                    ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                    root.draw(screen);
                    shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
                }
            }
        } else if (step.startsWith("push:")) {
            try {
                push(step.substring(5));
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalArgumentException(step, e);
            }
        } else if (step.equals("tap-notification")) {
            // the person opens the shade and taps the newest notification
            StatusBarNotification latest = null;
            for (StatusBarNotification posted : notifications().getActiveNotifications()) {
                if (latest == null || posted.getPostTime() >= latest.getPostTime()) latest = posted;
            }
            if (latest == null || latest.getNotification().contentIntent == null) {
                out.println("  no notification to tap");
            } else {
                try {
                    latest.getNotification().contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    out.println("  its intent was cancelled");
                }
                if ((latest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(latest.getTag(), latest.getId());
            }
        } else if (step.startsWith("js:")) {
            // the open page calls the app: its bridge script hands the call to the native port
            // of the bridge (stubs/e/j/a/a/e_2), under the handler's name, with an id for the answer
            String[] kv = step.substring(3).split("=", 2);
            WebView page = front == null ? null : find(front.getWindow().getDecorView(), WebView.class);
            Object port = page == null ? null : shadowOf(page).getJavascriptInterface("OlaaBridgeNative");
            if (port == null) {
                out.println("  no page with the bridge open");
            } else {
                try {
                    java.lang.reflect.Method send = port.getClass().getMethod("send", String.class, String.class, String.class);
                    send.setAccessible(true);
                    send.invoke(port, kv[0], kv.length > 1 ? kv[1] : null, "js_" + (++pageCalls));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        } else if (step.startsWith("pick:")) {
            if (pickIntent == null) out.println("  no document picker open");
            else shadowOf(pickCaller).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked(step.substring(5)))));
            pickIntent = null;
        } else if (step.startsWith("click:")) {
            View v = view(front, step.substring(6));
            // a person can't touch a view that is not shown (gone, invisible or in a hidden parent)
            if (v != null && !v.isShown()) {
                out.println("  not on the screen: " + step.substring(6));
                v = null;
            }
            // a touch on a view that takes no clicks goes to the clickable view holding it
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v != null) v.performClick();
        } else if (step.startsWith("link:")) {
            // the person taps the text's n-th link (from 0): a finger down and up in the middle of its first line
            String[] cell = step.substring(5).split("/", 2);
            View v = find(front, cell[0]);
            int n = cell.length > 1 ? Integer.parseInt(cell[1]) : 0;
            Spanned text = v instanceof TextView && ((TextView) v).getText() instanceof Spanned ? (Spanned) ((TextView) v).getText() : new SpannedString("");
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
            if (v != null && !v.isShown()) out.println("  not on the screen: " + cell[0]);
            else if (v != null && n >= links.length) out.println("  no link " + n + " in " + cell[0]);
            else if (v != null) {
                TextView tv = (TextView) v;
                Layout layout = tv.getLayout();
                int start = text.getSpanStart(links[n]), line = layout.getLineForOffset(start);
                int end = Math.min(text.getSpanEnd(links[n]), layout.getLineVisibleEnd(line));
                float across = (tv.getTotalPaddingLeft() - tv.getScrollX() + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end)) / 2) / tv.getWidth();
                float height = (tv.getTotalPaddingTop() - tv.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f) / tv.getHeight();
                long down = SystemClock.uptimeMillis();
                touch(v, down, down, MotionEvent.ACTION_DOWN, across, height);
                pass(100);
                touch(v, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, across, height);
            }
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = find(front, kv[0]);
            String text = kv.length > 1 ? kv[1] : "";
            if (text.startsWith("sms:")) text = server.ApiServer.smsCode(text.substring(4));
            if (v instanceof TextView) ((TextView) v).setText(text);
            // a date picker in that view: the person sets it to text (year-month-day)
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof DatePicker) {
                String[] ymd = text.split("-");
                ((DatePicker) ((ViewGroup) v).getChildAt(0)).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            }
        }
        settle();
    }

    /** A finger on the view at these fractions of its width and height, as the window hands it on. */
    private static void touch(View v, long down, long time, int action, float across, float height) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, time, action, at[0] + v.getWidth() * across, at[1] + v.getHeight() * height, 0));
    }

    /** A finger drawn over the view from one fraction of its height (or width, sideways) to another. */
    private static void swipe(View v, float from, float to, boolean sideways) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            float at = i == 11 ? to : from + (to - from) * i / 10;
            touch(v, down, down + 16 * i, i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    sideways ? at : 0.5f, sideways ? 0.5f : at);
        }
    }

    /** The clock of the main looper and real time both pass, so background work (network) can answer. */
    private void pass(long ms) {
        for (long left = ms; left > 0; left -= 20) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            tell();
            // an activity that finishes or starts another meanwhile is handled then, as the system does
            if (stack.stream().anyMatch(a -> a.isFinishing() || shadowOf(a).peekNextStartedActivity() != null)) settle();
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
    }

    /** The view by id name, or by "id name=text": of the views with that id (a list's rows), the shown one reading that text. */
    public View view(Activity a, String spec) {
        String[] kv = spec.split("=", 2);
        if (kv.length == 1 || a == null) return find(a, spec);
        View v = shown(a.getWindow().getDecorView(), a.getResources().getIdentifier(kv[0], "id", a.getPackageName()), kv[1]);
        if (v == null) out.println("  no view with id " + kv[0] + " reading " + kv[1]);
        return v;
    }

    public View find(Activity a, String idName) {
        if (a == null) return null;
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        // a popup window or a dialog shown over the activity is in front of it
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = id == 0 || popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (v == null && id != 0 && dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
        // of several views with that id (a tab's list and a hidden tab's), the one the person sees
        if (v == null && id != 0) v = shown(a.getWindow().getDecorView(), id, null);
        if (v == null && id != 0) v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) out.println("  no view with id " + idName);
        return v;
    }

    private static void putExtras(Intent intent, String spec) {
        for (String kv : spec.split(",")) {
            if (!kv.contains("=")) continue;
            String[] p = kv.split("=", 2);
            String key = p[0];
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(p[1]));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(p[1]));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(p[1]));
            else intent.putExtra(key, p[1]);
        }
    }

    /** A host that prints nothing, for the tests. */
    public static Host quiet() throws Exception {
        return new Host(new PrintStream(java.io.OutputStream.nullOutputStream()));
    }

    /** Signs this phone's account in before the start, as a returning user is; the restart the login posts is the start. */
    public void signIn(String phone) throws Exception {
        Servers.signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Whether the front activity shows a visible text view with this text. */
    public boolean shows(String text) {
        Activity a = front();
        return a != null && shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Prints the view tree: class, id name, text, visibility. */
    public void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) line.append(" \"").append(t).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    public void screenshot(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out.println("screen: " + file.getPath() + " (" + w + "x" + h + ")");
    }
}
