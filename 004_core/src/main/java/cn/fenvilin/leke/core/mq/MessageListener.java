/*
 * Callback that receives each converted message body and may throw any exception.
 */
package cn.fenvilin.leke.core.mq;

public interface MessageListener {
    void handleMessage(Object object) throws Exception;
}
