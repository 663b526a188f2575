/*
 * Validates an account and password, then sends them through HttpService.login with a progress bar
 * shown while the request runs. On success the returned UserInfoEntity goes to UserManager.login
 * and the screen closes. The click handler serves btn_login, the only view given this listener.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.http.HttpService;

/**
 * Opened by UserManager when a job needs a user; a successful login stores the user and returns.
 */
public class LoginActivity extends BaseActivity {
    public EditText etAccount;
    public EditText etPassword;

    @Override
    public int getResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        setTitle("登录");
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View view) {
        // The account is trimmed but the password is not, so spaces in a password are sent exactly
        // as typed. An account of only spaces fails the empty check below.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class)
                .login(account, password)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<UserInfoEntity>(this) {
                    @Override
                    public void onSuccess(Root<UserInfoEntity> root) {
                        // The user is stored before finish(), so the screen that opened login
                        // already sees the logged-in state when it resumes.
                        UserManager.get().login(root.getData());
                        ToastUtils.show("登录成功");
                        finish();
                    }
                });
    }
}
