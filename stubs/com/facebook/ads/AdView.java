// Stand-in for the Facebook Audience Network SDK, an ad service not rebuilt here: a banner of its
// size that stays empty, there being no ad network here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(adSize.height * density)));
    }

    public void loadAd() {
    }

    /** This stand-in holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}
