// Stand-in for NineGridView's com.lzy.ninegrid.NineGridView: up to nine thumbnails in rows of three,
// a single one at singleImageSize (when set) by its side; loaded through the app's ImageLoader.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader imageLoader;

    private int singleImageSize;
    private final int gap;
    private NineGridViewAdapter adapter;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 3 dp and the attribute set is not read here, unlike NineGridView,
        // whose grid spacing can be set in XML.
        gap = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        // Pictures past the ninth are simply dropped here, while NineGridView shows how many more
        // there are over the last cell.
        for (int i = 0; i < Math.min(9, infos.size()); i++) {
            NineGridViewWrapper image = new NineGridViewWrapper(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int index = i;
            image.setOnClickListener(v -> adapter.onImageItemClick(adapter.context, this, index, infos));
            addView(image);
            if (imageLoader != null) imageLoader.onDisplayImage(getContext(), image, infos.get(i).thumbnailUrl);
        }
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        cellSize = count == 1 && singleImageSize > 0 ? singleImageSize : (width - 2 * gap) / 3;
        int rows = (count + 2) / 3;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % 3 * (cellSize + gap);
            int top = i / 3 * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
