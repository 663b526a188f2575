/*
 * Registers an account with a name and a password typed twice; it needs no verification code and
 * has no email/phone choice. register checks the fields and the protocol checkbox in order, sends
 * the account and password through nregister, and closes the screen on success.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.widget.ProtocolView;

public class RegisterActivity2 extends BaseActivity {


    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.protocol_view)
    public ProtocolView protocolView;

    @Override
    public int getResId() {
        return R.layout.activity_register2;
    }

    @Override
    public void initViews() {
        setActionBarBackgroundColor(Color.TRANSPARENT);
        setStatusBarBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_register)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                register();
                break;
        }
    }

    /**
     * Each check shows a toast and returns on failure, so nregister is called only when all checks
     * pass.
     */
    private void register() {
        String account = etPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("账号不能为空");
            return;
        }

        // On this screen the view bound as etCode holds the first password entry, and etPwd holds
        // the confirmation.
        String pwd1 = etCode.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.show("密码不能为空");
            return;
        }

        String pwd2 = etPwd.getText().toString();
        // pwd1 is already known to be non-empty, so a match also guarantees that the confirmation
        // is non-empty.
        if (!TextUtils.equals(pwd2, pwd1)) {
            ToastUtils.show("两次密码输入不一致");
            return;
        }

        if (!protocolView.getCheckBox().isChecked()) {
            ToastUtils.show("请勾选底部协议");
            return;
        }
        // Only the account and the confirmed password are sent; the progress bar is applied before
        // HttpTransformer, as on the code-based screen.
        RetrofitManager.getInstance().create(HttpService.class)
                .nregister(account,pwd2)
                .compose(ProgressTransformer.<String>applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("注册成功");
                        finish();
                    }
                });
    }
}
