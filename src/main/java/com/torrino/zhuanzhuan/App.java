package com.torrino.zhuanzhuan;

import android.app.Application;

import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.activity.LoginActivity;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        RetrofitManager.setBaseUrl(getString(R.string.api_base_url));
        UserManager.get().init(LoginActivity.class, UserInfoEntity.class, new Callable<Observable<Root<UserInfoEntity>>>() {
            @Override
            public Observable<Root<UserInfoEntity>> call() {
                return RetrofitManager.getInstance().create(HttpService.class).getUserInfo();
            }
        });
        FileDownloader.setupOnApplicationOnCreate(this);
    }
}
