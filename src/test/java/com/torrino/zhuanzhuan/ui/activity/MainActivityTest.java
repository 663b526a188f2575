package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.utils.SystemConfigUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void launcherShowsHomeAndRankTabsAndOneTabPerCategory() {
        MainActivity activity = start(MainActivity.class);
        View home = activity.findViewById(R.id.tab_rank);
        waitFor(() -> texts(home).size() == 5 && SystemConfigUtils.getSystemConfig() != null);
        List<String> mainTabs = texts(activity.findViewById(R.id.tab_main));
        System.out.println("MainActivity tabs: " + mainTabs + "; 首页 tabs: " + texts(home));
        assertEquals(Arrays.asList("首页", "排行"), mainTabs);
        assertEquals(Arrays.asList("推荐", "电影", "电视剧", "综艺", "动漫"), texts(home));
        assertNotNull(SystemConfigUtils.getSystemConfig().getHaibao().getLogo());
    }
}
