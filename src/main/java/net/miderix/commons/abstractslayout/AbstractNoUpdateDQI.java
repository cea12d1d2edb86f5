package net.miderix.commons.abstractslayout;

import java.util.function.Consumer;

/**
 * 抽象不带更新的数据访问层
 *
 * @param <E>
 *            数据实体
 * @param <D>
 *            数据访问对象
 */
public abstract class AbstractNoUpdateDQI<E, D extends AbstractDAO<E>> extends AbstractSaveDQI<E, D> {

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
        // The check runs before the DAO call and outside its try, so a check that throws stops the
        // delete without logging or calling the callback.
        deleteCheck(record);
        Impls.delete(dao, record, exceptionCallback);
    }

    public abstract void deleteCheck(E record);
}
