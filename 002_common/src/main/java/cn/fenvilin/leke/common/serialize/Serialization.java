/*
 * Factory binding a content-type id and name to a writer over an OutputStream and a reader over an
 * InputStream.
 */
package cn.fenvilin.leke.common.serialize;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serialization {

    byte getContentTypeId();

    String getContentType();

    ObjectOutput serialize(OutputStream output) throws IOException;

    ObjectInput deserialize(InputStream input) throws IOException;

}
