package io.export;

/**
 * Passed to MapUtils.loadRenderer by a caller that wants to hear of the loaded renderer.
 */
public interface RendererCallback {
}
