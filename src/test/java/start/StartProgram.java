package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host here (README: "Start the program").
 * Creates the Application named in the manifest, starts an activity (WelcomeActivity unless
 * -Dstart.activity names another, with -Dstart.extras="key=value,key:int=1,key:bool=true"),
 * runs the main looper until idle, follows the activities the program starts, runs the steps of
 * -Dstart.steps ("click:idName;type:idName=text;back;wait:ms", separated by ';'), then prints the
 * front activity and its view tree and writes a PNG of the screen (-Dstart.png, default
 * target/screen.png). Not matched by surefire's test patterns: it runs only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartProgram {

    static final String LAUNCHER = "com.zenrodor.colombo.WelcomeActivity";
    private final List<Activity> stack = new ArrayList<>();
    private final PrintStream out = System.out;

    @Test
    public void start() throws Exception {
        Servers.start();
        Application app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        // the person at the device allows what the manifest asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) name = LAUNCHER;
        Intent intent = new Intent();
        intent.setClassName(app, name);
        putExtras(intent, System.getProperty("start.extras", ""));
        launch(intent);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.trim().isEmpty()) step(step.trim());
        }
        Activity front = front();
        if (front == null) {
            out.println("front activity: none");
            return;
        }
        out.println("front activity: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        dump(root, "");
        screenshot(root, new File(System.getProperty("start.png", "target/screen.png")));
    }

    private void launch(Intent intent) throws ClassNotFoundException {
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
    private void settle() throws ClassNotFoundException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    private Activity front() {
        stack.removeIf(Activity::isFinishing);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void step(String step) throws Exception {
        out.println("step: " + step);
        Activity front = front();
        if (step.equals("back")) {
            if (front != null) front.onBackPressed();
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(step.substring(5)), TimeUnit.MILLISECONDS);
        } else if (step.startsWith("click:")) {
            View v = find(front, step.substring(6));
            if (v != null) v.performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = find(front, kv[0]);
            if (v instanceof TextView) ((TextView) v).setText(kv.length > 1 ? kv[1] : "");
        }
        settle();
    }

    private View find(Activity a, String idName) {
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

    private void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText ? ((EditText) v).getText() : ((TextView) v).getText();
            if (t != null && t.length() > 0) line.append(" \"").append(t).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private void screenshot(View root, File file) throws Exception {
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
