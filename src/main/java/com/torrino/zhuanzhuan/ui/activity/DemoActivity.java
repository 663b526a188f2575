/*
 * Feeds LiveData from an RxJava timer. A one-second interval emits the counts 0, 1, 2 and so on,
 * each is moved to the main thread and set on liveData, and a lifecycle-bound observer logs every
 * value it receives. The subscription is kept in disposable and disposed in onDestroy, so the
 * timer stops with the activity.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torrino.zhuanzhuan.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DemoActivity extends AppCompatActivity {
    public final static String TAG = "DemoActivity";
    public MutableLiveData<Long> liveData = new MutableLiveData<>();
    public Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_layout);
        // With the activity as owner, onChanged runs only while the activity is at least started.
        // Values set while it is stopped are not delivered one by one; only the latest arrives on
        // return.
        liveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                Log.e(TAG, "接收到liveData的值：" + String.valueOf(aLong));
            }
        });
        // setValue must be called on the main thread, while interval emits on a computation
        // thread, hence observeOn.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                liveData.setValue(aLong);
                Log.e(TAG, "设置给liveData的值：" + aLong);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this the interval would keep ticking and holding this activity after it is
        // destroyed.
        disposable.dispose();
        super.onDestroy();
    }

}
