package net.miderix.commons.abstractslayout;

import java.util.List;
import java.util.function.Consumer;

/**
 * 抽象映射保存的DAO访问层
 * 提供批量保存和删除功能
 *
 * @param <E>
 *            数据实体
 * @param <D>
 *            数据访问对象
 */
public abstract class AbstractMappingDQI<E, D extends AbstractDAO<E>> extends AbstractSaveDQI<E, D> {

    /**
     * 批量保存数据
     *
     * @param entityList
     *            实体集
     */
    public void batchSave(List<E> entityList) {
        batchSave(entityList, null);
    }

    /**
     * 批量保存数据
     *
     * @param entityList
     *            实体集
     * @param exceptionCallback
     *            成员访问时的异常处理方法
     */
    public void batchSave(List<E> entityList, Consumer<Exception> exceptionCallback) {
        Impls.batchSave(dao, entityList, exceptionCallback, this::batchSaveCheck);
    }

    /**
     * Filter for batchSave. Only records returning true reach the DAO; if none pass, nothing is
     * saved and no DAO call is made.
     */
    public abstract boolean batchSaveCheck(E record);

    /**
     * 删除数据
     *
     * @param record
     *            数据实体
     */
    public void delete(E record) {
        delete(record, null);
    }

    /**
     * 删除数据
     *
     * @param record
     *            数据实体
     * @param exceptionCallback
     *            数据删除时的异常处理方法
     */
    public void delete(E record, Consumer<Exception> exceptionCallback) {
        // deleteCheck runs outside the try in Impls.delete, so an exception it throws skips
        // logging and the callback and goes straight to the caller.
        deleteCheck(record);
        Impls.delete(dao, record, exceptionCallback);
    }

    public abstract void deleteCheck(E record);
}
