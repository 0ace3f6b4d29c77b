/*
 * Boots the app through the package's launch intent under Robolectric, after giving every raw
 * sound a playable length. It then advances the main looper 2.5 s so the splash hands off, and
 * builds whatever activity the splash started. Last, it prints the main screen's class, the menu
 * row titles, each button's text and lock state, and whether the down arrow shows. The other tests
 * call giveSounds before creating any activity.
 */
package com.cysalor.narutosounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app on Robolectric, its host here, as a phone's launcher would, and prints the screen
 * that shows after the splash. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The device's part: each raw sound of the app can be played, for 300 ms.
     */
    static void giveSounds() throws IllegalAccessException {
        for (Field sound : R.raw.class.getFields()) {
            // MediaInfo(300, 0) means a 300 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The target class is resolved by name from the intent, so the test follows whatever the
        // launcher or the splash names; asSubclass throws ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        giveSounds();
        Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // 2500 ms is the splash delay that SplashScreenTest pins down: at 2499 ms nothing has
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Activity main = launch(shadowOf(splash).getNextStartedActivity());

        System.out.println("Screen: " + main.getClass().getSimpleName() + (splash.isFinishing() ? " (splash finished)" : ""));
        ListView menu = (ListView) main.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println("Menu row: " + ((CustomMenuItem) menu.getAdapter().getItem(i)).getTitle());
        }
        // The buttons are the children of the scroll view's single child, and each is cast to
        // Button.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(R.id.scroll_view)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println("Button: " + button.getText() + (button.isActivated() ? " (unlocked)" : " (locked)"));
        }
        System.out.println("Down arrow: " + (main.findViewById(R.id.gif_arrow_down).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }
}
