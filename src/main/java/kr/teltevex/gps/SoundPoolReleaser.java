/*
 * Stops the SoundPlayer's last stream, if one was started, and then releases its pool; any
 * exception is only logged.
 */
package kr.teltevex.gps;

final class SoundPoolReleaser implements Runnable {
    final SoundPlayer player;

    public SoundPoolReleaser(SoundPlayer soundPlayer) {
        this.player = soundPlayer;
    }

    @Override
    public final void run() {
        try {
            if (player.soundPool != null) {
                // lastStreamId starts at 0, so 0 here means no stream id was ever recorded.
                if (player.lastStreamId != 0) {
                    player.soundPool.stop(player.lastStreamId);
                }
                player.soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
