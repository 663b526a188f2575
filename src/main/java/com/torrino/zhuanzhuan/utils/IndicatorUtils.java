/*
 * Styles the tabs of a ScrollIndicatorView. Tab text color and size follow the swipe between the
 * selected and unselected values, and the text turns bold once a tab is more than half selected. A
 * bottom bar drawn from a drawable has a fixed size in dp. The two shorter overloads fill in
 * defaults and call the full one.
 */
package com.torrino.zhuanzhuan.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.leibown.base.utils.DisplayUtil;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.torrino.zhuanzhuan.R;

public class IndicatorUtils {

    public static final String TAG = "BannerUtils";

    public static void setUpIndicator(ScrollIndicatorView indicator) {
        setUpIndicator(indicator, "#FFC549", "#99FFFFFF", R.drawable.dot_select);
    }

    public static void setUpIndicator(ScrollIndicatorView indicator, String selectColor,
                                      String unSelectColor, @DrawableRes int resId) {
        // Both sizes are 16, so with these defaults only the color and boldness change between
        // states.
        setUpIndicator(indicator, 16, 16, selectColor, unSelectColor, resId);
    }

    public static void setUpIndicator(final ScrollIndicatorView indicator, float unSelectSize,
                                      float selectSize, String selectColor, String unSelectColor,
                                      @DrawableRes int resId) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, before any
        // listener is set.
        int colorSelected = Color.parseColor(selectColor);
        int colorUnselected = Color.parseColor(unSelectColor);

        indicator.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float selectPercent) {
                // The super call applies the color and size interpolation configured by setColor
                // and setSize below.
                super.onTransition(view, position, selectPercent);
                TextView textView = getTextView(view, position);
                // The weight switches halfway: a selectPercent of 0.6 gives bold and 0.4 gives
                // normal.
                if (selectPercent > 0.5) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
        }.setColor(colorSelected, colorUnselected)
                .setSize(selectSize, unSelectSize));
        // The bar is always 20 by 4 dp, whatever tab width the library passes in.
        indicator.setScrollBar(new DrawableBar(indicator.getContext(), resId, ScrollBar.Gravity.BOTTOM) {
            @Override
            public int getHeight(int tabWidth) {
                return DisplayUtil.dip2px(indicator.getContext(), 4);
            }

            @Override
            public int getWidth(int tabWidth) {
                return DisplayUtil.dip2px(indicator.getContext(), 20);
            }
        });
    }
}
