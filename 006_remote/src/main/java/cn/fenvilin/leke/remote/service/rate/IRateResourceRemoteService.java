package cn.fenvilin.leke.remote.service.rate;

import cn.fenvilin.leke.model.rate.RateResource;

import java.util.List;

/**
 * 描述 ：习题评价
 */
public interface IRateResourceRemoteService {

    /**
     * 获取一个习题评分
     *
     * @param resourceId
     * @param resourceType
     * @return
     */
    RateResource getRateResource(Long resourceId, Integer resourceType);

    /**
     * 获取多个习题评分
     *
     * @param ids
     * @param resourceType 类型
     * @return 评价定义
     */
    List<RateResource> findRateResources(List<Long> ids, Integer resourceType);

}
