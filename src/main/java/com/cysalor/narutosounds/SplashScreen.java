/*
 * Shows the splash layout, starts a sound, and after a fixed delay opens MainActivity and closes
 * itself.
 */
package com.cysalor.narutosounds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

@SuppressWarnings("ALL")
public class SplashScreen extends AppCompatActivity {
    private MyMediaPlayer myMediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Play sound
        myMediaPlayer = new MyMediaPlayer();
        myMediaPlayer.playSound(this, 1000);

        // Starts the activity after 2500ms
        final int SLEEP_VALUE = 2500;
        // A no-argument Handler posts to the looper of the thread running onCreate, here the main
        // thread, so Start runs on the UI thread after 2500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Start();
            }
        }, SLEEP_VALUE);
    }

    /**
     * Start the main activity
     */
    private void Start() {
        Intent main = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(main);
        // finish removes the splash from the back stack, so pressing Back in MainActivity does not
        // return here.
        finish();
    }
}
