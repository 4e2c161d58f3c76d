package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the program's start under Robolectric: it starts the local stand-in servers,
 * starts activities as the system would, follows the activities the program starts, runs a
 * person's steps and shows the front activity. StartProgram and the tests start the program here.
 */
public class Host {

    public static final String LAUNCHER = "com.zenrodor.colombo.WelcomeActivity";
    private final List<Activity> stack = new ArrayList<>();
    private final PrintStream out;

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
    }

    /** Starts the named activity with extras ("key=value,key:int=1,key:bool=true") and settles. */
    public Activity start(String name, String extras) throws Exception {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        putExtras(intent, extras);
        launch(intent);
        return front();
    }

    private void launch(Intent intent) {
        Class<?> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            out.println("not in the build: " + intent.getComponent().getClassName());
            return;
        }
        out.println("start: " + cls.getName());
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
        stack.add(a);
        settle();
    }

    /** Runs the looper until idle and starts what the program asked to start. */
    private void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Intent next = null;
            for (Activity a : new ArrayList<>(stack)) {
                Intent n = shadowOf(a).getNextStartedActivity();
                if (n != null) next = n;
            }
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            stack.removeIf(Activity::isFinishing);
            if (next == null || next.getComponent() == null) return;
            launch(next);
        }
    }

    public Activity front() {
        stack.removeIf(Activity::isFinishing);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * One step: "click:idName", "type:idName=text", "back" or "wait:ms". Text "sms:+phone" types the code
     * that the server stand-in last sent by SMS to that number.
     */
    public void step(String step) {
        out.println("step: " + step);
        Activity front = front();
        if (step.equals("back")) {
            if (front != null) front.onBackPressed();
        } else if (step.startsWith("wait:")) {
            // the clock of the main looper and real time both pass, so background work (network) can answer
            for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 20) {
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                try { Thread.sleep(20); } catch (InterruptedException e) { break; }
            }
        } else if (step.startsWith("click:")) {
            View v = find(front, step.substring(6));
            if (v != null) v.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = find(front, kv[0]);
            String text = kv.length > 1 ? kv[1] : "";
            if (text.startsWith("sms:")) text = server.ApiServer.smsCode(text.substring(4));
            if (v instanceof TextView) ((TextView) v).setText(text);
        }
        settle();
    }

    public View find(Activity a, String idName) {
        if (a == null) return null;
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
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
