/*
 * Gives a readable place name taken from the device's locale rather than from any position fix.
 */
package org.ixvenex;

import android.content.Context;

import java.util.Locale;

public class LocationHelper {

    /**
     * The country of the device's locale; no location service is asked.
     */
    public static String getLocationName(Context context) {
        // The country name is written in the default locale's language, so it changes when the
        // user changes the device language.
        return context.getResources().getConfiguration().locale.getDisplayCountry(Locale.getDefault());
    }
}
