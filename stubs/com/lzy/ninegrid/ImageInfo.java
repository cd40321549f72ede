// Stand-in for NineGridView's com.lzy.ninegrid.ImageInfo: one picture of a NineGridView.
package com.lzy.ninegrid;

public class ImageInfo {
    public String thumbnailUrl;
    public String bigImageUrl;
}
