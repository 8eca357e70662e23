// Stand-in for a rate-this-app dialog library, whose internals the code calls: the "no" button. It
// stops the dialog from showing again.
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final DialogInterface.OnClickListener listener;

    public d_2(Context context, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
