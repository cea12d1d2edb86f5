package net.miderix.commons.searchparams;

/**
 * 抽象查询参数，子类以字段声明查询参数
 *
 */
public abstract class AbstractSearchParams {
}
