/*
 * Wraps the app's private SharedPreferences file, which is opened once at construction and exposed
 * through a final field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Opens the preferences file named aiimsAppPreferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("aiimsAppPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }


}
