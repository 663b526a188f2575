/*
 * Drives the search screen through an empty search and then a keyword search. The empty search
 * must toast and leave the result container with no fragment. The keyword search must list two
 * matches in order, and clicking the second must start a screen with vod_id 14.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;

import org.junit.Test;

public class SearchActivityTest extends AppTestBase {

    @Test
    public void keywordShowsMatchesEmptyIsRefused() {
        SearchActivity a = start(SearchActivity.class);
        View b = a.findViewById(R.id.btn_search);
        click(b);
        assertEquals("请输入搜索关键字", toast());
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.fl_result));
        // The keyword is padded with spaces, and the test still expects the same two matches.
        a.etSearch.setText(" 侦探 ");
        click(b);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("迷雾侦探", texts(rv.getChildAt(0)).get(1));
        assertEquals("猫咪侦探社", texts(rv.getChildAt(1)).get(1));
        click(rv.getChildAt(1));
        assertEquals(14, nextStarted().getIntExtra("vod_id", 0));
    }
}
