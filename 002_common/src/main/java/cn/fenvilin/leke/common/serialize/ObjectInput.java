/*
 * Reading side of serialization: it extends DataInput with readObject overloads that bind to an
 * untyped Object, a Class, a Class plus reflective Type, or a Jackson TypeReference.
 */
package cn.fenvilin.leke.common.serialize;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectInput extends DataInput {

    Object readObject() throws IOException, ClassNotFoundException;

    <T> T readObject(Class<T> cls) throws IOException, ClassNotFoundException;

    <T> T readObject(Class<T> cls, Type type) throws IOException, ClassNotFoundException;

    <T> T readObject(TypeReference<?> typeReference) throws IOException, ClassNotFoundException;
}
