package com.cysalor.narutosounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        AppStart.giveSounds();
        // Registered before the activity is built, so no player created during setup is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private BaseFragment page() {
        // Reads the fragment actually committed to the frame, not the activity's page field.
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Lets a second pass, with the frame that a device would draw in it.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // dispatchOnScrollChanged is hidden from the public SDK, so it is called by reflection; it
        // runs the scroll listeners, such as the one that hides the arrow.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void pickingAMenuRowShowsThatPageWhichThenReceivesUpdates() {
        // onCreate shows position 0, which is Naruto.
        assertTrue(page() instanceof Naruto);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ListView menu = activity.findViewById(R.id.menu_list);
        drawer.openDrawer(menu);
        idle();

        assertEquals("Sakura", ((CustomMenuItem) menu.getAdapter().getItem(2)).getTitle());
        // Clicking row 2 runs the activity's listener, and showPage maps 2 to Sakura.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 0);
        idle();

        assertTrue(page() instanceof Sakura);
        assertFalse(drawer.isDrawerOpen(menu));
        View button = activity.findViewById(R.id.btn_sakura_ino_pig);
        assertFalse(button.isActivated());
        // Calling notifyObservers directly skips the ad; the new page reacting proves that
        // showPage registered it.
        activity.notifyObservers(R.id.btn_sakura_ino_pig, true);
        assertTrue(button.isActivated());
    }

    @Test
    public void tappingAnUnlockedButtonPlaysItsOwnSoundAndALockedOneNone() {
        // The first button starts unlocked and plays; anosa is locked and makes no player, so the
        // count stays at 1.
        activity.findViewById(R.id.btn_naruto_calm_down_kurama).performClick();
        activity.findViewById(R.id.btn_naruto_anosa).performClick();
        assertEquals(1, players.size());
        assertEquals(R.raw.btn_naruto_calm_down_kurama, players.get(0).getSourceResId());

        // A new sound stops the one before, and a sound that ends is released.
        activity.findViewById(R.id.btn_naruto_ninja_way).performClick();
        // END is the state after release: playSound stopped and released player 0 before creating
        // player 1.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // One second passes the 300 ms length, so the completion listener releases player 1.
        idle();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void theInterstitialShowsOnlyThreeMinutesAfterTheMark() {
        View button = activity.findViewById(R.id.btn_naruto_ninja_way);
        MainActivity.openTime = Calendar.getInstance().get(Calendar.MINUTE) - 3;
        button.performClick();
        // The tap that shows the ad resets the mark to the current minute.
        assertEquals(page().getCurrentTime(), MainActivity.openTime);
        // The stub logs under this tag once per show(), so the log count is the number of
        // interstitials shown.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // An immediate second tap finds the mark at now, so nothing new is logged.
        button.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // A mark 59 minutes back lies later in the hour: the minutes wrap and the ad shows.
        MainActivity.openTime = (page().getCurrentTime() + 1) % 60;
        button.performClick();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void aWatchedVideoUnlocksTheButtonForGood() {
        // dattebayo is locked, so the tap shows the stub video, whose reward is posted to the main
        // looper.
        activity.findViewById(R.id.btn_naruto_dattebayo).performClick();
        // The video is not loaded again before it ends, so this tap can't take its reward.
        activity.findViewById(R.id.btn_naruto_anosa).performClick();
        // Runs the posted reward and close; the close reloads the video, which is why isLoaded is
        // true afterwards.
        idle();
        assertTrue(activity.findViewById(R.id.btn_naruto_dattebayo).isActivated());
        assertTrue(MainActivity.mRewardedVideoAd.isLoaded());
        assertTrue(players.isEmpty());

        // A new activity reads the unlock back from shared preferences, where onRewarded saved it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.btn_naruto_dattebayo).isActivated());
        // anosa's tap came while no video was loaded, so the stub's show() returned early and gave
        // no reward.
        assertFalse(activity.findViewById(R.id.btn_naruto_anosa).isActivated());
    }

    @Test
    public void theArrowScrollsThePageDownAndHidesAtTheBottom() {
        ScrollView scrollView = activity.findViewById(R.id.scroll_view);
        View arrow = activity.findViewById(R.id.gif_arrow_down);
        arrow.performClick();
        idle();
        // One arrow tap scrolls 350 px; the arrow stays while there is more to scroll.
        assertEquals(350, scrollView.getScrollY());
        assertEquals(View.VISIBLE, arrow.getVisibility());

        // Each pass idles so the scroll listener can hide the arrow once the bottom is reached.
        while (scrollView.canScrollVertically(1)) {
            arrow.performClick();
            idle();
        }
        assertEquals(View.INVISIBLE, arrow.getVisibility());
    }
}
