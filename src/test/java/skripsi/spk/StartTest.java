/*
 * Covers first launch and the database copy. The first launch walks the tutorial screens in order
 * into the home screen, a later launch goes straight home, and the first start of explore copies
 * the bundled database and reads its top rows.
 */
package skripsi.spk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunWalksTheTutorialThenLaterStartsGoHome() {
        Activity screen = App.launch();
        assertEquals(navigasiTutorial.class, screen.getClass());
        Class<?>[] walk = {deskripsiTutorial.class, kodeTutorial.class, eksplorTutorial.class,
                tabelkesesuaianTutorial.class, korespondensiTutorial.class, MainActivity.class};
        for (Class<?> step : walk) {
            screen = App.nextTutorial(screen);
            assertEquals(step, screen.getClass());
        }
        // A second launch in the same test skips the tutorial, so finishing the walk must have
        // been recorded.
        assertEquals(MainActivity.class, App.launch().getClass());
    }

    @Test
    public void descriptionTutorialShowsTheKeywordOnTheThirdPressAndMovesOnWithTheFourth() {
        Activity tutorial = App.start(deskripsiTutorial.class);
        // Nothing may start during the first three presses. Only the fourth press moves on to
        // kodeTutorial.
        for (int press = 1; press <= 4; press++) {
            assertNull("opened after press " + (press - 1), shadowOf(tutorial).peekNextStartedActivity());
            App.click(tutorial, com.github.amlcurran.showcaseview.R.id.showcase_button);
        }
        assertEquals(kodeTutorial.class, App.next(tutorial).getClass());
    }

    @Test
    public void bundledDatabaseIsCopiedAndRead() {
        // The database file must not exist before the first screen opens, so the test sees the
        // copy being made. The copied data then gives two top-level rows.
        assertTrue(!RuntimeEnvironment.getApplication().getDatabasePath("spk.db").exists());
        Activity explore = App.start(eksplor.class);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("spk.db").exists());
        ListView list = (ListView) explore.findViewById(R.id.listViewEksplor);
        assertEquals(2, list.getCount());
    }

    @Test
    public void forumTutorialLeadsHome() {
        Activity forum = App.start(forumTutorial.class);
        assertEquals(MainActivity.class, App.nextTutorial(forum).getClass());
    }
}
