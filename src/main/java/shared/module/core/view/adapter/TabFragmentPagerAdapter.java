/*
 * Pairs a fixed list of fragments with text tabs for an IndicatorViewPager: page i shows
 * fragments.get(i), and its tab is the TabAdapter view for titles[i] with its text resized to
 * textSizeSp. The page count comes from the fragment list alone, so titles needs at least as many
 * entries as fragments, or building a tab throws an index error.
 */
package shared.module.core.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * Pages of fragments under text tabs; titles[i] names fragments.get(i).
 */
public class TabFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public final List<Fragment> fragments;
    public final TabAdapter tabAdapter;
    public final int textSizeSp;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        // Tabs default to 16 sp text.
        this(fragmentManager, fragments, titles, 16);
    }

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles, int textSizeSp) {
        super(fragmentManager);
        this.fragments = fragments;
        this.tabAdapter = new TabAdapter(titles);
        this.textSizeSp = textSizeSp;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView = (TextView) tabAdapter.getView(position, convertView, container);
        // setTextSize with one argument takes sp units, so the size follows the user's font scale.
        textView.setTextSize(textSizeSp);
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
