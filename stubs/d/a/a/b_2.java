// Stand-in for a rate-this-app dialog library, whose internals the code calls: the "rate" button. It
// opens this app's store page, then stops the dialog from showing again as the "no" button does.
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class b_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final d_2 stopAsking;

    public b_2(a_2.Options options, Context context, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.stopAsking = new d_2(context, listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        stopAsking.onClick(dialog, which);
    }
}
