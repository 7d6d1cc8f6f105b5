/*
 * Plain data holder filled by Gson through reflection. It has no setters, and any field the JSON
 * omits stays null.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model;

import java.util.List;

/**
 * The promo server's answer, read with Gson: the promo items, the backup items and the newest
 * version name of the requesting app.
 */
public class PromoResponse {
    /**
     * Null, not empty, when the JSON has no such array, so callers must check before iterating.
     */
    private List<Item> items;
    private List<Item> backupItems;
    private String latestVersion;

    public List<Item> getItems() {
        return items;
    }

    public List<Item> getBackupItems() {
        return backupItems;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    /**
     * One promoted app. Its package name serves for store links and its image path for the promo
     * picture.
     */
    public static class Item {
        private String title;
        private String packageName;
        private String imagePath;

        public String getTitle() {
            return title;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
