package com.google.android.material.textfield;

import libversion.ContextValueExtractor;

/**
 * The extractor of a platform library version: a is the value it reports, 1 target SDK, 2 minimum
 * SDK, 3 device type, anything else the installer package.
 */
public final class h_2 implements ContextValueExtractor {
    public final int a;

    public h_2(int a) {
        this.a = a;
    }
}
