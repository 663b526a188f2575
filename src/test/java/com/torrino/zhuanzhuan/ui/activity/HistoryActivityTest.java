/*
 * Checks HistoryActivity for the demo user. The first page lists three entries, and a tap opens
 * PlayActivity for that video. With twelve history items, scrolling loads a second page and a
 * refresh goes back to one page.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.torrino.zhuanzhuan.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import org.robolectric.util.ReflectionHelpers;

public class HistoryActivityTest extends AppTestBase {
    @Test
    public void showsHistoryAndTapPlays() {
        loginDemo();
        HistoryActivity a = start(HistoryActivity.class);
        RecyclerView rv = a.rvList.getRecyclerView();
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals(Arrays.asList("机甲少年", "更新至2集", "长河", "更新至3集", "星海远航", "HD"), texts(rv));
        click(rv.getChildAt(1));
        Intent i = nextStarted();
        assertEquals(PlayActivity.class.getName(), i.getComponent().getClassName());
        // The second row is the video with vod_id 5.
        assertEquals(5, i.getIntExtra("vod_id", 0));
    }

    @Test
    public void loadMoreAppendsAndRefreshReplaces() throws Exception {
        serve(d -> {
            JsonArray h = new JsonArray();
            for (int i = 1; i <= 12; i++) h.add(i);
            // Gives the first user in the server data history ids 1 to 12.
            d.getAsJsonArray("users").get(0).getAsJsonObject().add("history", h);
        });
        loginDemo();
        HistoryActivity a = start(HistoryActivity.class);
        RecyclerView rv = a.rvList.getRecyclerView();
        // Ten items make the first page; scrolling far down loads the remaining two, and the
        // twelfth item has ulog_rid 1.
        waitFor(() -> a.baseQuickAdapter.getItemCount() == 10);
        rv.scrollBy(0, 10000);
        waitFor(() -> a.baseQuickAdapter.getItemCount() == 12);
        assertEquals(1, a.baseQuickAdapter.getItem(11).getUlog_rid());
        // The refresh listener is read from the field named listener by reflection and called
        // directly. Page one then replaces the 12 items with 10.
        ReflectionHelpers.<OnSimpleLoadListener>getField(a.rvList, "listener").onRefresh();
        waitFor(() -> a.baseQuickAdapter.getItemCount() == 10);
    }
}
