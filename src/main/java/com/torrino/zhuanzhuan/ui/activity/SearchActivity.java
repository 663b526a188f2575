/*
 * Shows search results by replacing whatever fragment sits in fl_result with a RankListFragment
 * built from 0 and the trimmed keywords. Blank input stops with a toast before any fragment is
 * made.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.leibown.base.BaseActivity;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.ui.fragmet.RankListFragment;

/**
 * Shows the videos of every type whose name holds the keywords.
 */
public class SearchActivity extends BaseActivity {
    public EditText etSearch;

    @Override
    public int getResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        setTitle("搜索");
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View view) {
        String keywords = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keywords)) {
            ToastUtils.show("请输入搜索关键字");
            return;
        }
        // replace, not add, so each search discards the previous result and fragments never stack
        // up.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_result, RankListFragment.newInstance(0, keywords))
                .commit();
    }
}
