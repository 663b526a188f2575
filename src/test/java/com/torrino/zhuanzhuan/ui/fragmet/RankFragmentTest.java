/*
 * Checks the rank tab of the main screen. Once four category pages exist, the tab strip must show
 * their four titles. Tapping the third tab must switch the pager and restyle both tabs' text. That
 * page's list must show four ranked rows, each with its own badge background. The list is then
 * emptied and pull-to-refresh is fired to see the rows load again.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * RecyclerView only creates child views for rows that fit, so a tall screen is needed for all four
 * rows to exist at once.
 */
@Config(qualifiers = "h1200dp")
public class RankFragmentTest extends AppTestBase {

    @Test
    public void tabPerCategoryRowsRankedWithBadgesAndPullReloads() throws Exception {
        MainActivity a = start(MainActivity.class);
        // The rank fragment is taken to be at index 1 of the main screen's fragments, so the cast
        // fails if that order changes.
        RankFragment r = (RankFragment) a.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> r.fragments.size() == 4);
        assertEquals(Arrays.asList("电影", "电视剧", "综艺", "动漫"), texts(r.tabRank));
        TextView t0 = (TextView) ((ViewGroup) r.tabRank.getChildAt(0)).getChildAt(0);
        TextView t2 = (TextView) ((ViewGroup) r.tabRank.getChildAt(0)).getChildAt(2);
        click(t2);
        assertEquals(2, r.vpRank.getCurrentItem());
        float d = a.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels, so the 22 sp and 16 sp sizes are multiplied by scaledDensity.
        // The 0.1 delta absorbs float rounding.
        assertEquals(22 * d, t2.getTextSize(), .1);
        assertEquals(16 * d, t0.getTextSize(), .1);
        assertEquals(0xFFFFC549, t2.getCurrentTextColor());
        assertEquals(0x99FFFFFF, t0.getCurrentTextColor());
        RankListFragment l = (RankListFragment) r.fragments.get(2);
        RecyclerView rv = l.rvList;
        waitFor(() -> rv.getChildCount() == 4);
        assertEquals(Arrays.asList("1", "欢乐大冒险"), texts(rv.getChildAt(0)).subList(0, 2));
        assertEquals("美食 真人秀", texts(rv.getChildAt(2)).get(4));
        int[] bg = {R.drawable.ic_index_movie_bg_1, R.drawable.ic_index_movie_bg_2, R.drawable.ic_index_movie_bg_3, R.drawable.ic_index_movie_bg_4};
        for (int i = 0; i < 4; i++) {
            View n = rv.getChildAt(i).findViewById(R.id.tvIndex);
            assertEquals("" + (i + 1), ((TextView) n).getText());
            assertEquals(bg[i], shadowOf(n.getBackground()).getCreatedFromResId());
        }
        l.baseQuickAdapter.setNewData(new ArrayList<>());
        SwipeRefreshLayout s = (SwipeRefreshLayout) l.getView();
        assertTrue(s.isEnabled());
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener and offers
        // no getter. Reflection fires a refresh without a swipe gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
        waitFor(() -> rv.getChildCount() == 4);
    }
}
