package com.live;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.activity.LoginActivity;
import com.live.http.HttpMethods;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** The app's work on Rx's io scheduler (its server calls) begun and not yet ended. */
    private static final AtomicInteger CALLS = new AtomicInteger();

    /** What the app's Rx callbacks threw, each of which would end the app on a device. */
    protected static final List<Throwable> CRASHES = new CopyOnWriteArrayList<>();

    static {
        Executor pool = Executors.newCachedThreadPool();
        Scheduler io = Schedulers.from(work -> {
            CALLS.incrementAndGet();
            pool.execute(() -> {
                try {
                    work.run();
                } finally {
                    CALLS.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setErrorHandler(CRASHES::add);
    }

    protected static Server server;

    @Before
    public void startServer() throws IOException {
        CRASHES.clear();
        if (server == null) {
            server = Server.start(0);
        }
        // a test of other Robolectric settings runs in a sandbox of its own, with its own server
        System.setProperty(HttpMethods.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Runs the main looper until the condition holds, while the server's answers come in. The
     * looper's clock keeps pace with the wall clock, so what the app posts with a delay runs when due.
     */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, true);
    }

    /** The same; with the clock held (clockRuns false), nothing that the app has put off for later runs meanwhile. */
    private static void waitFor(BooleanSupplier condition, boolean clockRuns) {
        long end = System.currentTimeMillis() + 30000;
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
            if (clockRuns) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
    }

    /**
     * Waits until every server call that the app has made has answered and the screen has taken the answer.
     * The screen's clock stands still meanwhile: a request that the app puts off (as a tab's second one) goes after.
     */
    protected static void waitForAnswers() {
        waitFor(() -> CALLS.get() == 0, false);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Lets the time pass (as between two taps a second apart, which the screens' throttles let through). */
    protected static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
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

    /** Buys a VIP package and marks its order paid, as only a test may: the server then counts the user as VIP. */
    protected static void payVip(String userId) throws IOException {
        String order = call("Home/Found/buy_service", "id", "1", "user_id", userId).get("id").getAsString();
        server.store().table("orders").get(order).addProperty("status", 1);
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
        return nextActivity(activity);
    }

    /** Waits for the next activity that the given one starts, passing over permission requests. */
    protected static Intent nextActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            while ((next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() == null) {
                // a permission request: the permissions are granted or denied, not shown
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Starts the activity that an intent of the app names, through its whole life cycle. */
    protected static <T extends Activity> T start(Intent intent) {
        return AppTestBase.<T>launch(intent).get();
    }

    /** The same, answering the activity's controller (to take it through its life cycle again). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View root, int id, String text) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    /** Waits for the text on the activity's screen, then clicks it or the nearest parent that takes clicks. */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The same within a view tree (a dialog's: dialog.getWindow().getDecorView()). */
    protected static void clickText(View root, String text) {
        View[] view = new View[1];
        waitFor(() -> (view[0] = text(root, text)) != null);
        while (!view[0].hasOnClickListeners() && view[0].getParent() instanceof View) {
            if (view[0].getParent() instanceof AdapterView) {
                // a row of a ListView: the list takes the click
                AdapterView<?> list = (AdapterView<?>) view[0].getParent();
                int position = list.getPositionForView(view[0]);
                list.performItemClick(view[0], position, list.getItemIdAtPosition(position));
                waitFor(() -> true);
                return;
            }
            view[0] = (View) view[0].getParent();
        }
        view[0].performClick();
        waitFor(() -> true);
    }

    /** Picks the item of a toolbar's menu on the activity's screen (an icon shows no text to click). */
    protected static void clickMenu(Activity activity, int itemId) {
        List<View> toolbars = new ArrayList<>();
        waitFor(() -> {
            toolbars.clear();
            collect(activity.getWindow().getDecorView(), Toolbar.class, toolbars);
            toolbars.removeIf(t -> ((Toolbar) t).getMenu().findItem(itemId) == null);
            return !toolbars.isEmpty();
        });
        ((Toolbar) toolbars.get(0)).getMenu().performIdentifierAction(itemId, 0);
        waitFor(() -> true);
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Swipes open the list row that shows this text, uncovering its actions. */
    protected static void swipeOpen(Activity activity, String rowText) {
        View[] view = new View[1];
        waitFor(() -> (view[0] = text(activity.getWindow().getDecorView(), rowText)) != null);
        while (!(view[0] instanceof SwipeLayout)) {
            view[0] = (View) view[0].getParent();
        }
        ((SwipeLayout) view[0]).open(false);
        waitFor(() -> true);
    }

    /** Logs in (the account exists) and shows the bottom navigation's tab of this menu id. */
    protected static Activity openTab(String mobile, String password, int menuId) {
        Activity main = start(login(mobile, password));
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(menuId);
        waitFor(() -> true);
        return main;
    }

    /** Waits for the activity to start another one of the app (named, or found by its intent filter), and starts it. */
    protected static <T extends Activity> T next(Activity activity) {
        Intent[] next = new Intent[1];
        // what no screen of the app takes (the system's permission dialog) is passed over
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && resolve(next[0]));
        return start(next[0]);
    }

    private static boolean resolve(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return intent.getComponent() != null;
    }

    /** Runs the services that the app has started since (FriendService's refreshes), as Android would. */
    @SuppressWarnings("unchecked")
    protected static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
        }
    }

    /** What the screens ask for before they open a chat. */
    protected static final String[] CHAT_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Grants the permissions that a screen asks for (the picture picker: camera and storage). */
    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.length > 0 ? permissions
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /** Answers the picture picker that the screen opened with one picked image. */
    protected static void pickImage() throws IOException {
        waitFor(() -> PictureSelectionConfig.listener != null);
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> true);
    }

    /** Closes the activities that the test started, the last first, so that none outlives its test. */
    @After
    public void closeStarted() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isDestroyed()) {
                STARTED.get(i).pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /** A new member with a complete profile (a woman of 杭州市); answers her mobile and id. */
    protected static String[] newMember() throws IOException {
        String mobile = newMobile();
        String id = register(mobile, "abc123");
        completeProfile(id, "2", "杭州市");
        return new String[]{mobile, id};
    }

    /** Logs the member in, having allowed what the app asks for, and shows the bottom tab of that menu id. */
    protected static Activity openTab(String mobile, int menuId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        Activity main = start(login(mobile, "abc123"));
        ((BottomNavigationView) main.findViewById(R.id.main_navigation)).setSelectedItemId(menuId);
        return main;
    }

    /** The shown text view whose text is that, or null. */
    protected static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    protected static TextView text(View view, String text) {
        for (TextView found : findAll(view, TextView.class)) {
            if (text.equals(found.getText().toString())) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view of that type, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        List<T> found = findAll(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views of that type, in the order of the view tree. */
    protected static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
                }
            }
        }
        return found;
    }

    /** Taps the view as a finger would: the nearest of it and its parents that listens to clicks. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
