// Stand-in for the Play in-app update library, whose internals the code calls: the module that
// the update component is built from.
package c.c.a.c.a.a;

import android.content.Context;

public final class g {
    public g(Context context) {
    }
}
