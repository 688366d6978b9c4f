/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.ixvera.harness.ui.mine.bean;

public class AccountListBean {

}
