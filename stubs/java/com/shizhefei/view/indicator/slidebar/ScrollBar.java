// Stand-in for ViewPagerIndicator's scroll bar (com.shizhefei, not served).
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    enum Gravity { TOP, BOTTOM }

    int getWidth(int tabWidth);

    int getHeight(int tabWidth);

    Gravity getGravity();

    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
