/*
 * Forwards every click it receives to the held MainActivity's onClick, passing along the clicked
 * view unchanged.
 */
package app.listeners;

import android.view.View;

import com.quabeVan.aiimsSolvedPapers.activities.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onClick(v);
    }
}
