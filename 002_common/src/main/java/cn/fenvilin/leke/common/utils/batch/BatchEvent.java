/*
 * Runs one action over the items that a subclass supplies and reports the outcome as a message
 * string with br tags. execute reads getItems once and calls the action for each item. A failure
 * does not stop the loop: it adds one error line and counts nothing. buildMsg then joins the
 * success count, the failure count and the error lines.
 */
package cn.fenvilin.leke.common.utils.batch;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BatchEvent<T> implements Serializable {

    private static final long serialVersionUID = -8866939733634620019L;
    
    private static Logger logger = LoggerFactory.getLogger(BatchEvent.class);

    public abstract List<T> getItems();

    public String execute(BatchAction<T> action) {
        List<T> items = getItems();
        if (CollectionUtils.isEmpty(items)) {
            return "没有可进行操作的数据";
        }

        int successCount = 0;
        List<String> errors = new ArrayList<String>();

        for (T item : items) {
            try {
                action.execute(item);
                successCount++;
            } catch (Exception e) {
                // Items implementing BatchItem are labelled by getIdentify, and all other items by
                // toString.
                String id = item instanceof BatchItem ? ((BatchItem)item).getIdentify() : item.toString();

                String error = String.format("[%s] %s <br/>", id, e.getMessage());
                errors.add(error);

                logger.debug(error, e);
            }
        }
        
        return buildMsg(successCount, errors);
    }

    /**
     * Example: with 0 successes and 2 errors, only the failure part appears, listing both lines;
     * with no errors, only the success part appears.
     */
    private String buildMsg(int successCount, List<String> errors) {
        StringBuilder msg = new StringBuilder();
        if (successCount > 0) {
            msg.append("共 ");
            msg.append(successCount);
            msg.append("条记录操作成功");
        }
        if (CollectionUtils.isNotEmpty(errors)) {
            msg.append("共 ");
            msg.append(errors.size());
            msg.append("条记录操作失败。<br/>");
            msg.append("失败消息： <br/>");
            msg.append(StringUtils.join(errors, "<br/>"));
        }
        return msg.toString();
    }

}
