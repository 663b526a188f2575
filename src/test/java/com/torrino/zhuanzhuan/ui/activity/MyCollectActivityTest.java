/*
 * Checks the collection screen for the demo user. Edit mode shows the delete bar and check marks,
 * and selections and select-all update the delete count. Deleting removes the chosen items. A
 * logged-out user gets the error view.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;

import org.junit.Test;

public class MyCollectActivityTest extends AppTestBase {
    @Test
    public void editSelectsCountsAndDeletes() {
        loginDemo();
        MyCollectActivity a = start(MyCollectActivity.class);
        RecyclerView rv = a.rvList.getRecyclerView();
        waitFor(() -> rv.getChildCount() == 4);
        assertEquals(13, a.baseQuickAdapter.getItem(0).getUlog_rid());
        // base_right enters edit mode; after the delete it is pressed again to re-enter.
        click(a.findViewById(R.id.base_right));
        assertEquals(View.VISIBLE, a.cardview.getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(3).findViewById(R.id.tvCheck).getVisibility());
        click(a.tvDelete);
        // Deleting with nothing selected only shows a toast.
        assertEquals("请选择需要删除的影片", toast());
        click(rv.getChildAt(1));
        click(rv.getChildAt(2));
        assertEquals("删除(2)", a.tvDelete.getText().toString());
        click(a.tvAll);
        // Select-all counts all 4 items, and tapping row 0 then deselects it, leaving 3. The
        // delete therefore removes rows 1 to 3 and keeps ulog_rid 13.
        assertEquals("删除(4)", a.tvDelete.getText().toString());
        click(rv.getChildAt(0));
        assertEquals("删除(3)", a.tvDelete.getText().toString());
        click(a.tvDelete);
        waitFor(() -> a.baseQuickAdapter.getItemCount() == 1);
        assertEquals(13, a.baseQuickAdapter.getItem(0).getUlog_rid());
        // A finished delete leaves edit mode and hides the bar.
        assertEquals(View.GONE, a.cardview.getVisibility());
        click(a.findViewById(R.id.base_right));
        click(rv.getChildAt(0));
        click(a.tvDelete);
        // Deleting the last item shows the list's empty text.
        waitFor(() -> texts(a.rvList).contains(a.getString(R.string.base_empty)));
    }

    @Test
    public void loggedOutIsRefused() {
        MyCollectActivity a = start(MyCollectActivity.class);
        waitFor(() -> "请先登录".equals(toast()));
        // A refused load shows the list's error text.
        assertTrue(texts(a.rvList).contains(a.getString(R.string.base_error)));
    }
}
