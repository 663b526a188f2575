/*
 * Builds one centred TextView per entry of titles for an Indicator; the array length is the tab
 * count, and TabFragmentPagerAdapter reuses it to draw its tabs.
 */
package shared.module.core.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leibown.base.utils.DisplayUtil;
import com.shizhefei.view.indicator.Indicator;

/**
 * One text tab per title for a ScrollIndicatorView.
 */
public class TabAdapter extends Indicator.IndicatorAdapter {

    public final String[] titles;

    public TabAdapter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call makes a new view.
        TextView textView = new TextView(parent.getContext());
        // 12 dp of side padding, converted to pixels for the screen density.
        int padding = DisplayUtil.dip2px(parent.getContext(), 12);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(titles[position]);
        return textView;
    }
}
