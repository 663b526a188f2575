// Stand-in for ViewPagerIndicator's scroll bar (com.shizhefei, not served), under the name its callers use.
package d.l.a.a.c;

import android.graphics.Canvas;

public interface b_2 {

    enum a_2 { TOP, BOTTOM }

    int getWidth(int tabWidth);

    int getHeight(int tabWidth);

    a_2 getGravity();

    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
