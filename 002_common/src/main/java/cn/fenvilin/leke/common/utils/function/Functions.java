package cn.fenvilin.leke.common.utils.function;

import cn.fenvilin.leke.common.utils.BeanUtils;

/**
 * <p>
 * Functions。
 * </p>
 */
public class Functions {

    /**
     * Static helpers only; not instantiable.
     */
    private Functions() {
    }

    /**
     * <p>
     * 单位函数，返回 T 本身。
     * </p>
     *
     * @param <T> 数据类型
     * @return UnaryOperator 一元运算符
     */
    public static <T> UnaryOperator<T> identity() {
        // Returns the argument unchanged, including null.
        return new UnaryOperator<T>() {
            @Override
            public T apply(T t) {
                return t;
            }
        };
    }

    /**
     * <p>
     * 数据类型转换，返回 Object 型。
     * </p>
     *
     * @param <T> 数据类型
     * @return Function 函数
     */
    public static <T> Function<T, Object> castObject() {
        return new Function<T, Object>() {
            @Override
            public Object apply(T t) {
                // No conversion happens; only the static type is widened to Object.
                return t;
            }
        };
    }

    /**
     * <p>
     * 返回 T 中某一属性的函数。
     * </p>
     *
     * @param <T> 数据类型
     * @param <P> 属性类型
     * @param propName 属性名
     * @return Function 函数
     */
    public static <T, P> Function<T, P> prop(final String propName) {
        return new Function<T, P>() {
            @SuppressWarnings("unchecked")
            @Override
            public P apply(T t) {
                // Unchecked cast: a wrong P fails with ClassCastException where the caller uses
                // the result, not here.
                return (P) BeanUtils.getProperty(t, propName);
            }
        };
    }
}
