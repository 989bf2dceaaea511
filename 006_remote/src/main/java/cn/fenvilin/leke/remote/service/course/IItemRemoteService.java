package cn.fenvilin.leke.remote.service.course;

import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.course.ItemRemote;
import cn.fenvilin.leke.remote.model.course.ItemSkuRemote;

import java.util.List;

/**
 * Item and sku access. Both price bounds are boxed Floats, so either can be passed as null.
 * getItemSpecsBySkuId is varargs and can be called with no ids at all. The two update methods
 * report their outcome through the boolean result.
 */
public interface IItemRemoteService {

    /**
     * 根据名称查找商品项
     * @param itemName
     * @param minPrice
     * @param maxPrice
     * @param page
     * @return
     */
    public PageRemote<ItemRemote> findItemByQuery(String itemName, Float minPrice, Float maxPrice,PageRemote<ItemRemote> page);

    
    /**
     * 根据规格ID获取商品
     * @param itemSpecId
     * @return
     */
    public ItemSkuRemote getItemSpecBySkuId(Long itemSpecId);
    
    /**
     * 根据规格ID获取商品规格列表
     * @param skuIds
     * @return
     */
    public List<ItemSkuRemote> getItemSpecsBySkuId(Long... skuIds);
    
    /**
     * 跟新库存规格
     * @param itemSpec
     * @return
     */
    public boolean updateItemSkuById(ItemSkuRemote itemSpec);
    
    /**
     * 更新商品
     * @param item
     * @return
     */
    public boolean updateItemById(ItemRemote item);
}
