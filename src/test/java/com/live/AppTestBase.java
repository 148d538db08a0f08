package com.live;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = Server.start(0);
            System.setProperty(HttpMethods.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Closes the screens the test opened (as leaving the app does), so none of them takes the next test's events. */
    @After
    public void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** Runs the main looper until the condition holds, while the server's answers come in. */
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
        }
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

    /** Calls a route with a small PNG picture as the file part named field, as the app's uploads do; answers the data. */
    protected static JsonElement callWithPicture(String route, String field, String... fields) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(field, "picture.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        for (int i = 0; i < fields.length; i += 2) {
            form.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(HttpMethods.baseUrl() + "index.php?s=" + route).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"200".equals(answer.get("code").getAsString())) {
                throw new AssertionError(answer.get("message").getAsString());
            }
            return answer.get("data");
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
        OPENED.add(controller);
        LoginActivity activity = controller.get();
        type(activity, R.id.login_user_ed, mobile);
        type(activity, R.id.login_pwd_ed, password);
        View protocol = activity.findViewById(R.id.protocol_cb);
        if (protocol instanceof android.widget.CheckBox) {
            ((android.widget.CheckBox) protocol).setChecked(true);
        }
        activity.findViewById(R.id.commit).performClick();
        return nextActivity(activity);
    }

    /** Waits for the next screen that the activity opens (a permission request it may make first is passed over). */
    protected static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Starts the activity that an intent of the app names, through its whole life cycle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    /** The shown view with exactly this text (a TextView) under root, or null. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that type under root (itself included), or null. */
    protected static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text on the activity's screen, then clicks it or the nearest parent that takes clicks. */
    protected static void clickText(Activity activity, String text) {
        View[] view = new View[1];
        waitFor(() -> (view[0] = viewWithText(activity.getWindow().getDecorView(), text)) != null);
        while (!view[0].hasOnClickListeners() && view[0].getParent() instanceof View) {
            view[0] = (View) view[0].getParent();
        }
        view[0].performClick();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
