package net.miderix.commons.annotation;

/**
 * 字段值检查类型
 *
 */
public enum ValueCheckType {

    /**
     * 存在值(即非空非null)
     */
    HASZONE,

    /**
     * 大于零
     */
    GREATERZONE,

    /**
     * 非空
     */
    NOTNULL,

    /**
     * 全部类型
     */
    ALL
}
