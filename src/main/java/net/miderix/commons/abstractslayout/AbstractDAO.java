package net.miderix.commons.abstractslayout;

import java.util.List;
import java.util.Map;

/**
 * DAO基础接口
 *
 * @param <T>
 *            数据实体对象
 */
public interface AbstractDAO<T> {
    /**
     * 根据查询参数查找数据
     *
     * @param params
     *            查询参数 Map
     * @return 返回查找结果，没有数据则返回null
     */
    T findOne(Map<String, ? extends Object> params);

    /**
     * 根据查询参数查找数据集
     *
     * @param params
     *            查询参数 Map
     * @return 返回查找结果
     */
    List<T> findList(Map<String, ? extends Object> params);

    /**
     * 根据查询参数查找数据条数
     *
     * @param params
     *            查询参数 Map
     * @return 返回查找结果
     */
    int findCount(Map<String, ? extends Object> params);

    /**
     * 保存数据到数据库中
     *
     * @param record
     *            数据实体
     * @return 成功：1 | 失败：0
     */
    int save(T record);

    /**
     * 批量保存数据到数据库中
     *
     * @param list
     *            数据实体列表
     * @return 保存数据条数
     */
    int batchSave(List<T> list);

    /**
     * 根据主键更新数据
     *
     * @param record
     *            数据实体
     * @return 成功：1 | 失败：0
     */
    int update(T record);

    /**
     * 根据主键删除数据
     *
     * @param record
     *            数据实体
     * @return 成功：1 | 失败：0
     */
    int delete(T record);

    /**
     * 根据主键删除数据
     *
     * @param list
     *            数据实体
     * @return 成功：1 | 失败：0
     */
    int deleteList(List<T> list);
}
