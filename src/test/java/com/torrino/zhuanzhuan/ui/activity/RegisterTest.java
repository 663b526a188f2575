/*
 * Exercises both registration screens against the stub server. It covers a full registration with
 * the code the server recorded, and the order of RegisterActivity's input checks on the phone tab.
 * It also covers the 60-second code countdown driven by a TestScheduler, and RegisterActivity2's
 * password-match, agreement and taken-name checks.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

public class RegisterTest extends AppTestBase {
    @After
    public void resetRx() {
        // Restores the real schedulers after the countdown test swaps them.
        RxJavaPlugins.reset();
    }

    @Test
    public void registersWithSentCode() {
        RegisterActivity a = start(RegisterActivity.class);
        // The email tab is the default, so an email address goes into etPhone.
        a.etPhone.setText("a@b.c");
        click(a.tvGetCode);
        waitFor(() -> !a.tvGetCode.isEnabled());
        // server.lastCode returns the code the server made for this address.
        a.etCode.setText(server.lastCode("a@b.c"));
        a.etPwd.setText("pw");
        a.protocolView.getCheckBox().setChecked(true);
        click(a.findViewById(R.id.tv_register));
        waitFor(a::isFinishing);
        assertEquals("注册成功", toast());
    }

    @Test
    public void phoneTabAndRefusalsInOrder() {
        RegisterActivity a = start(RegisterActivity.class);
        assertTrue(a.isEmail);
        // The strip's first child holds the tabs; its child 1 switches to phone input and changes
        // the hint.
        click(((ViewGroup) a.tabRegister.getChildAt(0)).getChildAt(1));
        assertFalse(a.isEmail);
        assertEquals("请输入手机号", a.etPhone.getHint().toString());
        View r = a.findViewById(R.id.tv_register);
        // Each click reports only the first failing check, so the fields are filled one at a time.
        // The order is phone, code, password and agreement, and at the end the server refuses code
        // 1.
        click(r);
        assertEquals("手机号不能为空", toast());
        a.etPhone.setText("13800000000");
        click(r);
        assertEquals("验证码不能为空", toast());
        a.etCode.setText("1");
        click(r);
        assertEquals("密码不能为空", toast());
        a.etPwd.setText("p");
        click(r);
        assertEquals("请认真阅读并勾选底部协议", toast());
        a.protocolView.getCheckBox().setChecked(true);
        click(r);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void codeCountsDownAndStopsWithScreen() {
        TestScheduler ts = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> ts);
        // With the trampoline in place of io, the code request completes inside click, so the
        // countdown starts at once.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity a = c.get();
        TextView b = a.tvGetCode;
        a.etPhone.setText("x@y.z");
        click(b);
        // The countdown starts at 60s with the button disabled. After 59 virtual seconds it reads
        // 1s, and one more second restores the label and enables the button.
        assertEquals("60s", b.getText().toString());
        assertFalse(b.isEnabled());
        ts.advanceTimeBy(59, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1s", b.getText().toString());
        ts.advanceTimeBy(1, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", b.getText().toString());
        assertTrue(b.isEnabled());
        // A second countdown is started and the screen destroyed before a full minute is advanced.
        click(b);
        c.destroy();
        ts.advanceTimeBy(60, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", b.getText().toString());
    }

    @Test
    public void register2RefusesMismatchAndTakenName() {
        RegisterActivity2 a = start(RegisterActivity2.class);
        View r = a.findViewById(R.id.tv_register);
        // Here etCode holds the repeated password, so pw against px is a mismatch. The name demo
        // is already in the server data, while neu is new.
        a.etPhone.setText("demo");
        a.etCode.setText("pw");
        a.etPwd.setText("px");
        click(r);
        assertEquals("两次密码输入不一致", toast());
        a.etPwd.setText("pw");
        click(r);
        assertEquals("请勾选底部协议", toast());
        a.protocolView.getCheckBox().setChecked(true);
        click(r);
        waitFor(() -> "用户名已存在".equals(toast()));
        a.etPhone.setText("neu");
        click(r);
        waitFor(a::isFinishing);
        assertEquals("注册成功", toast());
    }
}
