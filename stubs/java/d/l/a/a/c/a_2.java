// Stand-in for ViewPagerIndicator's drawable scroll bar (com.shizhefei, not served), under the name its callers use; they give its size.
package d.l.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class a_2 implements b_2 {

    private final Drawable drawable;
    private final b_2.a_2 gravity;

    public a_2(Context context, int drawableRes, b_2.a_2 gravity) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
        this.gravity = gravity;
    }

    @Override
    public b_2.a_2 getGravity() {
        return gravity;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
