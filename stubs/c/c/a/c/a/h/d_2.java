// Stand-in for the Play in-app update library, whose internals the code calls: runs task
// listeners on the main thread.
package c.c.a.c.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
