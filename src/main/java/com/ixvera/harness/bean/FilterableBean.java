package com.ixvera.harness.bean;

/**
 * Title: 可以应用于筛选框的Item的JavaBean的“父类”
 */
public abstract class FilterableBean {
    /**
     * 获取用于筛选操作的内容
     */
    public abstract String getFilterString();
}
