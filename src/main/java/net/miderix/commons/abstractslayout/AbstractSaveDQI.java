/*
 * Adds single-record save on top of the read-only queries. The subclass's saveCheck runs first,
 * then dao.save. Unlike the find methods, a DAO failure is logged, passed to the optional callback
 * and then rethrown to the caller.
 */
package net.miderix.commons.abstractslayout;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象保存的DAO访问层
 *
 * @param <E>
 *            数据实体
 * @param <D>
 *            数据访问对象
 */
public abstract class AbstractSaveDQI<E, D extends AbstractDAO<E>> extends AbstractReadOnlyDQI<E, D> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractSaveDQI.class);

    /**
     * 保存数据
     *
     * @param record
     *            数据实体
     */
    public void save(E record) {
        save(record, null);
    }

    /**
     * 保存数据
     *
     * @param record
     *            数据实体
     * @param exceptionCallback
     *            数据存储时的异常处理方法
     */
    public void save(E record, Consumer<Exception> exceptionCallback) {
        // The check runs outside the try, so anything it throws skips the logging and the
        // callback.
        saveCheck(record);

        try {
            dao.save(record);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            // Java allows rethrowing the Exception-typed variable without a throws clause because
            // the try body throws only unchecked exceptions.
            throw e;
        }
    }

    public abstract void saveCheck(E record);
}
