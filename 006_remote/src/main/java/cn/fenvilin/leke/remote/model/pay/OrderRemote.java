/*
 * Pairs a user id with that user's count of unpaid orders in one serializable object; both fields
 * are nullable and unchecked.
 */
package cn.fenvilin.leke.remote.model.pay;

import java.io.Serializable;

public class OrderRemote implements Serializable {
    private static final long serialVersionUID = 1L;

    // 用户id
    private Long userId;

    // 反馈用户的未支付订单个数统计
    private Integer unpayOrderCount;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getUnpayOrderCount() {
        return unpayOrderCount;
    }

    public void setUnpayOrderCount(Integer unpayOrderCount) {
        this.unpayOrderCount = unpayOrderCount;
    }

}
