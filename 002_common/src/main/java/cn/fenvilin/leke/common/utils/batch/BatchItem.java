/*
 * Supplies the label BatchEvent shows beside an item's failure.
 */
package cn.fenvilin.leke.common.utils.batch;

public interface BatchItem {

    String getIdentify();
}
