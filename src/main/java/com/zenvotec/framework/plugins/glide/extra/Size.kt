package com.zenvotec.framework.plugins.glide.extra

/**
 * Target size in pixels for a Glide request.
 */
class Size(val width: Int, val height: Int)
