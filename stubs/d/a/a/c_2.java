// Stand-in for a rate-this-app dialog library, whose internals the code calls: the "later" button. It
// stores the time, so the dialog waits the remind interval.
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

public final class c_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final DialogInterface.OnClickListener listener;

    public c_2(Context context, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_remind_interval", new Date().getTime()).apply();
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
