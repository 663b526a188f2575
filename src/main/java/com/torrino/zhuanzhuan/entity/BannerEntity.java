/*
 * Declares an empty model class with no fields or methods.
 */
package com.torrino.zhuanzhuan.entity;

public class BannerEntity {
}
