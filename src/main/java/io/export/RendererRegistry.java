package io.export;

import internal.CameraUpdateFactoryDelegate;

/**
 * Holds the renderer delegates that MapUtils.loadRenderer gets from the loaded renderer.
 */
public abstract class RendererRegistry {
    private static CameraUpdateFactoryDelegate legacyRenderer;
    private static CameraUpdateFactoryDelegate latestRenderer;

    public static void setLegacyRenderer(CameraUpdateFactoryDelegate renderer) {
        legacyRenderer = renderer;
    }

    public static void setLatestRenderer(CameraUpdateFactoryDelegate renderer) {
        latestRenderer = renderer;
    }

    /** The latest renderer, or the legacy one when the renderer offers no latest one. */
    public static CameraUpdateFactoryDelegate getLatestRenderer() {
        return latestRenderer != null ? latestRenderer : legacyRenderer;
    }
}
