/*
 * Static helpers that turn a loosely typed context, image source and placeholders into a Glide
 * request and show it in an ImageView. getDrawableTypeRequest builds the request: it picks a
 * request manager from the context's runtime type and a load call from the model's type. It then
 * applies the placeholder, the error image, no animation, center crop and full disk caching, or
 * returns null when the context or model cannot be used. The two eight-argument display methods
 * take that request and optionally preload it, resize it and transform it before loading it into
 * the view. Every shorter display overload fills the missing arguments with null or false and
 * delegates to one of those two.
 */
package com.zenvotec.framework.plugins.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zenvotec.framework.plugins.glide.extra.Size;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoader {
    public static final String TAG = ImageLoader.class.getSimpleName();

    @Nullable
    public static DrawableTypeRequest getDrawableTypeRequest(Object context, Object model, Object placeholder, Object errorholder) {

        Context totalContext = null;
        RequestManager requestManager = null;

        // FragmentActivity is tested before Activity because it is a subclass. Reversing the two
        // checks would send a FragmentActivity down the plain Activity branch.
        if (context instanceof FragmentActivity) {

            totalContext = (Context) context;
            requestManager = Glide.with((FragmentActivity) context);

        } else if (context instanceof Activity) {

            totalContext = (Context) context;
            requestManager = Glide.with((Activity) context);

        } else if (context instanceof Fragment) {

            totalContext = ((Fragment) context).getContext();
            // A Fragment whose getContext() returns null gets no request manager, so the method
            // returns null below.
            if (totalContext != null) {
                requestManager = Glide.with((Fragment) context);
            }

        } else if (context instanceof Context) {

            totalContext = (Context) context;
            requestManager = Glide.with(totalContext);
        }

        if (totalContext == null || requestManager == null) {
            return null;
        }

        DrawableTypeRequest drawableTypeRequest = null;

        // Each known model type goes to its own load overload: File, String, Uri, Integer (a
        // resource id) and byte[]. A null model matches none of these and falls through to the
        // else branch.
        if (model instanceof File)
            drawableTypeRequest = requestManager.load((File) model);
        else if (model instanceof String)
            drawableTypeRequest = requestManager.load((String) model);
        else if (model instanceof Uri)
            drawableTypeRequest = requestManager.load((Uri) model);
        else if (model instanceof Integer)
            drawableTypeRequest = requestManager.load((Integer) model);
        else if (model instanceof byte[])
            drawableTypeRequest = requestManager.load((byte[]) model);
        else {
            try {
                // Any other non-null object is loaded by its toString() text, and an empty text
                // gives no request. A null model also gives no request, so the method returns
                // null.
                if (model != null && !TextUtils.isEmpty(model.toString())) {
                    drawableTypeRequest = requestManager.load(model.toString());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // No idea what to do with the model.
            }
        }

        if (drawableTypeRequest != null) {
            if (placeholder != null) {
                // Placeholders are accepted as a Drawable or an Integer resource id. Values of any
                // other type are ignored without an error, and the same holds for the error image
                // below.
                if (placeholder instanceof Drawable)
                    drawableTypeRequest.placeholder((Drawable) placeholder);
                else if (placeholder instanceof Integer)
                    drawableTypeRequest.placeholder((Integer) placeholder);
            }

            if (errorholder != null) {
                if (errorholder instanceof Drawable)
                    drawableTypeRequest.error((Drawable) errorholder);
                else if (errorholder instanceof Integer)
                    drawableTypeRequest.error((Integer) errorholder);
            }

            // These options are applied to every request this method returns, including requests
            // used by other classes.
            drawableTypeRequest.dontAnimate()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        return drawableTypeRequest;
    }

    /**
     * The isPreload variant. The boolean is what tells this overload apart from the one taking two
     * Size values when the shorter overloads delegate.
     */
    public static void display(ImageView iv, Object context, Object model, Object placeholder, Object errorholder, boolean isPreload, Size size, BitmapTransformation bitmapTransformation) {
        DrawableTypeRequest drawableTypeRequest = getDrawableTypeRequest(context, model, placeholder, errorholder);

        if (drawableTypeRequest != null) {
            if (isPreload) {
                // preload() starts a separate load of the same request right away. Because it runs
                // before override and bitmapTransform are set, that preload uses only the options
                // applied so far.
                drawableTypeRequest.preload();
            }

            if (size != null) {
                // override fixes the decoded width and height. For example, a Size of 100 by 100
                // asks for a 100×100 result whatever the view's size is.
                drawableTypeRequest.override(size.getWidth(), size.getHeight());
            }

            if (bitmapTransformation != null) {
                drawableTypeRequest.bitmapTransform(bitmapTransformation);
            }

            drawableTypeRequest.into(iv);
        }
    }

    public static void display(ImageView iv, Object context, Object model, Object placeholder, Object errorholder, Size preloadSize, Size overrideSize, BitmapTransformation bitmapTransformation) {
        DrawableTypeRequest drawableTypeRequest = getDrawableTypeRequest(context, model, placeholder, errorholder);

        if (drawableTypeRequest != null) {
            if (preloadSize != null) {
                // Preloads at preloadSize, which is independent of the overrideSize used for the
                // view load below.
                drawableTypeRequest.preload(preloadSize.getWidth(), preloadSize.getHeight());
            }

            if (overrideSize != null) {
                drawableTypeRequest.override(overrideSize.getWidth(), overrideSize.getHeight());
            }

            if (bitmapTransformation != null) {
                drawableTypeRequest.bitmapTransform(bitmapTransformation);
            }

            drawableTypeRequest.into(iv);
        }
    }

    public static void display(ImageView iv, Object context, Object model, Object placeholder, Object errorhodler) {

        // The nulls match the (Size, Size, BitmapTransformation) parameters, so this goes to the
        // two-Size variant with no preload, override or transformation.
        display(iv, context, model, placeholder, errorhodler, null, null, null);
    }

    public static void display(ImageView iv, Object context, Object model, Object placeholder, Object errorhodler, BitmapTransformation bitmapTransformation) {

        display(iv, context, model, placeholder, errorhodler, null, null, bitmapTransformation);
    }

    public static void display(ImageView iv, Object context, Object model, boolean isPreload, Size size) {

        display(iv, context, model, null, null, isPreload, size, null);
    }

    public static void display(ImageView iv, Object context, Object model, boolean isPreload, Size size, BitmapTransformation bitmapTransformation) {

        display(iv, context, model, null, null, isPreload, size, bitmapTransformation);
    }

    public static void display(ImageView iv, Object context, Object model) {

        // Delegates with isPreload false, so a plain display neither preloads nor resizes.
        display(iv, context, model, false);
    }

    public static void display(ImageView iv, Object context, Object model, boolean isPreload) {

        display(iv, context, model, null, null, isPreload, null, null);
    }

    public static void display(ImageView iv, Object context, Object model, boolean isPreload, BitmapTransformation bitmapTransformation) {

        display(iv, context, model, null, null, isPreload, null, bitmapTransformation);
    }


    public static void display(ImageView iv, Object context, Object model, CropCircleTransformation bitmapTransformation) {

        // Goes through the six-argument overload that has placeholder and error slots, with both
        // left null.
        display(iv, context, model, null, null, bitmapTransformation);
    }
}
