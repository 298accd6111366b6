/*
 * Loads the sound effects into the player's SoundPool, storing each returned id in soundIds slots
 * 0 to 7.
 */
package kr.teltevex.gps;

final class SoundLoadRunnable implements Runnable {
    final SoundPlayer player;
    final int index;

    SoundLoadRunnable(SoundPlayer player) {
        this.player = player;
        // Index is fixed at 0, so slot 7 always loads the first entry of soundResIds.
        index = 0;
    }

    @Override
    public final void run() {
        try {
            player.soundIds[0] = player.soundPool.load(player.context, R.raw.tick3, 1);
            player.soundIds[1] = player.soundPool.load(player.context, R.raw.tick4, 1);
            player.soundIds[2] = player.soundPool.load(player.context, R.raw.chak, 1);
            player.soundIds[3] = player.soundPool.load(player.context, R.raw.capture, 1);
            player.soundIds[4] = player.soundPool.load(player.context, R.raw.focus_ok, 1);
            player.soundIds[5] = player.soundPool.load(player.context, R.raw.focus_ng, 1);
            player.soundIds[6] = player.soundPool.load(player.context, R.raw.reset, 1);
            player.soundIds[7] = player.soundPool.load(player.context, player.soundResIds[index], 1);
        } catch (Exception e) {
            // A failure stops loading, so the later slots keep whatever they held before.
            e.printStackTrace();
        }
    }
}
