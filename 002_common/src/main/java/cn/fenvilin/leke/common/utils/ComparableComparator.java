/*
 * Builds comparators that order objects by the value of one named field read through reflection,
 * in ascending or descending order. orderByAsc and orderByDesc both go through init, which stores
 * the field name and order and then resolves the Field once, so compare only has to read values.
 * Nulls sort before non-null values in either order. A Boolean first value compares as equal,
 * Strings use their natural order, and every other value is compared as a double parsed from its
 * text.
 */
package cn.fenvilin.leke.common.utils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Comparator;

public final class ComparableComparator<T> implements Comparator<T>, Serializable {

    private static final long serialVersionUID = 5965852846587024048L;

    private static final String ORDER_BY_DESC = "ORDER_BY_DESC";

    private static final String ORDER_BY_ASC = "ORDER_BY_ASC";

    private static final int FIRST_LESSTHAN_LAST = -1;

    private static final int FIRST_GREATERTHAN_LAST = 1;

    private static final int FIRST_EQUALS_LAST = 0;

    private String orderType;

    private String propertyName;

    private Field propertyField;

    private ComparableComparator() {
    }

    /**
     * 降序排序
     * 
     * @param propertyName 实体类属性名称
     * @param clazz 实体类
     * @return a new comparator
     */
    public static <T> Comparator<? super T> orderByDesc(String propertyName, Class<? extends Object> clazz) {
        return init(propertyName, ORDER_BY_DESC, clazz);
    }

    /**
     * 初始化
     * 
     * @param propertyName 实体类属性名称
     * @param orderType 排序类型
     * @param clazz 实体类
     * @return a new comparator on that field and order
     */
    private static <T> ComparableComparator<T> init(String propertyName, String orderType, Class<? extends Object> clazz) {
        ComparableComparator<T> comparator = new ComparableComparator<>();
        comparator.propertyName = propertyName;
        comparator.orderType = orderType;
        // Must run after propertyName is assigned, because setField looks up the field by that
        // name.
        comparator.setField(clazz);
        return comparator;
    }

    /**
     * 升序排序
     * 
     * @param propertyName 实体类属性名称
     * @param clazz 实体类
     * @return a new comparator
     */
    public static <T> Comparator<? super T> orderByAsc(String propertyName, Class<? extends Object> clazz) {
        return init(propertyName, ORDER_BY_ASC, clazz);

    }

    /**
     * 根据实体类属性获取对应的类字段，如果没有查询到时，抛出异常 设置字段可以被访问
     * 
     * @param clazz 实体类
     */
    private void setField(Class<? extends Object> clazz) {
        propertyField = ReflectionUtils.getAccessibleField(clazz, propertyName);

        // A missing field fails when the comparator is built, not on the first compare.
        if (propertyField == null) {
            throw new NullPointerException("在您指定排序的类中找不到对应的" + propertyName + "属性");
        }

        propertyField.setAccessible(true);
    }

    @Override
    public int compare(T objectFir, T objectSec) {
        // 定义字段初始值
        Object firObjVal = null;
        Object secObjVal = null;

        // 获取对应的字段值
        try {
            // If a read fails, for example because an argument is not an instance of the field's
            // class, the exception is dropped and the value stays null, so it sorts like a null
            // field.
            firObjVal = propertyField.get(objectFir);
            secObjVal = propertyField.get(objectSec);
        } catch (Exception e) {
        }

        // 校验比较的值是否为空
        if (null == firObjVal && null != secObjVal) {
            return FIRST_LESSTHAN_LAST;
        } else if (null == secObjVal && null != firObjVal) {
            return FIRST_GREATERTHAN_LAST;
        } else if (null == secObjVal && null == firObjVal) {
            return FIRST_EQUALS_LAST;
        } else if (ORDER_BY_DESC.equals(orderType)) {
            if (firObjVal instanceof String) {
                // Descending swaps the operands. With first "b" and second "a", "a".compareTo("b")
                // is negative, so "b" sorts first.
                return ((String)secObjVal).compareTo((String)firObjVal);
            } else if (firObjVal instanceof Boolean) {
                return FIRST_EQUALS_LAST;
            } else {
                // Any non-numeric text throws NumberFormatException here. Example: first 3 and
                // second 5 give 5 - 3 = 2 > 0, which returns 1, so 5 sorts before 3.
                double diff = Double.parseDouble(String.valueOf(secObjVal)) - Double.parseDouble(String.valueOf(firObjVal));
                return diff > 0 ? FIRST_GREATERTHAN_LAST : (diff < 0 ? FIRST_LESSTHAN_LAST : FIRST_EQUALS_LAST);
            }
        } else {
            if (firObjVal instanceof String) {
                // The second value is compared through its toString, so a non-String second value
                // is compared by its text.
                return String.class.cast(firObjVal).compareTo(secObjVal.toString());
            } else if (firObjVal instanceof Boolean) {
                return FIRST_EQUALS_LAST;
            } else {
                double diff = Double.parseDouble(String.valueOf(firObjVal)) - Double.parseDouble(String.valueOf(secObjVal));
                return diff > 0 ? FIRST_GREATERTHAN_LAST : (diff < 0 ? FIRST_LESSTHAN_LAST : FIRST_EQUALS_LAST);
            }
        }
    }
}
