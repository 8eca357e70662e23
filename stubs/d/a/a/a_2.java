// Stand-in for a rate-this-app dialog library, whose internals the code calls: its settings, kept in
// one instance. MainActivity builds the dialog from them.
package d.a.a;

import android.content.Context;

import java.util.Date;

public final class a_2 {
    public static a_2 f;

    /** The context whose preferences hold the dialog's state. */
    public final Context a;
    public final Options b = new Options();
    /** Days after install before the dialog shows. */
    public int c;
    /** Launches before the dialog shows. */
    public int d;
    /** Days to wait after "later". */
    public int e;

    public a_2(Context context) {
        a = context;
    }

    /** Whether the given number of days has passed since the date, in milliseconds. */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    public static final class Options {
        /** Whether the dialog has a "no" button. */
        public boolean a;
    }
}
