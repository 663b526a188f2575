/*
 * Registers an account by email address or phone number. A two-tab indicator chooses the account
 * kind, which is stored in isEmail and sets both the input hint and the type string sent to the
 * server. The code button requests a verification code and, only on success, locks itself behind a
 * 60-second countdown. The register button checks the account, code, password and protocol
 * checkbox, then posts them and closes the screen on success. Both requests pass through the
 * progress-bar transformer and then HttpTransformer, and RegisterActivity_ViewBinding assigns the
 * view fields.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.utils.IndicatorUtils;
import com.torrino.zhuanzhuan.widget.ProtocolView;

import shared.module.core.view.adapter.TabAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tab_register)
    public ScrollIndicatorView tabRegister;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.protocol_view)
    public ProtocolView protocolView;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    /**
     * Starts true to match the first (email) tab; only the tab listener changes it, and sendCode
     * and register both read it to choose between "email" and "phone".
     */
    public boolean isEmail=true;
    /**
     * Seconds shown on the code button; countDown decrements it once per tick and onComplete puts
     * it back to 60, so the next countdown starts from 60 again.
     */
    public int count=60;

    @Override
    public int getResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        setActionBarBackgroundColor(Color.TRANSPARENT);
        setStatusBarBackgroundColor(Color.TRANSPARENT);
        setTab();
    }

    @Override
    public void loadData() {

    }
    /**
     * Position 0 is email and position 1 is phone; one listener updates both the hint and isEmail,
     * so the same etPhone field serves either account kind.
     */
    private void setTab() {
        tabRegister.setAdapter(new TabAdapter(new String[]{"邮箱","手机号"}));
        IndicatorUtils.setUpIndicator(tabRegister);
        tabRegister.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int selectItemPosition, int preSelectItemPosition) {
                etPhone.setHint(selectItemPosition==0?"请输入邮箱":"请输入手机号");
                isEmail=selectItemPosition==0;
            }
        });
    }
    /**
     * Both buttons are wired to this method by the binding class, and the view id picks the
     * action.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                //验证码
                sendCode();
                break;
            case R.id.tv_register:
                //注册
                register();
                break;
        }
    }
    //发送验证码
    private void sendCode() {
        String account = etPhone.getText().toString();
        // The empty-field message depends on the selected tab, but the check itself is the same
        // for both kinds.
        if (TextUtils.isEmpty(account)) {
            if (isEmail){
                ToastUtils.show("邮箱地址不能为空");
            }else{
                ToastUtils.show("手机号不能为空");
            }
            return;
        }

        // The empty initial value is always replaced, because exactly one of the two branches
        // runs.
        String loginType="";
        if (isEmail){
            loginType= "email";
        }else{
            loginType= "phone";
        }

        // Sends the account, the fixed value 3 and the account type; the button is disabled only
        // inside onSuccess, so the countdown starts only after the request succeeds.
        RetrofitManager.getInstance().create(HttpService.class)
                .sendmsg(account,3,loginType)
                .compose(ProgressTransformer.<String>applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        // Disabling the button first blocks further code requests while the timer
                        // runs; onComplete in countDown enables it again.
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(Color.parseColor("#999999"));
                        countDown();
                    }
                });
    }
    //发送注册
    private void register() {
        // Checks run in the order account, code, password, checkbox; the first failure shows a
        // toast and returns, so a request is sent only when all four pass.
        String account = etPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            if (isEmail){
                ToastUtils.show("邮箱地址不能为空");
            }else{
                ToastUtils.show("手机号不能为空");
            }
            return;
        }

        String msg_code = etCode.getText().toString();
        if (TextUtils.isEmpty(msg_code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (!protocolView.getCheckBox().isChecked()) {
            ToastUtils.show("请认真阅读并勾选底部协议");
            return;
        }

        // Chosen the same way as in sendCode, so the code and the registration carry the same
        // account type.
        String loginType="";
        if (isEmail){
            loginType= "email";
        }else{
            loginType= "phone";
        }
        RetrofitManager.getInstance().create(HttpService.class)
                .register(account,msg_code,loginType,pwd)
                .compose(ProgressTransformer.<String>applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        // After the success toast, finish closes the registration screen.
                        ToastUtils.show("注册成功");
                        finish();
                    }
                });
    }
    /**
     * Shows "60s" at once. interval then emits every 1000 ms, and take(60) ends the stream after
     * 60 ticks, so count goes from 60 to 59 after one second and reaches 0 on the last tick.
     * onComplete then restores 60, the accent colour, the enabled state and the original label.
     */
    private void countDown() {
        tvGetCode.setText(String.valueOf(count) + "s");
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .take(60L).compose(new HttpTransformer<Long>(this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        count--;
                        tvGetCode.setText(count + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        count = 60;
                        tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorAccent));
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    }
                });
    }
}
