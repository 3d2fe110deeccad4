package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone under Robolectric: keeps the activity stack, starts each activity the
 * app asks for, hands results back to the caller, drops finished activities, and runs the main
 * looper while the app waits for its HTTP replies. Used by the start command and by the tests.
 */
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Activity launch(Class<? extends Activity> activityClass) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activityClass));
    }

    public Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen it covers is paused until it is in front again (see step).
            if (!stack.isEmpty() && front().isResumed()) stack.get(stack.size() - 1).pause();
            // The screen is shown and holds the window focus before it handles any HTTP reply, as
            // on a device: the threads delivering replies wait for the main queue's lock meanwhile.
            ActivityController<? extends Activity> controller;
            synchronized (getMainLooper().getQueue()) {
                controller = Robolectric.buildActivity(c, intent).setup();
                controller.windowFocusChanged(true);
            }
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs what is due on the main looper, starts the activity the front one asked for (keeping
     * its request code), and drops finished activities, handing a result to the one that asked.
     */
    public void step() {
        shadowOf(getMainLooper()).idle();
        if (stack.isEmpty()) return;
        // The started activities are recorded once for the whole app, whichever activity asks.
        ShadowActivity recorder = shadowOf(front());
        ShadowActivity.IntentForResult next = recorder.getNextStartedActivityForResult();
        if (next != null) {
            recorder.getNextStartedActivity();
        }
        if (next != null && next.intent.getComponent() != null) {
            Activity caller = front();
            Activity started = launch(next.intent);
            if (next.requestCode >= 0) {
                callers.put(started, new Object[]{caller, next.requestCode});
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                Object[] caller = callers.remove(c.get());
                if (caller != null && !((Activity) caller[0]).isFinishing()) {
                    shadowOf((Activity) caller[0]).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(),
                            shadowOf(c.get()).getResultIntent());
                }
                stack.remove(i);
                if (c.get().isResumed()) c.pause();
                c.stop().destroy();
            }
        }
        if (!stack.isEmpty() && !front().isResumed()) stack.get(stack.size() - 1).resume();
        shadowOf(getMainLooper()).idle();
    }

    private final Map<Activity, Object[]> callers = new HashMap<>();

    /** Lets the clock run on by the given time, stepping as it goes. */
    public void advance(Duration d) {
        long steps = Math.max(1, d.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            step();
        }
    }

    /** Steps in real time until the condition holds; false after ten seconds. */
    public boolean waitFor(java.util.concurrent.Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                step();
                if (condition.call()) return true;
                Thread.sleep(20);
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the given milliseconds pass, the app's clock running with the real one. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            step();
        }
    }

    public View view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        return front().findViewById(id);
    }

    public void tap(int id) {
        view(id).performClick();
        step();
    }

    /** Types into the EditText with this id, or into the one a TextInputLayout with this id holds. */
    public void type(int id, String text) {
        View v = view(id);
        ((EditText) (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : v)).setText(text);
    }

    /** Presses the back key: a dialog that the front screen shows takes it, else the screen. */
    public void back() {
        Window.Callback target = front();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == front()) target = d;
        }
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        step();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The front screen as text: its class, then each shown view's id name and text. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + front().getClass().getSimpleName() + "\n");
        texts(front().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (v instanceof TextInputLayout && name != null) {
            CharSequence error = ((TextInputLayout) v).getError();
            out.append("  ").append(name).append(": ").append(((TextInputLayout) v).getEditText().getText())
                    .append(" (").append(((TextInputLayout) v).getHint()).append(")")
                    .append(error == null ? "" : " error: " + error).append("\n");
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (name != null || text.length() > 0) {
                out.append("  ").append(name == null ? "" : name + ": ").append(text);
                if (text.length() == 0 && hint != null) out.append("(").append(hint).append(")");
                out.append("\n");
            }
        } else if (name != null && v.isClickable()) {
            out.append("  ").append(name).append(" [tap]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }
}
