// Stand-in for Google Mobile Ads' banner, which no registry here serves: it shows no ad, it only turns visible once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setVisibility(VISIBLE);
    }

    /**
     * Empty here; the real one releases ad resources.
     */
    public void destroy() {
    }
}
