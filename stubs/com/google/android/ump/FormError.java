package com.google.android.ump;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: why a consent step failed. The stand-in never fails. */
public final class FormError {
    private FormError() {
    }
}
