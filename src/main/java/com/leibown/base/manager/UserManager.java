package com.leibown.base.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.Root;
import com.leibown.base.utils.SPUtils;
import com.leibown.base.utils.Utils;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The logged-in user, kept as JSON with its token in SPUtils so it survives a restart. The app
 * hands it, at start, its login screen, its user class and the request that reads the user.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String USER = "user_info", TOKEN = "token";
    private final Gson gson = new Gson();
    private Class<? extends Activity> loginActivity;
    private Class<?> userClass;
    private Callable<? extends Observable<? extends Root<?>>> userInfoRequest;

    public static UserManager get() {
        return INSTANCE;
    }

    public void init(Class<? extends Activity> loginActivity, Class<?> userClass,
                     Callable<? extends Observable<? extends Root<?>>> userInfoRequest) {
        this.loginActivity = loginActivity;
        this.userClass = userClass;
        this.userInfoRequest = userInfoRequest;
    }

    public boolean isLogin() {
        return !getToken().isEmpty();
    }

    /** True when logged in; otherwise opens the login screen and answers false. */
    public boolean isLoginIfNotToLoginActivity() {
        if (isLogin()) return true;
        Utils.getContext().startActivity(new Intent(Utils.getContext(), loginActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }

    /** The stored user as the app's user class, null when logged out. */
    public Object getUserInfo() {
        String json = SPUtils.getInstance().getString(USER);
        return json.isEmpty() ? null : gson.fromJson(json, userClass);
    }

    public int getUserId() {
        String json = SPUtils.getInstance().getString(USER);
        JsonElement id = json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject().get("user_id");
        return id == null ? 0 : id.getAsInt();
    }

    public String getToken() {
        return SPUtils.getInstance().getString(TOKEN);
    }

    /** Stores user; its "token" field becomes the token sent with every request. */
    public void login(Object user) {
        JsonObject json = gson.toJsonTree(user).getAsJsonObject();
        JsonElement token = json.get("token");
        SPUtils.getInstance().put(USER, json.toString());
        SPUtils.getInstance().put(TOKEN, token == null ? "" : token.getAsString());
    }

    /** Reads the user again with the registered request and stores it, keeping the token. */
    @SuppressWarnings("unchecked")
    public void refreshUserInfo() {
        if (!isLogin()) return;
        Observable<Root<Object>> request;
        try {
            request = (Observable<Root<Object>>) (Observable<?>) userInfoRequest.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    public void onSuccess(Root<Object> root) {
                        JsonObject user = gson.toJsonTree(root.getData()).getAsJsonObject();
                        if (!user.has(TOKEN)) user.addProperty(TOKEN, getToken());
                        login(user);
                    }
                });
    }
}
