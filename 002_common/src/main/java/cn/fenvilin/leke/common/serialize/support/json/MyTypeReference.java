package cn.fenvilin.leke.common.serialize.support.json;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Subclass of {@link TypeReference}; as with it, create an anonymous subclass
 * ({@code new MyTypeReference<List<Foo>>() {}}) so that the type argument is captured.
 * 
 * @param <T> parameterized type
 */
public abstract class MyTypeReference<T> extends TypeReference<T> {
}
