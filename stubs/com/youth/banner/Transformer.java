// Stand-in for banner 1.4's com.youth.banner.Transformer: page animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    /** The plain slide: ViewPager with no page transformer. */
    public static final ViewPager.PageTransformer Default = null;
}
