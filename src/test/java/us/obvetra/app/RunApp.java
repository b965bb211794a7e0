/*
 * Runs the app like a program from system properties in one JUnit test. run.activity picks the
 * first activity, run.extras fills its intent, run.steps is a semicolon list of back,
 * click:<id>[@n] and type:<id>=<text>, and run.png names the image. stack and codes together form
 * a back stack kept by hand. After each step, settle() idles the main looper, builds the
 * activities the top one started, runs the services that were started and pops finishing
 * activities, passing their results down. step() acts on the top dialog or activity window by id
 * name, and show() prints the visible view tree and draws it to a PNG.
 */
package us.obvetra.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The README's run command: starts the app against the backend stand-in, does the steps, prints the
 * top window's views and writes a PNG of it.
 */
@RunWith(RunApp.Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** The phone played: with -Drun.playServices=true, a PlayServicesDevice. */
    public static class Phone extends RobolectricTestRunner {
        public Phone(Class<?> test) throws InitializationError {
            super(test, Boolean.getBoolean("run.playServices") ? defaultInjector().bind(GlobalConfigProvider.class,
                    () -> PlayServicesDevice.class.getAnnotation(Config.class)).build() : defaultInjector().build());
        }
    }

    /** The launched activities, bottom first, and the request code each was started with (-1: none). */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Kept parallel to stack: entry i is the request code of stack entry i, and both lists grow
     * and shrink together.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        // Set before the first activity is built, so the app's requests go to this server.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Entries are key=value or key:type=value, for example "count:int=3" →
            // putExtra("count", 3). Entries without '=' are skipped, and so is the single empty
            // entry when the property is unset.
            for (String extra : System.getProperty("run.extras", "").split(",")) {
                if (!extra.contains("=")) {
                    continue;
                }
                String[] key = extra.substring(0, extra.indexOf('=')).split(":", 2);
                String value = extra.substring(extra.indexOf('=') + 1);
                // A key with no ":type" is a string. The value keeps any further '=' signs because
                // only the first one splits.
                switch (key.length == 1 ? "string" : key[1]) {
                    case "string" -> intent.putExtra(key[0], value);
                    case "int" -> intent.putExtra(key[0], Integer.parseInt(value));
                    case "long" -> intent.putExtra(key[0], Long.parseLong(value));
                    case "boolean" -> intent.putExtra(key[0], Boolean.parseBoolean(value));
                    // This is outside the step handling, so the run ends with the exception, and
                    // finally still stops the server.
                    default -> throw new IllegalArgumentException("Unknown extra type in " + extra);
                }
            }
            stack.add(Robolectric.buildActivity(Class.forName(System.getProperty("run.activity",
                    "us.obvetra.app.core.ui.activities.MainActivity")).asSubclass(Activity.class), intent).setup());
            // -1 means no request code, so this activity never passes a result down.
            codes.add(-1);
            // Activities and services started while the first screen starts up are followed before
            // any step runs.
            settle();
            for (String step : System.getProperty("run.steps", "").split(";")) {
                // Once the last activity has finished, the remaining steps are skipped.
                if (step.isBlank() || stack.isEmpty()) {
                    continue;
                }
                String error;
                try {
                    // settle() is inside the try, so a crash in an activity the step opened also
                    // counts as the step failing.
                    error = step(step.trim());
                    settle();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    error = e.toString();
                }
                if (error != null) {
                    System.out.println("Step failed: " + step.trim() + " (" + error + ")");
                    // Later steps are dropped, but show() still prints the screen where the run
                    // stopped.
                    break;
                }
            }
            if (stack.isEmpty()) {
                System.out.println("No screen left: the last activity finished.");
                return;
            }
            show();
        } finally {
            server.stop();
        }
    }

    /** Does one step on the top window; answers why it can't be done, or null. */
    private String step(String step) {
        // The dialog is found first, so back and view lookups go to a showing dialog rather than
        // the activity beneath it.
        Dialog dialog = dialog();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
            return null;
        }
        String[] parts = step.split(":", 2);
        boolean type = parts[0].equals("type") && parts.length == 2 && parts[1].contains("=");
        if (!type && !(parts[0].equals("click") && parts.length == 2)) {
            return "not type:<id>=<text>, click:<id>, click:<id>@<n> nor back";
        }
        String[] id = (type ? parts[1].substring(0, parts[1].indexOf('=')) : parts[1]).split("@", 2);
        // n selects among the matches in tree order, from 0. "click:title@2" is the third visible
        // view with id title. A non-number after '@' throws and fails the step.
        int n = id.length == 2 ? Integer.parseInt(id[1]) : 0;
        List<View> found = new ArrayList<>();
        // Only visible views are collected, and only in the top window, so views under a dialog
        // cannot be hit.
        visit((dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView(), "", found);
        found.removeIf(view -> !id[0].equals(idName(view)) || type && !(view instanceof EditText));
        if (found.size() <= n) {
            return "no visible " + (type ? "EditText" : "view") + " with id " + id[0]
                    + (found.isEmpty() ? "" : " at " + n + ", " + found.size() + " found");
        }
        View view = found.get(n);
        if (!view.isEnabled()) {
            return id[0] + " is disabled";
        }
        if (type) {
            // Focus comes first so focus handlers run before the text changes.
            view.requestFocus();
            ((EditText) view).setText(parts[1].substring(parts[1].indexOf('=') + 1));
            return null;
        }
        // A tap goes to the view, else to the clickable view or list row holding it.
        for (View at = view; at != null; at = at.getParent() instanceof View parent ? parent : null) {
            if (at.isClickable() || at.hasOnClickListeners()) {
                at.performClick();
                return null;
            } else if (at.getParent() instanceof AdapterView<?> list) {
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return null;
            }
        }
        // Nothing up the chain takes a click, so the view itself gets one; the step still counts
        // as done.
        view.performClick();
        return null;
    }

    /** Idles, then follows started activities and services and drops finished activities with their results. */
    private void settle() throws InterruptedException {
        // Passes repeat until one changes nothing. Each pass advances the looper 15 × 100 ms, with
        // a real 100 ms sleep after each advance so other threads such as network calls can
        // answer.
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            changed = false;
            List<IntentForResult> started = new ArrayList<>();
            // Only the top activity's started intents are read. Robolectric hands them back newest
            // first, so inserting at 0 replays them in the order they were started.
            for (IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            for (IntentForResult next : started) {
                Class<? extends Activity> type = appClass(next.intent, Activity.class);
                if (type == null) {
                    continue;
                }
                // All current activities are finished here; the removal loop below pops them,
                // leaving the new activity.
                if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    stack.forEach(controller -> controller.get().finish());
                }
                // The previous top is stopped before the new one is set up, so only the new one is
                // resumed.
                stack.get(stack.size() - 1).pause().stop();
                stack.add(Robolectric.buildActivity(type, next.intent).setup());
                codes.add(next.requestCode);
                changed = true;
            }
            // Services are created and started once; they are not stopped or destroyed here.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<? extends Service> type = appClass(next, Service.class);
                if (type != null) {
                    Robolectric.buildService(type, next).create().startCommand(0, 1);
                    changed = true;
                }
            }
            // The walk goes top-down, so removing entry i does not shift the entries still to
            // visit.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) {
                    continue;
                }
                // Only the top one is resumed; the lower ones were already stopped when something
                // was launched over them.
                boolean top = i == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(i);
                int code = codes.remove(i);
                if (top) {
                    gone.pause();
                }
                if (i > 0) {
                    ActivityController<? extends Activity> below = stack.get(i - 1);
                    if (top) {
                        // The stopped activity below is restarted before it gets the result and
                        // before it resumes.
                        below.restart();
                    }
                    // Below zero means no result was requested: the first activity has -1, and so
                    // does anything started without a request code.
                    if (code >= 0) {
                        shadowOf(below.get()).receiveResult(activity.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    if (top) {
                        // The activity below becomes the resumed top activity only after the
                        // result has been handled.
                        below.resume().topActivityResumed(true);
                    }
                }
                if (top) {
                    gone.stop();
                }
                // Every popped activity is destroyed. changed triggers another pass, which also
                // handles activities that finish in response.
                gone.destroy();
                changed = true;
            }
        }
    }

    /** The app's class of that kind which the intent names, else null. */
    private static <T> Class<? extends T> appClass(Intent intent, Class<T> kind) {
        try {
            // An intent without a component looks up "" and fails. A class of the wrong kind
            // throws ClassCastException. Both give null, so the intent is not followed.
            return Class.forName(intent.getComponent() == null ? "" : intent.getComponent().getClassName())
                    .asSubclass(kind);
        } catch (ClassNotFoundException | ClassCastException e) {
            System.out.println("Not followed (not in the app): " + intent);
            return null;
        }
    }

    private Activity top() {
        // Throws on an empty stack, so every caller checks for that first.
        return stack.get(stack.size() - 1).get();
    }

    /** The dialog shown last over the top activity, if still showing. */
    private Dialog dialog() {
        // The newest dialog is last, so the search runs backwards.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            // Theme wrappers are unwrapped down to an Activity. A dialog with no activity behind
            // it also counts as on top.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // A dialog still showing over a lower activity is ignored.
            if (shown.get(i).isShowing() && (context == top() || !(context instanceof Activity))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Prints the top window and writes its PNG. */
    private void show() throws Exception {
        Dialog dialog = dialog();
        View root = top().getWindow().getDecorView();
        System.out.println("Screen: " + top().getClass().getName()
                + (dialog != null ? ", with a dialog on top" : ""));
        if (dialog != null) {
            View screen = root;
            root = dialog.getWindow().getDecorView();
            // A dialog that has not been laid out has zero size and createBitmap would reject it,
            // so it is measured within the activity window's size and laid out at the origin.
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
        }
        visit(root, "", null);
        // The NATIVE graphics mode on the class makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("run.png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }

    /** The view's id name, or null where it has none (no id, or a generated one). */
    private static String idName(View view) {
        try {
            // Resource ids carry a non-zero top byte, for example 0x7f0a0123 >>> 24 = 0x7f.
            // Generated view ids have a zero top byte and get no name.
            return view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? null
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Adds the visible views to found, or prints them where found is null. */
    private static void visit(View view, String indent, List<View> found) {
        // A view that is not visible is skipped together with its whole subtree, both for printing
        // and for step lookups.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (found != null) {
            found.add(view);
        } else {
            // Buttons and EditTexts are TextViews too, so their text is printed as well.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName()
                    + (idName(view) == null ? "" : " #" + idName(view)) + text);
        }
        // This is a pre-order walk, parent before children in index order. This is the order that
        // @n counts in.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(group.getChildAt(i), indent + "  ", found);
            }
        }
    }
}
