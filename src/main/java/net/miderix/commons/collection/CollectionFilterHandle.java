package net.miderix.commons.collection;

/**
 * 集合类型过滤接口
 *
 * @param <E>
 *            元素类型
 */
@FunctionalInterface
public interface CollectionFilterHandle<E> {

    /**
     * 过滤方法
     *
     * @param record
     *            待过滤数据
     * @return 是否过滤成功
     */
    boolean filter(E record);
}
