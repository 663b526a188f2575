/*
 * Checks ScheduleActivity's week, with a header of seven columns from Sunday and today marked. It
 * checks the vod_id list for each weekday and switching to the next day. Load-more paging runs
 * until page 3 and leaves the list unchanged. Header text is rebuilt after a SkinEvent.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.VideoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import shared.module.core.SkinEvent;

public class ScheduleActivityTest extends AppTestBase {
    /**
     * Expected vod_id lists per weekday, from index 0 for Sunday to 6 for Saturday.
     */
    static final String[] W = {"[8, 11]", "[1, 5, 12]", "[2, 13, 16]", "[3, 14]", "[4, 15]", "[6, 9]", "[7, 10]"};

    static String ids(ScheduleActivity a) {
        List<Integer> l = new ArrayList<>();
        for (VideoEntity v : a.baseQuickAdapter.getData()) l.add(v.getVod_id());
        return l.toString();
    }

    @Test
    public void weekHeaderDaysLoadMoreAndSkin() throws Exception {
        ScheduleActivity a = start(ScheduleActivity.class);
        LocalDate t = LocalDate.now();
        // getDayOfWeek numbers Monday 1 to Sunday 7, and modulo 7 maps Sunday to 0. On a Wednesday
        // w is 3, so the header starts three days earlier.
        int w = t.getDayOfWeek().getValue() % 7;
        List<String> h = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            h.add("日一二三四五六".substring(i, i + 1));
            // Today's column shows 今 in place of its day of month.
            h.add(i == w ? "今" : "" + t.plusDays(i - w).getDayOfMonth());
        }
        waitFor(() -> ids(a).equals(W[w]));
        assertEquals(h, texts(a.rvDate));
        TextView today = a.rvDate.getChildAt(w).findViewById(R.id.tv_day);
        assertEquals(0xFF090909, today.getCurrentTextColor());

        int d = (w + 1) % 7;
        click(a.rvDate.getChildAt(d));
        waitFor(() -> ids(a).equals(W[d]));

        RecyclerView rv = a.rvList.getRecyclerView();
        // dispatchOnScrolled is called by reflection to fire the scroll listeners without real
        // scrolling. The calls repeat until load-more has reached page 3.
        Method m = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        m.setAccessible(true);
        waitFor(() -> {
            try {
                m.invoke(rv, 0, 10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return a.page == 3;
        });
        // The extra pages add nothing to the day's list.
        assertEquals(W[d], ids(a));

        TextView x = a.rvDate.getChildAt(d).findViewById(R.id.tv_week);
        x.setText("x");
        // The header is overwritten and a SkinEvent posted; the screen must redraw the original
        // header.
        EventBus.getDefault().post(new SkinEvent());
        waitFor(() -> texts(a.rvDate).equals(h));
    }
}
