/*
 * Supplies the shared behaviour of the sound-button fragments. Its click listener plays the
 * clicked button's sound when the button is activated, and otherwise shows the rewarded video and
 * records the button id. A scroll listener hides a given view once the scroll view reaches the
 * bottom, and an arrow listener scrolls down on tap. After each played sound, an interstitial ad
 * is shown if at least three minutes of the hour have passed since MainActivity.openTime, and
 * openTime is then reset. Subclasses call these getters from onCreateView and override update to
 * change a button's activated state.
 */
package com.cysalor.narutosounds;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import java.util.Calendar;

public class BaseFragment extends Fragment implements Observer {

    /**
     * Static, so every fragment instance shares it; holds the id of the last locked button whose
     * click opened the rewarded video.
     */
    public static int pressedButtonId;
    private MyMediaPlayer myMediaPlayer = new MyMediaPlayer();
    /**
     * Minute of the hour (0 to 59) of the last activated click, compared against
     * MainActivity.openTime to space out interstitials.
     */
    private int currentTime;
    private ScrollView scrollView;
    private View view;

    public BaseFragment() { }

    private ScrollView getScrollView() {
        return scrollView;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Cria o listener de clique dos botões de som: toca o som se o botão estiver liberado,
     * senão mostra o vídeo premiado
     */
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.isActivated()) {
                    currentTime = Calendar.getInstance().get(Calendar.MINUTE);

                    // The sound is picked by the clicked view's id, so each button plays its own
                    // sound with this one listener.
                    myMediaPlayer.playSound(getContext(), v.getId());

                    // Minutes of the hour, wrapped at the hour: with the last ad at minute 58, a
                    // click at 1 gives 3, so the ad shows and the mark moves to 1.
                    if((currentTime - MainActivity.openTime + 60) % 60 >= 3 && MainActivity.mInterstitialAd != null) {
                        MainActivity.mInterstitialAd.show();
                        MainActivity.openTime = currentTime;
                    }
                } else if(MainActivity.mRewardedVideoAd != null && MainActivity.mRewardedVideoAd.isLoaded()) {
                    MainActivity.mRewardedVideoAd.show();
                    pressedButtonId = v.getId();
                }
            }
        };
    }

    /**
     * Funcionamento do próprio Android, não alterar
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    public ViewTreeObserver.OnScrollChangedListener getOnScrollChangeListener(final ScrollView scrollView, final View view) {
        // The returned listener reads these fields rather than the parameters, so each call
        // replaces the scroll view and view used by every listener this fragment made before.
        this.scrollView = scrollView;
        this.view = view;

        return new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // canScrollVertically(1) is false once the content can't move further down, so the
                // view is hidden at the bottom and shown again when scrolling back up.
                if (!getScrollView().canScrollVertically(1)) {
                    BaseFragment.this.view.setVisibility(View.INVISIBLE);
                } else {
                    BaseFragment.this.view.setVisibility(View.VISIBLE);

                }
            }
        };
    }

    public View.OnClickListener getArrowDownOnClickListener(final ScrollView scrollView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scrollView.canScrollVertically(1)) {
                    // Moves 350 pixels down per tap; ScrollView clamps the target to its bottom,
                    // so a tap near the end stops there.
                    scrollView.scrollTo(scrollView.getScrollX(), scrollView.getScrollY() + 350);
                }
            }
        };
    }

    /**
     * Does nothing here; subclasses call it through super and then set the matching button
     * themselves.
     */
    @Override
    public void update(int buttonId, Boolean activated) { }
}
