/*
 * Turns a search-params object into a map from field name to value by reflection, checking each
 * field's annotations on the way. toMap walks from the runtime class up through every superclass
 * and reads each instance field with getValue. It throws ApplicationError when a NEED field is
 * null or when check rejects a field's ValueCheck, and it keeps only non-null values.
 */
package net.miderix.commons.searchparams;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import net.miderix.commons.abstractslayout.ApplicationError;
import net.miderix.commons.annotation.FieldNecessity;
import net.miderix.commons.annotation.FieldNecessityType;
import net.miderix.commons.annotation.ValueCheck;
import net.miderix.commons.annotation.ValueCheckType;
import net.miderix.commons.number.NumberHelper;

/**
 * 查询参数帮助类
 *
 */
public final class SearchParamsHelper {

    /**
     * 私有构造方法
     */
    private SearchParamsHelper() {
        throw new SecurityException();
    }

    /**
     * 查询参数转为Map，并执行字段必要性检查与值检查
     *
     * @param searchParams
     *            查询参数
     * @return 字段名与非null值的Map
     */
    public static Map<String, Object> toMap(AbstractSearchParams searchParams) {
        Map<String, Object> params = new HashMap<>();

        if (searchParams == null) {
            return params;
        }

        for (Class<?> clazz = searchParams.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // Skipping synthetic fields keeps things such as an inner class's reference to its
                // enclosing instance out of the map, and skipping static fields keeps constants
                // out.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }

                FieldNecessity necessity = field.getAnnotation(FieldNecessity.class);

                // IGNORE skips the field before it is read, so neither its necessity nor its
                // ValueCheck is applied.
                if ((necessity != null) && (necessity.value() == FieldNecessityType.IGNORE)) {
                    continue;
                }

                Object value = getValue(field, searchParams);

                // NEED only tests for null; an empty string passes here and is left to ValueCheck.
                if ((necessity != null) && (necessity.value() == FieldNecessityType.NEED) && (value == null)) {
                    throw new ApplicationError(necessity.errorMsg());
                }

                ValueCheck valueCheck = field.getAnnotation(ValueCheck.class);

                if ((valueCheck != null) && !check(valueCheck.value(), value)) {
                    throw new ApplicationError(valueCheck.errorMsg());
                }

                if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        }

        return params;
    }

    /**
     * 读取字段值
     *
     * @param field
     *            字段
     * @param searchParams
     *            查询参数
     * @return 字段值
     */
    private static Object getValue(Field field, AbstractSearchParams searchParams) {
        field.setAccessible(true);

        try {
            return field.get(searchParams);
        } catch (IllegalAccessException e) {
            throw new ApplicationError(e);
        }
    }

    /**
     * 值检查
     *
     * @param type
     *            检查类型
     * @param value
     *            字段值
     * @return 是否通过检查
     */
    private static boolean check(ValueCheckType type, Object value) {
        boolean notNull = value != null;
        // Both flags are true for values of any other type, including null, so each flag
        // constrains only the type it names; for example "" gives notNull true and hasZone false.
        boolean hasZone = !(value instanceof CharSequence) || (((CharSequence) value).length() > 0);
        boolean greaterZone = !(value instanceof Number) || NumberHelper.greaterZero((Number) value);

        switch (type) {
        case NOTNULL:
            return notNull;
        case HASZONE:
            return notNull && hasZone;
        case GREATERZONE:
            // Requires an actual Number, so null or a String such as "5" fails even though
            // greaterZone is true for them.
            return (value instanceof Number) && greaterZone;
        default:
            return notNull && hasZone && greaterZone;
        }
    }
}
