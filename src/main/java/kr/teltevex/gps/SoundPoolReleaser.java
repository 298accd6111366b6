package kr.teltevex.gps;

final class SoundPoolReleaser implements Runnable {
    final GpsController player;

    public SoundPoolReleaser(GpsController gpsController) {
        this.player = gpsController;
    }

    @Override
    public final void run() {
        GpsController controller = player;
        try {
            // Stops the last started stream, if one was recorded, before releasing the pool.
            // Failures are printed, never thrown.
            if (controller.soundPool != null) {
                if (controller.lastStreamId != 0) {
                    controller.soundPool.stop(controller.lastStreamId);
                }
                controller.soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
