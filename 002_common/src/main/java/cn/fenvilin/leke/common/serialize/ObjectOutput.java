/*
 * Writing side of serialization: it adds writeObject to DataOutput's primitive writes.
 */
package cn.fenvilin.leke.common.serialize;

import java.io.IOException;

public interface ObjectOutput extends DataOutput {

    void writeObject(Object obj) throws IOException;

}
