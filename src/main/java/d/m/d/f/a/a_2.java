package d.m.d.f.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

import shared.module.core.view.adapter.TabAdapter;

/**
 * Pages of fragments under text tabs; titles[i] names fragments.get(i).
 */
public class a_2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public final List<Fragment> fragments;
    public final TabAdapter tabAdapter;
    public final int textSizeSp;

    public a_2(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        this(fragmentManager, fragments, titles, 16);
    }

    public a_2(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles, int textSizeSp) {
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
        textView.setTextSize(textSizeSp);
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
