/*
 * Per-item callback for BatchEvent; a thrown exception marks that item failed.
 */
package cn.fenvilin.leke.common.utils.batch;

public interface BatchAction<T> {

    void execute(T t);

}
