/*
 * Shows a weekly schedule: a seven-cell weekday row above a three-column grid of videos. The
 * selected cell's position, checkIndex, is sent to getMoviesPlan with the page number and a page
 * size of 20. Tapping a cell changes checkIndex, redraws the row and reloads from page 1.
 * Pull-to-refresh resets the page and load-more increments it, with HttpObserver given the page,
 * list view and adapter to fill. Tapping a video opens PlayActivity with its id, and a skin event
 * redraws the weekday row.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.DateUtil;
import com.leibown.base.utils.glide.GlideUtils;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;

import shared.module.core.SkinEvent;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 排期表
 */
public class ScheduleActivity extends BaseActivity {


    @BindView(R.id.rv_date)
    public RecyclerView rvDate;
    @BindView(R.id.rv_list)
    public SwipeRecyclerView rvList;

    public BaseQuickAdapter<String,BaseViewHolder>dateAdapter;
    public BaseQuickAdapter<VideoEntity,BaseViewHolder>baseQuickAdapter;
    /**
     * Labels run Sunday first through Saturday, so a cell's position is also its weekday index,
     * with Sunday at 0.
     */
    public String[]dates={"日","一","二","三","四","五","六"};
    /**
     * Position of the highlighted weekday cell and the day value sent with each request;
     * initDateAdapter sets it to today's position.
     */
    public int checkIndex=0;
    /**
     * One-based page number; refresh and loadData reset it to 1, and load-more increments it
     * before requesting.
     */
    public int page=1;

    @Override
    public int getResId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initViews() {
        setTitle("排期表");

        initDateAdapter();

        // The video grid uses three columns, separate from the seven-column weekday row.
        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(this,3));
        baseQuickAdapter=new BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.item_schedule) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, VideoEntity item) {
                GlideUtils.showImageViewToRound(ScheduleActivity.this, R.drawable.ic_place_vertical,
                        item.getVod_pic(), helper.getView(R.id.iv_pic), 3);
                helper.setText(R.id.tv_name,item.getVod_name());
                helper.setText(R.id.tv_state,item.getVod_remarks());
            }
        };
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoEntity data = (VideoEntity) adapter.getItem(position);
                PlayActivity.start(ScheduleActivity.this,data.getVod_id());
            }
        });
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more pass false, while loadData passes true for the first load.
                page=1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                page++;
                requestData(false);
            }

            @Override
            public void onReRequest() {
                // Retrying after a failure goes through loadData, so it restarts at page 1 as a
                // first load.
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        page=1;
        requestData(true);
    }

    private void initDateAdapter() {
        // The modulo folds a result of 7 to 0 so that it indexes dates; for example, 7 becomes 0
        // (Sunday) and 3 stays 3.
        int indexWeekOfDate = DateUtil.getIndexWeekOfDate(new Date())%7;
        checkIndex=indexWeekOfDate;
        rvDate.setLayoutManager(new GridLayoutManager(this,7));
        dateAdapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_schedule_day,Arrays.asList(dates)) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_week,item);
                // Each cell's day number is today's date shifted by the cell's distance from
                // today's cell. For example, if today is Wednesday (position 3) the 10th, the
                // Sunday cell shows 0 - 3 + 10 = 7.
                int layoutPosition = helper.getLayoutPosition()-indexWeekOfDate+DateUtil.getNowDay();
                // Days past the month's end wrap to the start. If today is Friday (5) the 30th of
                // a 30-day month, the Saturday cell gives 6 - 5 + 30 = 31, which becomes 1.
                if (layoutPosition>DateUtil.getNowDaysOfMonth()){
                    layoutPosition-=DateUtil.getNowDaysOfMonth();
                }
                // Days before the 1st borrow the previous month's length. The code treats months
                // as 1 to 12, so January minus one becomes December of the year before. If today
                // is Tuesday (2) the 1st and the previous month has 31 days, the Sunday cell gives
                // -1 + 31 = 30.
                if (layoutPosition<=0){
                    int nowYear = DateUtil.getNowYear();
                    int nowMonth = DateUtil.getNowMonth()-1;
                    if (nowMonth==0){
                        nowMonth=12;
                        nowYear--;
                    }
                    int dayOfMonth = DateUtil.daysOfMonth(nowYear, nowMonth);
                    layoutPosition=layoutPosition+dayOfMonth;
                }
                helper.setText(R.id.tv_day,""+layoutPosition);
                // Today's cell shows a label instead of its number, whichever style branch
                // follows.
                if (helper.getLayoutPosition()==indexWeekOfDate){
                    helper.setText(R.id.tv_day,"今");
                }
                // Selection takes priority: a selected cell gets the grey oval and dark text even
                // when it is today. Otherwise today's cell gets the accent colour, and every other
                // cell gets white text with its background cleared by resource 0.
                if (helper.getLayoutPosition()==checkIndex){
                    helper.setBackgroundRes(R.id.tv_day,R.drawable.d_oval20_d9d9d9);
                    helper.setTextColor(R.id.tv_day, Color.parseColor("#090909"));
                }else if(helper.getLayoutPosition()==indexWeekOfDate){
                    helper.setText(R.id.tv_day,"今");
                    helper.setTextColor(R.id.tv_day, ContextCompat.getColor(ScheduleActivity.this,R.color.colorAccent));
                    helper.setBackgroundRes(R.id.tv_day,R.drawable.d_oval20_e4b660);
                } else{
                    helper.setTextColor(R.id.tv_day, Color.parseColor("#ffffff"));
                    helper.setBackgroundRes(R.id.tv_day,0);
                }
            }
        };
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole row is redrawn because both the old and the new highlighted cells
                // change; loadData then starts the new day's list from page 1.
                checkIndex=position;
                dateAdapter.notifyDataSetChanged();
                loadData();
            }
        });
        rvDate.setAdapter(dateAdapter);
    }

    private void requestData(boolean isFirst) {
        // Requests a page of 20 entries for checkIndex; HttpObserver gets isFirst, page, rvList
        // and the adapter, and getList tells it which list to take from the response.
        RetrofitManager.getInstance().create(HttpService.class)
                .getMoviesPlan(page,20,checkIndex)
                .compose(new HttpTransformer<ListRoot<VideoEntity>>(ScheduleActivity.this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(isFirst,page,rvList,baseQuickAdapter) {
                    @Override
                    public List getList(Root<ListRoot<VideoEntity>> root) throws Exception {
                        return root.getData().getList();
                    }
                });
    }

    /**
     * Runs on the main thread when a SkinEvent arrives and rebinds the weekday cells, whose today
     * colour is resolved from colorAccent at bind time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinChanged(SkinEvent msgEvent) {
        Log.e("leibown","onSkinChanged:"+msgEvent.value);
        dateAdapter.notifyDataSetChanged();
    }
}
