/*
 * Stand-in for the ez-vcard-android AndroidCustomFieldScribe, which no registry serves: reads
 * X-ANDROID-CUSTOM properties as raw properties (ez-vcard itself is served).
 */
package ezvcard.android;

import ezvcard.io.scribe.RawPropertyScribe;

/**
 * This gives RawProperty values, not the library's AndroidCustomField objects.
 */
public class AndroidCustomFieldScribe extends RawPropertyScribe {
    public AndroidCustomFieldScribe() {
        super("X-ANDROID-CUSTOM");
    }
}
