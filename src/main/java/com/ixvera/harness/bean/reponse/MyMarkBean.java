package com.ixvera.harness.bean.reponse;

/**
 * A followed member (GET_MY_MARK), in the member-card shape of the recommendation lists.
 */
public class MyMarkBean extends BlindDataListBean.DataBean {
}
