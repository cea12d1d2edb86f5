package net.miderix.commons.annotation;

/**
 * 字段必要性类型
 *
 */
public enum FieldNecessityType {
    /**
     * 需要类型
     */
    NEED,

    /**
     * 忽略类型
     */
    IGNORE,

    /**
     * 正常类型
     */
    NORMAL
}
