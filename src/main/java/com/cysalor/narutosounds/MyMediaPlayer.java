/*
 * Keeps at most one MediaPlayer alive. playSound maps a view id to the raw resource with the same
 * entry name, then stops and releases any player still running. It then creates and starts a new
 * player, which releases itself and clears the field when it ends.
 */
package com.cysalor.narutosounds;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the app's sounds, one at a time. Each button's sound is the raw resource named as the
 * button's view id; id 1000 is the splash sound.
 */
public class MyMediaPlayer {

    /**
     * Null when nothing is playing or the last sound has ended.
     */
    private MediaPlayer mediaPlayer;

    public void playSound(Context context, int id) {
        // A view whose id entry is btn_naruto_anosa maps to R.raw.btn_naruto_anosa.
        int soundId = id == 1000 ? R.raw.splash : context.getResources().getIdentifier(
                context.getResources().getResourceEntryName(id), "raw", context.getPackageName());

        // A new sound stops the one played before.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(context, soundId);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the current player can end: the one before was stopped and released.
                mp.release();
                mediaPlayer = null;
            }
        });
        mediaPlayer.start();
    }
}
