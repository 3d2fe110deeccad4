package start;

import com.velrarix.Config.Constant;
import com.velrarix.activitys.SplashScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command: starts the stand-in server, then runs the app in Robolectric from its
 * launcher and prints each screen that comes to the front. Commands read from standard input
 * act as the user: "tap ID", "type ID TEXT", "back", "wait SECONDS", "show", "quit".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        if (!result.wasSuccessful()) {
            System.err.println(result.getFailures());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer(Integer.getInteger("port", 8686), System.out);
        server.start();
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/api/";
        Phone phone = new Phone();
        phone.launch(SplashScreen.class);
        String shown = show(phone, null);
        for (int second = 0; second < 8; second++) {
            phone.advance(Duration.ofSeconds(1));
            shown = show(phone, shown);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.trim().split(" ", 3);
            int id = words.length > 1 ? phone.front().getResources().getIdentifier(words[1], "id", "com.velrarix") : 0;
            switch (words[0]) {
                case "tap":
                    phone.tap(id);
                    break;
                case "type":
                    phone.type(id, words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    phone.back();
                    break;
                case "wait":
                    phone.advance(Duration.ofSeconds(Long.parseLong(words[1])));
                    break;
                case "show":
                    shown = null;
                    break;
                default:
                    System.out.println("? tap ID | type ID TEXT | back | wait SECONDS | show | quit");
            }
            phone.settle(1500);
            if (phone.front() == null) {
                System.out.println("== (no screen left: the app has closed)");
                break;
            }
            shown = show(phone, shown);
        }
        server.stop();
    }

    /** Prints the front screen and the latest toast when they changed. */
    private static String show(Phone phone, String shown) {
        String now = phone.screen() + (phone.toast() == null ? "" : "toast: " + phone.toast() + "\n");
        if (!now.equals(shown)) {
            System.out.print(now);
        }
        return now;
    }
}
