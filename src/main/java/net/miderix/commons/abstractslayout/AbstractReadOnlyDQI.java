/*
 * Read-only query layer that the save, update and batch-save layers extend. Each find method turns
 * an AbstractSearchParams into a Map through SearchParamsHelper and passes it to the injected DAO.
 * The one-argument forms delegate with a null callback. An exception from the DAO call is not
 * rethrown: it is logged, handed to the optional callback, and replaced by a fallback value (null,
 * an empty list or 0). A caller therefore cannot tell a failed query from an empty result unless
 * it passes a callback. Subclasses share the protected dao field, which Spring fills by type
 * through @Autowired.
 */
package net.miderix.commons.abstractslayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.miderix.commons.searchparams.AbstractSearchParams;
import net.miderix.commons.searchparams.SearchParamsHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 抽象只读数据访问层
 *
 * @param <E>
 *            数据实体
 * @param <D>
 *            数据访问对象
 */
public abstract class AbstractReadOnlyDQI<E, D extends AbstractDAO<E>> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractReadOnlyDQI.class);

    /**
     * 数据访问对象
     */
    @Autowired
    protected D dao;

    /**
     * 根据查询参数查找数据
     *
     * @param searchParams
     *            查询参数
     * @return 查找结果
     */
    public E findOne(AbstractSearchParams searchParams) {
        return findOne(searchParams, null);
    }

    /**
     * 根据查询参数查找数据
     *
     * @param searchParams
     *            查询参数
     * @param exceptionCallback
     *            查找时的异常处理方法
     * @return 查找结果
     */
    public E findOne(AbstractSearchParams searchParams, Consumer<Exception> exceptionCallback) {
        // The conversion runs before the try, so an exception thrown by SearchParamsHelper.toMap
        // reaches the caller directly, with no logging and no callback.
        Map<String, Object> params = SearchParamsHelper.toMap(searchParams);

        try {
            return dao.findOne(params);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            // Null is also the DAO's documented result when no row matches, so on this path only
            // the callback marks the failure.
            return null;
        }
    }

    /**
     * 根据查询参数查找数据集
     *
     * @param searchParams
     *            查询参数
     * @return 查找结果
     */
    public List<E> findList(AbstractSearchParams searchParams) {
        return findList(searchParams, null);
    }

    /**
     * 根据查询参数查找数据集
     *
     * @param searchParams
     *            查询参数
     * @param exceptionCallback
     *            查找时的异常处理方法
     * @return 查找结果
     */
    public List<E> findList(AbstractSearchParams searchParams, Consumer<Exception> exceptionCallback) {
        Map<String, Object> params = SearchParamsHelper.toMap(searchParams);

        try {
            return dao.findList(params);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            // The fallback list is immutable, so a caller that adds to the result fails with
            // UnsupportedOperationException only when the query failed.
            return Collections.emptyList();
        }
    }

    /**
     * 根据查询参数查找数据条数
     *
     * @param searchParams
     *            查询参数
     * @return 查找结果
     */
    public int findCount(AbstractSearchParams searchParams) {
        return findCount(searchParams, null);
    }

    /**
     * 根据查询参数查找数据条数
     *
     * @param searchParams
     *            查询参数
     * @param exceptionCallback
     *            查找时的异常处理方法
     * @return 查找结果
     */
    public int findCount(AbstractSearchParams searchParams, Consumer<Exception> exceptionCallback) {
        Map<String, Object> params = SearchParamsHelper.toMap(searchParams);

        try {
            return dao.findCount(params);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            // A failed count reads as zero matches; a caller that pages on this count sees an
            // empty result set.
            return 0;
        }
    }
}
