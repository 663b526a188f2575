package com.leibown.base.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.leibown.base.utils.DisplayUtil;

/** Loads model (a URL, file or resource) into view; placeholder shows while loading and on error (0 = none). */
public class GlideUtils {
    public static void showImageView(Context context, int placeholder, Object model, ImageView view) {
        load(context, model, view, options(placeholder));
    }

    public static void showImageViewToRound(Context context, int placeholder, Object model, ImageView view, int radiusDp) {
        load(context, model, view, options(placeholder).transform(new RoundedCorners(DisplayUtil.dip2px(context, radiusDp))));
    }

    public static void showImageViewToCircle(Context context, int placeholder, Object model, ImageView view) {
        load(context, model, view, options(placeholder).circleCrop());
    }

    private static RequestOptions options(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    private static void load(Context context, Object model, ImageView view, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(view);
    }
}
