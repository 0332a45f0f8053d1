// Stand-in for Google Mobile Ads' banner view (not served here): an empty frame, and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Unlike the real AdView, ignores adSize and adUnitId attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad network here: the request finds no ad, and the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
