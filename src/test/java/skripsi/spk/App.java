package skripsi.spk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Drives the app's screens in the tests as a user would, through Robolectric. */
final class App {
    private App() {
    }

    /** Runs what the main thread has queued until the condition holds, for at most 30 s. */
    static void waitFor(BooleanSupplier condition) {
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
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog shown last. */
    static void answer(int button) {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen that the given one started last, created as Android would. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return follow(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) {
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void clickRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        AdapterView.OnItemClickListener listener = list.getOnItemClickListener();
        listener.onItemClick(list, null, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void drawer(Activity activity, int itemId) {
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tutorial overlay's button until the screen starts the next one. */
    static Activity nextTutorial(Activity tutorial) {
        for (int i = 0; i < 10 && shadowOf(tutorial).peekNextStartedActivity() == null; i++) {
            click(tutorial, com.github.amlcurran.showcaseview.R.id.showcase_button);
        }
        return next(tutorial);
    }

    /** Starts the launcher screen as Android would and returns the screen it opens after its timer. */
    static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("skripsi.spk");
        Activity splash = follow(launcher);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash);
    }

    /** Picks a spinner entry; its listener runs on the layout that follows, as on a device. */
    static void select(Activity activity, int spinnerId, int position) {
        android.widget.Spinner spinner = (android.widget.Spinner) activity.findViewById(spinnerId);
        spinner.setSelection(position);
        spinner.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the field and taps the button: the screen that opens, or the same one if none does. */
    static Activity submit(Activity activity, int fieldId, String text, int buttonId) {
        type(activity, fieldId, text);
        click(activity, buttonId);
        return shadowOf(activity).peekNextStartedActivity() == null ? activity : next(activity);
    }

    static int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getCount();
    }

    /** Taps the row of a database list whose column holds the given value and returns the screen it opens. */
    static Activity tap(Activity activity, int listId, String column, String value) {
        ListView list = (ListView) activity.findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            android.database.Cursor row = (android.database.Cursor) list.getItemAtPosition(i);
            if (value.equals(row.getString(row.getColumnIndex(column)))) {
                clickRow(activity, listId, i);
                return next(activity);
            }
        }
        throw new AssertionError(value + " not listed");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that each laid-out row of the list shows its whole text and, where the screen sized
     * the list to its rows (a fixed height), that every row shows whole.
     */
    static void assertRowsWhole(Activity activity, int listId) {
        idle();
        android.widget.AbsListView list = (android.widget.AbsListView) activity.findViewById(listId);
        boolean sized = list.getLayoutParams().height >= 0;
        if (sized) {
            org.junit.Assert.assertEquals("rows shown", list.getCount(), list.getChildCount());
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            org.junit.Assert.assertTrue("row " + i + " cut", !sized || list.getChildAt(i).getBottom() <= list.getHeight());
            assertTextWhole(list.getChildAt(i), list.getWidth());
        }
    }

    private static void assertTextWhole(View view, int rowWidth) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            org.junit.Assert.assertTrue(text.getText() + " cut", text.getLayout().getHeight()
                    <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom() && text.getRight() <= rowWidth);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                assertTextWhole(((android.view.ViewGroup) view).getChildAt(i), rowWidth);
            }
        }
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
