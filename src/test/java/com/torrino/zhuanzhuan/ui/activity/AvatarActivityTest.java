/*
 * Opens AvatarActivity and waits for six rows, with the sixth row's image loaded. It then taps the
 * fifth row and expects index 4 saved under "avatar" and the screen finishing.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.*;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;

import org.junit.Test;

public class AvatarActivityTest extends AppTestBase {
    @Test
    public void showsAvatarsAndStoresTappedPosition() {
        AvatarActivity a = start(AvatarActivity.class);
        RecyclerView rv = a.rvList;
        waitFor(() -> rv.getChildCount() == 6
                && ((ImageView) rv.getChildAt(5).findViewById(R.id.iv_head)).getDrawable() != null);
        click(rv.getChildAt(4));
        // The default of -1 makes a missing key fail.
        assertEquals(4, SPUtils.getInstance().getInt("avatar", -1));
        assertTrue(a.isFinishing());
    }
}
