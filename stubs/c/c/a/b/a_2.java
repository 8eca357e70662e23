// Stand-in for the Play in-app update library, whose internals the code calls: holds the one shared
// update component of the process.
package c.c.a.b;

import c.c.a.c.a.a.u;

public final class a_2 {
    public static u a;

    /** Refuses a missing module, naming the module's class. */
    public static void o(Object module, Class<?> moduleClass) {
        if (module == null) {
            throw new IllegalStateException(moduleClass.getCanonicalName() + " must be set");
        }
    }
}
