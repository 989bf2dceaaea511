package cn.fenvilin.leke.remote.service.incentive;

import cn.fenvilin.leke.model.incentive.ChatStatDto;
import cn.fenvilin.leke.model.incentive.ConsumeLekeDto;
import cn.fenvilin.leke.model.incentive.ExtraInfo;
import cn.fenvilin.leke.model.incentive.IncentiveType;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Incentive contract. findUserExtraInfoList uses primitive ints for start and pageSize, so null is
 * not possible there. exchangeGoods returns a boxed Boolean, which must be null-checked before
 * unboxing. findActionByQueryAndUserId returns untyped maps keyed by strings.
 */
public interface IIncentiveRemoteService {

    /**
     * 获取激励类型
     *
     * @param typeId 激励类型ID
     * @return
     */
    public IncentiveType getIncentiveTypeByTypeId(Long typeId);

    /**
     * 根据用户ID获取用户额外信息
     *
     * @param userId
     * @return
     */
    public ExtraInfo getUserExtraInfoByUserId(Long userId);

    /**
     * 查询用户额外信息列表
     *
     * @param start
     * @param pageSize
     * @return
     */
    public List<ExtraInfo> findUserExtraInfoList(int start, int pageSize);

    /**
     * 上传直播授予鲜花
     *
     * @param chatStat
     */
    public void uploadChatStat(ChatStatDto chatStat);

    /**
     * 兑换商品
     *
     * @param consumeLekeDto
     * @return
     */
    public Boolean exchangeGoods(ConsumeLekeDto consumeLekeDto);


    /**
     * 获取乐币鲜花奖品信息
     * @param action
     * @param userId
     * @param endDate
     * @return
     */
    public List<Map<String, Object>> findActionByQueryAndUserId(List<Long> action, Long userId, Date endDate);

}
