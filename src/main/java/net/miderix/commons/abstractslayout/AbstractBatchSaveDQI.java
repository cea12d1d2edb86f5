package net.miderix.commons.abstractslayout;

import java.util.List;
import java.util.function.Consumer;

/**
 * 抽象批量保存的DAO访问层
 *
 * @param <E>
 *            数据实体
 * @param <D>
 *            数据访问对象
 */
public abstract class AbstractBatchSaveDQI<E, D extends AbstractDAO<E>> extends AbstractReadOnlyDQI<E, D> {

    /**
     * 批量保存数据
     *
     * @param entityList
     *            数据集
     */
    public void batchSave(List<E> entityList) {
        batchSave(entityList, null);
    }

    /**
     * 批量保存数据
     *
     * @param entityList
     *            数据集
     * @param exceptionCallback
     *            数据存储时的异常处理方法
     */
    public void batchSave(List<E> entityList, Consumer<Exception> exceptionCallback) {
        Impls.batchSave(dao, entityList, exceptionCallback, this::saveCheck);
    }

    /**
     * Filter for batchSave. Records for which this returns false are skipped, and if it rejects
     * every record the DAO is not called at all.
     */
    public abstract boolean saveCheck(E record);
}
