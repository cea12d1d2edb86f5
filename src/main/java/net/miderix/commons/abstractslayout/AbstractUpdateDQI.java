/*
 * Adds update on top of the save layer. The subclass's updateCheck runs before dao.update, and a
 * DAO failure is logged, passed to the optional callback and rethrown.
 */
package net.miderix.commons.abstractslayout;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象带更新的DAO访问层
 *
 * @param <E>
 *            数据实体
 * @param <D>
 *            数据访问对象
 */
public abstract class AbstractUpdateDQI<E, D extends AbstractDAO<E>> extends AbstractSaveDQI<E, D> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractUpdateDQI.class);

    /**
     * 更新数据
     *
     * @param record
     *            数据实体
     */
    public void update(E record) {
        update(record, null);
    }

    /**
     * 更新数据
     *
     * @param record
     *            数据实体
     * @param exceptionCallback
     *            数据更新时的异常处理方法
     */
    public void update(E record, Consumer<Exception> exceptionCallback) {
        // A failure here propagates before the try, with no log entry and no callback.
        updateCheck(record);

        try {
            dao.update(record);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            // The callback runs before the rethrow, so it cannot stop the exception from reaching
            // the caller.
            throw e;
        }
    }

    public abstract void updateCheck(E record);
}
