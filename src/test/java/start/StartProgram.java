package start;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * The program's start under Robolectric, its host here (README: "Start the program").
 * Creates the Application named in the manifest, starts an activity (WelcomeActivity unless
 * -Dstart.activity names another, with -Dstart.extras="key=value,key:int=1,key:bool=true"),
 * runs the main looper until idle, follows the activities the program starts, runs the steps of
 * -Dstart.steps ("click:idName;type:idName=text;back;wait:ms;...", separated by ';'; README), then prints the
 * front activity and its view tree and writes a PNG of the screen (-Dstart.png, default
 * target/screen.png). -Dstart.signin=+phone signs that account in first. Not matched by surefire's test patterns: it runs only when named.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        Host host = new Host(System.out);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        String phone = System.getProperty("start.signin", "");
        if (!phone.isEmpty()) host.signIn(phone);
        String name = System.getProperty("start.activity", "");
        host.start(name.isEmpty() ? Host.LAUNCHER : name, System.getProperty("start.extras", ""));
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.trim().isEmpty()) host.step(step.trim());
        }
        Activity front = host.front();
        if (front == null) {
            System.out.println("front activity: none");
            return;
        }
        System.out.println("front activity: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        host.dump(root, "");
        host.screenshot(root, new File(System.getProperty("start.png", "target/screen.png")));
    }
}
