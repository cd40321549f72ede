/*
 * Data-binding adapters that load an image URL into an ImageView, cropped to a circle or given
 * rounded corners. Each overload fills in whatever the layout did not supply and hands off to the
 * six-argument adapter: null placeholder and error drawables, no circle, or a zero radius. That
 * adapter gets a configured request from ImageLoader.getDrawableTypeRequest, adds the shape
 * transformation and starts the load into the view. Any exception is caught and printed rather
 * than thrown out of the binding.
 */
package com.zenvotec.framework.databinding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.zenvotec.framework.plugins.glide.ImageLoader;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageViewExt {

    @BindingAdapter({"url"})
    public static void displayImage(ImageView imageView, String url) {

        displayImage(imageView, url, null, null, false, 0);
    }

    @BindingAdapter({"url", "isCircle"})
    public static void displayImage(ImageView imageView, String url, boolean isCircle) {

        displayImage(imageView, url, null, null, isCircle, 0);
    }

    @BindingAdapter({"url", "isCircle", "radius"})
    public static void displayImage(ImageView imageView, String url, boolean isCircle, int radius) {

        displayImage(imageView, url, null, null, isCircle, radius);
    }

    @BindingAdapter({"url", "placeholder", "errorholder"})
    public static void displayImage(ImageView imageView, String url, Drawable placeholder, Drawable errorholder) {

        displayImage(imageView, url, placeholder, errorholder, false, 0);
    }

    @BindingAdapter({"url", "placeholder", "errorholder", "radius"})
    public static void displayImage(ImageView imageView, String url, Drawable placeholder, Drawable errorholder, int radius) {

        displayImage(imageView, url, placeholder, errorholder, false, radius);
    }

    @BindingAdapter({"url", "isCircle", "placeholder", "errorholder"})
    public static void displayImage(ImageView imageView, String url, boolean isCircle, Drawable placeholder, Drawable errorholder) {

        displayImage(imageView, url, placeholder, errorholder, isCircle, 0);
    }

    @BindingAdapter({"url", "placeholder", "errorholder", "isCircle", "radius"})
    public static void displayImage(ImageView imageView, String url, Drawable placeholder, Drawable errorholder, boolean isCircle, int radius) {
        try {
            Context context = imageView.getContext();
            if (context != null) {
                // ImageLoader picks a Glide request manager by the runtime type of this context.
                // It returns null when the url is null, and then nothing is loaded and the view
                // keeps its current image.
                DrawableTypeRequest drawableTypeRequest = ImageLoader.getDrawableTypeRequest(context, url, placeholder, errorholder);
                if (drawableTypeRequest != null) {
                    // The view is always given a transformation. When isCircle is false it gets
                    // rounded corners with the given radius and a margin of 0, so overloads
                    // without a radius pass 0.
                    drawableTypeRequest.bitmapTransform(isCircle ? new CropCircleTransformation(context) : new RoundedCornersTransformation(context, radius, 0));
                    drawableTypeRequest.into(imageView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
