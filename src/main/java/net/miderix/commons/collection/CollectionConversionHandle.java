package net.miderix.commons.collection;

/**
 * 集合类型转换接口
 *
 * @param <I>
 *            输入类型
 * @param <O>
 *            输出类型
 */
@FunctionalInterface
public interface CollectionConversionHandle<I, O> {

    /**
     * 转换方法
     *
     * @param record
     *            待转换数据
     * @return 返回转换结果
     */
    O conversion(I record);
}
