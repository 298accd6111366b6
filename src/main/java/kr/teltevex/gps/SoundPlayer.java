/*
 * Wraps a SoundPool for short interface sounds. init builds the pool and posts SoundLoadRunnable
 * on the main thread 100 ms later, play starts a sound by slot index, and the last stream id is
 * kept for SoundPoolReleaser.
 */
package kr.teltevex.gps;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

public final class SoundPlayer {

    SoundPool soundPool;
    final int[] soundIds = {-1, -1, -1, -1, -1, -1, -1, -1};
    int lastStreamId = 0;
    final int[] soundResIds = {R.raw.beep1, R.raw.beep2, R.raw.beep3, R.raw.beep4};
    final Context context;

    public final void init() {
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attrs).build();
        if (soundPool != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new SoundLoadRunnable(this), 100);
        }
    }

    public final void play(int index) {
        try {
            if (soundPool != null) {
                // A slot still at -1 plays nothing; an index above 7 throws and is only logged
                // below.
                int soundId = soundIds[index];
                if (soundId >= 0) {
                    // The returned stream id is kept so SoundPoolReleaser can stop it; the sound
                    // plays at full volume on both sides, without looping, at normal rate.
                    lastStreamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SoundPlayer(Context context) {
        this.context = context;
    }
}
