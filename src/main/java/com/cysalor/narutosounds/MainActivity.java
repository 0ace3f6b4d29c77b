/*
 * On creation it marks the current minute, loads one interstitial and one rewarded video, fills
 * the side menu with four rows and shows the first page. Picking a row replaces the page in the
 * content frame and moves observer registration to the new page, so an unlock notice reaches only
 * the page on screen. A reward applies to the button id held in BaseFragment.pressedButtonId when
 * the reward arrives.
 */
package com.cysalor.narutosounds;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the side menu and the shown page, and the ads. Tells the shown page when a rewarded video
 * unlocks one of its buttons.
 */
public class MainActivity extends AppCompatActivity implements Subject, RewardedVideoAdListener {

    /**
     * Minute of the hour of the last interstitial (or of the start).
     */
    public static int openTime;
    public static InterstitialAd mInterstitialAd;
    public static RewardedVideoAd mRewardedVideoAd;

    /**
     * Holds only the page on screen, because showPage removes the old page before adding the new
     * one; adding the same observer twice would make it get each notice twice.
     */
    private final List<Observer> observers = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private ListView menuList;
    /**
     * Null only until the first showPage call from onCreate.
     */
    private BaseFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the minute within the hour is kept, 0 to 59, with no hour or date.
        openTime = Calendar.getInstance().get(Calendar.MINUTE);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so the reward and close callbacks come here.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        List<CustomMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new CustomMenuItem(getString(R.string.naruto), ContextCompat.getDrawable(this, R.drawable.ic_naruto)));
        menuItems.add(new CustomMenuItem(getString(R.string.sasuke), ContextCompat.getDrawable(this, R.drawable.ic_sasuke)));
        menuItems.add(new CustomMenuItem(getString(R.string.sakura), ContextCompat.getDrawable(this, R.drawable.ic_sakura)));
        menuItems.add(new CustomMenuItem(getString(R.string.kakashi), ContextCompat.getDrawable(this, R.drawable.ic_kakashi)));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        menuList = (ListView) findViewById(R.id.menu_list);
        menuList.setAdapter(new ListViewAdapter(menuItems, this));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is the row index, in the order the rows were added above.
                showPage(position);
            }
        });

        // Shown without a tap, so the app opens on the first row's page.
        showPage(0);
    }

    /**
     * Shows the page of the menu row at this position, makes it the observer in place of the page
     * it replaces, and closes the menu.
     */
    private void showPage(int position) {
        // Unregisters the outgoing page so it gets no notices once it has left the frame.
        if (page != null) {
            removeObserver(page);
        }

        // Position 0, and any position outside 1 to 3, gives Naruto.
        switch (position) {
            case 1: page = new Sasuke(); break;
            case 2: page = new Sakura(); break;
            case 3: page = new Kakashi(); break;
            default: page = new Naruto(); break;
        }

        // Each call makes a fresh fragment, so nothing from an earlier visit to the same page
        // carries over.
        addObserver(page);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, page).commit();
        drawerLayout.closeDrawer(menuList);
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build());
    }

    /**
     * The video was watched: the button that asked for it stays unlocked.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // The key is the button id as a decimal string: id 42 would be saved as "42" → true. It is
        // saved before the notice, so the unlock lasts even with no page registered.
        Utils.getSharedPreferences(this).edit().putBoolean(Integer.toString(BaseFragment.pressedButtonId), true).apply();
        notifyObservers(BaseFragment.pressedButtonId, true);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video loads only after this one closes, so a tap in between finds none loaded.
        loadRewardedVideoAd();
    }

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void notifyObservers(int btn_id, Boolean isActivated) {
        for (Observer observer : observers) {
            observer.update(btn_id, isActivated);
        }
    }
}
