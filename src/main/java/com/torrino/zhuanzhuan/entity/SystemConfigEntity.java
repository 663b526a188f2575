/*
 * The server's system config, of which only the share poster and its logo are mapped.
 * SystemConfigUtils keeps it in memory and stores it as JSON.
 */
package com.torrino.zhuanzhuan.entity;

public class SystemConfigEntity {
    private HaibaoBean haibao;

    public HaibaoBean getHaibao() {
        return haibao;
    }

    /**
     * The share poster.
     */
    public static class HaibaoBean {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
