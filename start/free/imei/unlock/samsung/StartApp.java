package free.imei.unlock.samsung;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the backend stand-in, lets Robolectric create the Application, opens the
 * manifest's launcher activity and plays the user's steps (-Dsteps="wait 5; type edtImei 350000111234569; ..."),
 * printing each screen reached and saving it as target/screens/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private NetworkInfo network;
    private int shot, toasts;

    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        if (old != null) for (File f : old) f.delete();
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("backend.url", server.baseUrl());
        System.out.println("Backend stand-in at " + server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        System.out.println("Application created: " + app.getClass().getName());
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        show("start");
        for (String step : System.getProperty("steps", "wait 5").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (stack.isEmpty()) {
                System.out.println("The app has closed; left out: " + step);
                break;
            }
            run(step);
            settle();
            show(step);
        }
        server.stop();
    }

    private void run(String step) throws Exception {
        String[] w = step.split("\\s+", 3);
        Dialog dialog = dialog();
        switch (w[0]) {
            case "wait":
                for (long ms = (long) (Double.parseDouble(w[1]) * 1000); ms > 0; ms -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
                    frame();
                }
                break;
            case "type":
                ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "tap":
                view(w[1]).performClick();
                break;
            case "touch": {
                View v = view(w[1]);
                float x = v.getWidth() * Float.parseFloat(w[2]), y = v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "item": {
                AdapterView<?> list = (AdapterView<?>) view(w[1]);
                int position = Integer.parseInt(w[2]);
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                break;
            }
            case "choose": {
                ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                        : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
                int position = Integer.parseInt(w[1]);
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                break;
            }
            case "button": {
                int which = w[1].equals("positive") ? -1 : w[1].equals("negative") ? -2 : -3;
                (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                        : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)).performClick();
                break;
            }
            case "back":
                if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "install": {
                PackageInfo info = new PackageInfo();
                info.packageName = w[1];
                shadowOf(app.getPackageManager()).installPackage(info);
                break;
            }
            case "offline":
            case "online":
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .setActiveNetworkInfo(w[0].equals("online") ? network : null);
                break;
            default:
                System.out.println("Unknown step: " + step
                        + " (wait S, type ID TEXT, tap ID, touch ID FRACTION, item LIST POS, choose POS, button positive|negative|neutral, back, install PACKAGE, offline, online)");
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    // The newest dialog showing over the current screen.
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity))
                owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && owner == top()) return shown.get(i);
        }
        return null;
    }

    // An open dialog is modal: only its views can be reached.
    private View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = dialog();
        View v = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : top().findViewById(id);
        if (v == null) throw new IllegalArgumentException("No view " + idName + (dialog != null ? " in the open dialog" : " on this screen"));
        return v;
    }

    // Runs the main looper, a frame at a time, until it has been quiet for a while, so that backend answers,
    // animations and what they start land.
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 4; ) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            frame();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(100);
            if (followIntents()) quiet = 0;
        }
    }

    // Draws the current screen once, as the phone does every frame; this moves animations such as the drawer's on.
    private void frame() {
        if (stack.isEmpty()) return;
        View root = top().getWindow().getDecorView();
        if (root.getWidth() > 0)
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // Starts what the app asked for and closes what it finished, as the phone would.
    private boolean followIntents() throws Exception {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName target = intent.getComponent();
            if (target == null || !target.getPackageName().equals(app.getPackageName())) {
                System.out.println("-> handed to another app: " + intent);
                continue;
            }
            open(intent);
            changed = true;
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.pause().stop().destroy();
            stack.clear();
        } else if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void show(String step) throws Exception {
        System.out.println();
        System.out.println("[" + step + "]");
        if (ShadowToast.shownToastCount() > toasts) {
            int count = ShadowToast.shownToastCount() - toasts;
            toasts += count;
            System.out.println("  toast" + (count > 1 ? " (last of " + count + ")" : "") + ": " + ShadowToast.getTextOfLatestToast());
        }
        if (stack.isEmpty()) {
            System.out.println("The app has closed.");
            return;
        }
        Activity activity = top();
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen: " + name);
        print(activity.getWindow().getDecorView(), "  ");
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  Dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText)) {
            String kind = v instanceof EditText ? "input" : v instanceof Checkable ? (((Checkable) v).isChecked() ? "[x]" : "[ ]")
                    : v.isClickable() ? "button" : "text";
            System.out.println(indent + kind + (id.isEmpty() ? "" : " " + id) + ": " + ((TextView) v).getText()
                    + (v.isEnabled() ? "" : " (disabled)"));
        }
        if (v instanceof ListView) {
            ListAdapter adapter = ((ListView) v).getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            System.out.println(indent + "list " + id + ": " + count + " rows");
            for (int i = 0; i < count; i++) print(adapter.getView(i, null, (ViewGroup) v), indent + "  " + i + ". ");
            return;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
    }

    private void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
