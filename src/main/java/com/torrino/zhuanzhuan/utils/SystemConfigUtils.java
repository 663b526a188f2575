/*
 * setSystemConfig writes the config to memory and to SPUtils. getSystemConfig fills the memory
 * copy from SPUtils the first time it is needed after a restart, and returns null while neither
 * store holds a config.
 */
package com.torrino.zhuanzhuan.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.entity.SystemConfigEntity;

/**
 * Keeps the system config in memory and, as JSON under "systemConfig", in SPUtils.
 */
public class SystemConfigUtils {

    public static SystemConfigEntity CONFIG_ENTITY;

    public static void setSystemConfig(SystemConfigEntity systemConfig) {
        CONFIG_ENTITY = systemConfig;
        SPUtils.getInstance().put("systemConfig", new Gson().toJson(systemConfig));
    }

    public static SystemConfigEntity getSystemConfig() {
        if (CONFIG_ENTITY == null) {
            String systemConfig = SPUtils.getInstance().getString("systemConfig");
            // A null or empty stored string is not parsed and leaves CONFIG_ENTITY null.
            if (!TextUtils.isEmpty(systemConfig)) {
                CONFIG_ENTITY = new Gson().fromJson(systemConfig, SystemConfigEntity.class);
            }
        }
        return CONFIG_ENTITY;
    }
}
