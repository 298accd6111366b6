package io.export;

import internal.DrawerToggle;

/**
 * Holds the renderer delegates that MapUtils.loadRenderer gets from the loaded renderer.
 */
public abstract class RendererRegistry {
    private static DrawerToggle legacyRenderer;
    private static DrawerToggle latestRenderer;

    public static void setLegacyRenderer(DrawerToggle renderer) {
        legacyRenderer = renderer;
    }

    public static void setLatestRenderer(DrawerToggle renderer) {
        latestRenderer = renderer;
    }

    /** The latest renderer, or the legacy one when the renderer offers no latest one. */
    public static DrawerToggle getLatestRenderer() {
        return latestRenderer != null ? latestRenderer : legacyRenderer;
    }
}
