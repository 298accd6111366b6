package com.google.android.ump;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: the consent request's parameters. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** Builds the consent request's parameters. */
    public static final class Builder {
        /** The stand-in assumes a user who is not under the age of consent. */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
