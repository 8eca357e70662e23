package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import e.j.b.b_2;

public final class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Opens the preferences file named aiimsAppPreferences. Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("aiimsAppPreferences", 0);
        b_2.b(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }


}
