package skripsi.spk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

/**
 * Starts the app in its host (README: `mvn -q test -Dtest=AppStart`): the launcher screen, its
 * timer, the screen that opens, then through the tutorial to the home screen, with the stand-ins
 * of stubs/ up. Prints each screen's toolbar title and texts and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Stubs.start();
        Activity screen = App.launch();
        show(screen, "target/start.png");
        while (!(screen instanceof MainActivity)) {
            screen = App.nextTutorial(screen);
        }
        ListView news = (ListView) screen.findViewById(R.id.listViewBerita);
        App.waitFor(() -> news.getCount() > 0);
        show(screen, "target/home.png");
    }

    private static void show(Activity screen, String png) throws IOException {
        View decor = screen.getWindow().getDecorView();
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + (toolbar == null ? "" : toolbar.getTitle()));
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + Paths.get(png).toAbsolutePath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
