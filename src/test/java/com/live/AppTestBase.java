package com.live;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.activity.LoginActivity;
import com.live.http.HttpMethods;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Server;

/**
 * Runs the app under Robolectric against the server replacement, which starts once per sandbox on
 * a free loopback port that the app's base-URL setting then names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final Random RANDOM = new Random();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected static Server server;

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = Server.start(0);
            System.setProperty(HttpMethods.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Closes the screens that the test opened, the newest first, as leaving the app would. */
    @After
    public void closeScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        STARTED.clear();
    }

    /**
     * Runs the main looper until the condition holds, while the server's answers come in. The
     * looper's clock keeps pace with the wall clock, so what the app posts with a delay runs when due.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the time pass (as between two taps a second apart, which the screens' throttles let through). */
    protected static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static String newMobile() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Calls a route of the server as the app would, for a test's preconditions; answers its data. */
    protected static JsonObject call(String route, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(HttpMethods.baseUrl() + "index.php?s=" + route).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"200".equals(answer.get("code").getAsString())) {
                throw new AssertionError(answer.get("message").getAsString());
            }
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
        }
    }

    /** A member account with the code the SMS log shows; answers the new user's id. */
    protected static String register(String mobile, String password) throws IOException {
        call("home/user/send_verify", "mobile", mobile, "type", "1");
        return call("home/user/register", "mobile", mobile, "password", password,
                "code", server.store().smsCode(mobile), "role", "1").get("id").getAsString();
    }

    /** Marks the base profile complete, as InputPersonalInfoFragment's form would. */
    protected static void completeProfile(String userId, String sex, String city) {
        JsonObject user = server.store().table("users").get(userId);
        user.addProperty("all_info", 1);
        user.addProperty("sex", sex);
        user.addProperty("nick", "用户" + userId);
        user.addProperty("city", city);
    }

    /** Logs in on the launcher screen; answers the activity the app opens next. */
    protected static Intent login(String mobile, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        STARTED.add(controller);
        LoginActivity activity = controller.get();
        type(activity, R.id.login_user_ed, mobile);
        type(activity, R.id.login_pwd_ed, password);
        View protocol = activity.findViewById(R.id.protocol_cb);
        if (protocol instanceof android.widget.CheckBox) {
            ((android.widget.CheckBox) protocol).setChecked(true);
        }
        activity.findViewById(R.id.commit).performClick();
        return nextStarted(activity);
    }

    /** Waits for the next screen of the app that the activity starts (the system's permission request is passed over). */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** The first shown text view under the root whose text holds the text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views with the id under the root, in the order they are laid out. */
    protected static List<View> shownViews(View root, int id) {
        List<View> views = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root.getId() == id) {
                views.add(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    views.addAll(shownViews(((ViewGroup) root).getChildAt(i), id));
                }
            }
        }
        return views;
    }

    /** Waits until the activity shows the text, scrolling its lists down to it as a user would; answers its view. */
    protected static TextView scrollToText(Activity activity, String text) {
        TextView[] view = new TextView[1];
        waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            if ((view[0] = findText(root, text)) != null) {
                return true;
            }
            scrollLists(root);
            return false;
        });
        return view[0];
    }

    private static void scrollLists(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollBy(0, view.getHeight() / 3);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Waits until the activity shows the text; answers its view. */
    protected static TextView waitForText(Activity activity, String text) {
        TextView[] view = new TextView[1];
        waitFor(() -> (view[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        return view[0];
    }

    /** Starts the activity that an intent of the app names, through its whole life cycle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view, or the nearest enclosing view that takes clicks, as a tap on it would. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
