/*
 * Full-screen pager for previewing a list of picture paths or URLs. It is launched for a result
 * through the static previewPicture helpers, which put the list, the start index and the
 * bottom-bar flag into intent extras. onCreate reads those extras and installs the inner adapter.
 * The adapter loads each page through ImageLoader.getDrawableTypeRequest into a zoomable image
 * view, showing a progress bar meanwhile. onPageSelected keeps the title's "(position/total)"
 * counter in step with swipes. The send button returns the same list under "pics" with RESULT_OK,
 * while cancel and the toolbar navigation finish without setting a result.
 */
package com.zenvotec.framework.plugins.photoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvotec.framework.R;
import com.zenvotec.framework.component.widget.imageview.touchimage.TouchImageView;
import com.zenvotec.framework.plugins.glide.ImageLoader;
import com.zenvotec.framework.util.ui.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PreviewPicturesActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ArrayList<String> picList = new ArrayList<>();
    private TextView txtTitle;
    private TextView tvCancel;
    private TextView tvSend;
    private boolean isShowBottomBar = true;
    ViewPager pager;
    MyPagerAdapter adapter;

    /**
     * Wraps a single URL in a list, starts at index 0 and hides the bottom bar.
     */
    public static void previewPicture(Activity activity, String pictureUrl, int requestCode) {

        ArrayList<String> pics = new ArrayList<>();
        pics.add(pictureUrl);
        previewPicture(activity, pics, 0, false, requestCode);
    }

    public static void previewPicture(Activity activity, List<String> pictures, int currentShowIndex, boolean isShowBottomBar, int requestCode) {
        // Clamps the start index into the list. With 5 pictures, an index of 7 becomes 4 and -2
        // becomes 0. With an empty list the second branch sets the index to -1.
        if (currentShowIndex < 0) {
            currentShowIndex = 0;
        } else if (currentShowIndex >= pictures.size()) {
            currentShowIndex = pictures.size() - 1;
        }
        Intent intent = new Intent(activity, PreviewPicturesActivity.class);

        // The caller's list is copied into an ArrayList for the extra.
        intent.putExtra("pics", new ArrayList<>(pictures));
        intent.putExtra("currentShowIndex", currentShowIndex);
        intent.putExtra("isShowBottomBar", isShowBottomBar);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void previewPicture(Activity activity, String[] pictures, int currentShowIndex, boolean isShowBottomBar, int requestCode) {

        ArrayList<String> picList = new ArrayList<>();
        Collections.addAll(picList, pictures);

        previewPicture(activity, picList, currentShowIndex, isShowBottomBar, requestCode);
    }

    /**
     * Hides the bottom bar and uses request code 0.
     */
    public static void previewPicture(Activity activity, String[] pictures, int currentShowIndex) {

        ArrayList<String> picList = new ArrayList<>();
        Collections.addAll(picList, pictures);
        previewPicture(activity, picList, currentShowIndex, false, 0);
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview_activity_preview_pictures);
        // Colors the status bar with the primary color so it matches the toolbar.
        ViewUtil.setImmersiveStatusBarColor(this, R.color.colorPrimary);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        pager = (ViewPager) findViewById(R.id.pager);
        // Registers this activity for page changes. On older versions it uses the setter that
        // replaces any existing listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pager.addOnPageChangeListener(this);
        } else {
            pager.setOnPageChangeListener(this);
        }
        this.txtTitle = (TextView) findViewById(R.id.txtTitle);
        this.tvCancel = (TextView) findViewById(R.id.tv_cancel);
        this.tvSend = (TextView) findViewById(R.id.tv_send);
        // Replaces the field's initial empty list with the list passed in the intent, so the
        // adapter and the result both use the caller's pictures.
        this.picList = this.getIntent().getStringArrayListExtra("pics");
        // The adapter is only installed for a non-empty list, so an empty list leaves the pager
        // without pages.
        if (this.picList.size() != 0) {
            this.adapter = new MyPagerAdapter(true);
            this.pager.setAdapter(this.adapter);
        }
        // The start page and the counter title are only set when there is more than one picture. A
        // single picture opens on page 0 and keeps the layout's title.
        if ((this.picList != null) && (this.picList.size() > 1)) {
            int currentShowIndex = this.getIntent().getIntExtra("currentShowIndex", 0);
            this.pager.setCurrentItem(currentShowIndex, true);
            // The counter is 1-based. For example, index 2 in a list of 5 shows (3/5).
            this.txtTitle.setText(String.format(Locale.CHINESE, "图片详情 (%d/%d)", currentShowIndex + 1, this.picList.size()));
        }

        // Defaults to showing the bar when the extra is missing, although every previewPicture
        // helper sets it.
        this.isShowBottomBar = this.getIntent().getBooleanExtra("isShowBottomBar", true);
        findViewById(R.id.rl_bottom).setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        Log.i("PreView", this.picList.toString());
        this.tvCancel.setOnClickListener(this);
        this.tvSend.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        if (this.picList.size() > 0) {
            // Uses the same 1-based format as onCreate, so swiping to page 0 of 3 shows (1/3).
            this.txtTitle.setText(String.format(Locale.CHINESE, "图片详情 (%d/%d)", i + 1, this.picList.size()));
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();

        } else if (id == R.id.tv_send) {
            Intent data = new Intent();
            // Returns the received list unchanged, because nothing on this screen edits it.
            data.putExtra("pics", picList);
            setResult(RESULT_OK, data);
            finish();

        }
    }

    /**
     * Builds each page on demand and returns the page's root view as its key. That is why
     * isViewFromObject only has to compare the view with that object.
     */
    private class MyPagerAdapter extends PagerAdapter {
        /**
         * When false, the progress bar is never toggled by the load callbacks. The activity always
         * passes true.
         */
        private boolean isShowLoadingBar;

        public MyPagerAdapter(boolean isShowLoadingBar) {

            this.isShowLoadingBar = isShowLoadingBar;
        }

        public int getCount() {

            return PreviewPicturesActivity.this.picList.size();
        }

        public boolean isViewFromObject(View view, Object object) {

            return view.equals(object);
        }

        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(PreviewPicturesActivity.this, R.layout.photoview_item_image, null);
            TouchImageView imageView = (TouchImageView) view.findViewById(R.id.iv_pic);
            ProgressBar loadingBar = (ProgressBar) view.findViewById(R.id.pbLoading);


            // Passes no placeholder or error image, because this page shows its own progress bar
            // and failure image. The center crop and disk caching still come from ImageLoader.
            DrawableTypeRequest drawableTypeRequest = ImageLoader.getDrawableTypeRequest(PreviewPicturesActivity.this, PreviewPicturesActivity.this.picList.get(position), null, null);
            if (drawableTypeRequest != null) {
                // A custom target is used instead of loading straight into the view, so the
                // progress bar can be shown and hidden around the load.
                drawableTypeRequest.into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (isShowLoadingBar && loadingBar.getVisibility() != View.GONE) {
                            loadingBar.setVisibility(View.GONE);
                        }
                        Drawable current = glideDrawable.getCurrent();
                        // A plain bitmap drawable is unwrapped and set as a bitmap on the
                        // TouchImageView. Any other drawable type is set as it is.
                        if (current instanceof GlideBitmapDrawable) {
                            imageView.setImageBitmap(((GlideBitmapDrawable) current).getBitmap());
                        } else {
                            imageView.setImageDrawable(current);
                        }

                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (isShowLoadingBar && loadingBar.getVisibility() != View.VISIBLE) {
                            loadingBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Shows the fixed failure image in place of any error drawable, since none
                        // was configured.
                        imageView.setImageResource(R.drawable.ic_image_load_fail_rectangle);
                        if (isShowLoadingBar && loadingBar.getVisibility() != View.GONE) {
                            loadingBar.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // With no request, for example a null entry in the list, the page shows the
                // failure image at once and hides the progress bar.
                if (isShowLoadingBar && loadingBar.getVisibility() != View.GONE) {
                    loadingBar.setVisibility(View.GONE);
                }
                imageView.setImageResource(R.drawable.ic_image_load_fail_rectangle);
            }

            // Each inflated page is added to the container here and removed again in destroyItem.
            container.addView(view, 0);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
            System.gc();
        }
    }
}
