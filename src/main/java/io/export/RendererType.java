package io.export;

/**
 * Helpers for the integer renderer types.
 */
public abstract class RendererType {
	/**
	 * Return the name of the renderer associated with the given type. Unknown renderers return the string "null".
	 */
	public static String toName(int rendererType) {
		// For example, 1 gives "LEGACY", 2 gives "LATEST", and 0 or 3 gives "null".
		return rendererType != 1 && rendererType != 2 ? "null" : rendererType != 1 ? "LATEST" : "LEGACY";
	}

	/** Converts a renderer type to a zero-based index. */
	public static int toIndex(int rendererType) {
		// Type 0 throws NullPointerException. Otherwise the result is one less, so 2 gives index
		// 1.
		if (rendererType == 0) throw null;
		return rendererType - 1;
	}
}
