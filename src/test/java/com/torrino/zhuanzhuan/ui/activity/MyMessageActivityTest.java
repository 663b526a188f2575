/*
 * Loads notices from the stub server. The two default notices are listed, and an empty notices
 * array shows the empty view instead of the list.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;

import org.junit.Test;

import java.util.Arrays;

public class MyMessageActivityTest extends AppTestBase {
    @Test
    public void showsNotices() {
        MyMessageActivity a = start(MyMessageActivity.class);
        waitFor(() -> a.rvList.getChildCount() == 2);
        // The first row shows a notice's title and then its text.
        assertEquals(Arrays.asList("欢迎使用", "新片每周更新，敬请关注。"), texts(a.rvList.getChildAt(0)));
    }

    @Test
    public void noNoticesShowsEmptyView() throws Exception {
        // Restarts the server with an empty notices array.
        serve(d -> d.add("notices", new JsonArray()));
        MyMessageActivity a = start(MyMessageActivity.class);
        View e = a.findViewById(R.id.base_empty);
        waitFor(() -> e.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rvList.getVisibility());
    }
}
