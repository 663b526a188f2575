/*
 * Starts MainActivity against the stub server and checks the two top tabs and the five category
 * tabs of the first page. It also checks the tab colours as the pager moves, and the buttons that
 * open other screens, with history only once logged in. Finally it checks the video lists of the
 * home and a category fragment, and that a tap opens playback with the right id.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.ui.fragmet.FilmStoreFragment;
import com.torrino.zhuanzhuan.ui.fragmet.HomeFragment;
import com.torrino.zhuanzhuan.ui.hanju.fragment.MainFragment;
import com.torrino.zhuanzhuan.utils.SystemConfigUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void launcherShowsHomeAndRankTabsAndOneTabPerCategory() {
        MainActivity activity = start(MainActivity.class);
        View home = activity.findViewById(R.id.tab_rank);
        // The category tabs and the system config both fill in asynchronously, so the test waits
        // for both.
        waitFor(() -> texts(home).size() == 5 && SystemConfigUtils.getSystemConfig() != null);
        ScrollIndicatorView tab = activity.findViewById(R.id.tab_main);
        List<String> mainTabs = texts(tab);
        // Prints both tab lists so that a failing assertion is easier to diagnose.
        System.out.println("MainActivity tabs: " + mainTabs + "; 首页 tabs: " + texts(home));
        assertEquals(Arrays.asList("首页", "排行"), mainTabs);
        assertEquals(Arrays.asList("推荐", "电影", "电视剧", "综艺", "动漫"), texts(home));
        assertNotNull(SystemConfigUtils.getSystemConfig().getHaibao().getLogo());
        ViewPager vp = activity.findViewById(R.id.vp_main);
        // The strip's first child holds the tab views, so its child 1 is the second tab.
        TextView rank = (TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(1);
        click(rank);
        assertEquals(1, vp.getCurrentItem());
        // Selecting page 1 gives the tab the selected colour, and going back to page 0 restores
        // the unselected one.
        assertEquals(0xFFFFC549, rank.getCurrentTextColor());
        vp.setCurrentItem(0);
        assertEquals(0x99FFFFFF, rank.getCurrentTextColor());
    }

    static String started() {
        Intent i = nextStarted();
        // The greedy pattern strips everything up to the last dot, so
        // ".ui.activity.SearchActivity" becomes "SearchActivity".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void buttonsOpenSearchScheduleAndHistoryOrLogin() {
        MainActivity a = start(MainActivity.class);
        click(a.findViewById(R.id.search_button));
        assertEquals("SearchActivity", started());
        click(a.findViewById(R.id.schedule_button));
        assertEquals("ScheduleActivity", started());
        View h = a.findViewById(R.id.history_button);
        click(h);
        // When logged out, the history button opens LoginActivity instead.
        assertEquals("LoginActivity", started());
        loginDemo();
        click(h);
        assertEquals("HistoryActivity", started());
    }

    /**
     * Collects vod_id values in adapter order, so whole lists, ordering included, can be compared.
     */
    static List<Integer> ids(BaseQuickAdapter<VideoEntity, ?> ad) {
        List<Integer> out = new ArrayList<>();
        for (VideoEntity v : ad.getData()) out.add(v.getVod_id());
        return out;
    }

    @Test
    public void homeShowsFeaturedAndCategoryVideosAndATapPlays() {
        MainActivity a = start(MainActivity.class);
        // The activity's first fragment is the MainFragment holding one page per category; page 0
        // is a HomeFragment and page 2 a FilmStoreFragment.
        MainFragment m = (MainFragment) a.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> m.fragments.size() == 5 && ((FilmStoreFragment) m.fragments.get(2)).movieItemAdapter.getItemCount() > 0
                && ((HomeFragment) m.fragments.get(0)).movieItemAdapter.getItemCount() > 0);
        HomeFragment h = (HomeFragment) m.fragments.get(0);
        assertEquals(Arrays.asList(1, 3, 5, 9, 13), ids(h.movieItemAdapter));
        assertEquals(Arrays.asList(5, 6, 7, 8), ids(((FilmStoreFragment) m.fragments.get(2)).movieItemAdapter));
        RecyclerView rv = h.getView().findViewById(R.id.rv_list);
        waitFor(() -> rv.getChildCount() > 1);
        assertEquals("午夜列车", texts(rv.getChildAt(1)).get(0));
        // Row 1 is the second home item, vod_id 3, so the tap must start playback with that id.
        click(rv.getChildAt(1));
        assertEquals(3, nextStarted().getIntExtra("vod_id", 0));
    }
}
