/*
 * Stand-in for android.viewbinding.ViewBinding, which com.android.databinding:library:9.5.0's
 * ViewDataBinding implements but no served package of that era provides.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
