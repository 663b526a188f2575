/*
 * Walks LoginActivity's checks in order: empty account, then empty password, then a wrong password
 * that the server refuses without logging in. Last comes the right password, which logs in user 1
 * with a non-empty token and finishes the screen.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.leibown.base.manager.UserManager;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;

import org.junit.Test;

public class LoginActivityTest extends AppTestBase {
    @Test
    public void emptyFieldsWrongThenRightPassword() {
        LoginActivity a = start(LoginActivity.class);
        View b = a.findViewById(R.id.btn_login);
        click(b);
        assertEquals("账号不能为空", toast());
        a.etAccount.setText("demo");
        click(b);
        assertEquals("密码不能为空", toast());
        a.etPassword.setText("12345");
        click(b);
        // The wrong-password toast follows a server reply on another thread, so it is awaited.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserManager.get().isLogin() || a.isFinishing());
        a.etPassword.setText("123456");
        click(b);
        waitFor(a::isFinishing);
        assertEquals(1, UserManager.get().getUserId());
        assertFalse(UserManager.get().getToken().isEmpty());
    }
}
