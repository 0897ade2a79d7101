/*
 * Plays sound resources through a new MediaPlayer for each call, keeping each player in a shared
 * static list until playback completes; the player is then released and removed.
 */
package com.evravio.magicplan.sdk.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundManager {

    /**
     * Keeps a strong reference to each playing player; the list is synchronized because completion
     * callbacks remove entries outside the class lock.
     */
    static List<MediaPlayer> sMediaPlayers = Collections.synchronizedList(new ArrayList<MediaPlayer>());

    public static synchronized void playSound(Context context, int soundResId)
    {
        MediaPlayer mp = MediaPlayer.create(context, soundResId);
        sMediaPlayers.add(mp);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp)
            {
                mp.release();
                sMediaPlayers.remove(mp);
            }
        });
        mp.start();
    }

    public static synchronized void cacheSound(Context context, int soundResId) {
        MediaPlayer mp = MediaPlayer.create(context, soundResId);
        // Otherwise the same as playSound, but at zero volume, so the resource plays silently.
        mp.setVolume(0, 0);
        sMediaPlayers.add(mp);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                sMediaPlayers.remove(mp);
            }
        });
        mp.start();
    }
}
