package net.miderix.commons.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段非空检查
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FieldNecessity {

    /**
     * 必要性检查类型
     *
     * @return 必要性检查类型
     */
    FieldNecessityType value() default FieldNecessityType.NORMAL;

    /**
     * 错误提示消息
     *
     * @return 错误提示消息
     */
    String errorMsg() default "";
}
