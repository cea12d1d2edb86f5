package net.miderix.commons.collection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 集合处理帮助类
 *
 */
public final class CollectionHelper {

    /**
     * Throwing here makes even reflective instantiation fail; the class only holds static methods.
     */
    private CollectionHelper() {
        throw new SecurityException();
    }

    /**
     * 数组转为列表
     *
     * @param arrays
     *            数组
     * @param <T>
     *            数组与列表类型
     * @return 列表
     */
    public static final <T> List<T> toList(T[] arrays) {
        // Null or empty input gives an immutable empty list. Otherwise a new list without nulls is
        // built, for example [a, null, b] gives [a, b].
        return (arrays == null) || (arrays.length == 0) ? Collections.emptyList()
                : Arrays.stream(arrays).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Collection转为列表
     *
     * @param collection
     *            Collection
     * @param <T>
     *            原类型与列表类型
     * @return 列表
     */
    public static final <T> List<T> toList(Collection<T> collection) {
        // Same rules as the array form. Order follows the collection's iterator.
        return (collection == null) || collection.isEmpty() ? Collections.emptyList()
                : collection.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * 数组转为集合
     *
     * @param arrays
     *            数组
     * @param <T>
     *            数组与集合类型
     * @return 集合
     */
    public static final <T> Set<T> toSet(T[] arrays) {
        // Nulls are dropped and duplicates collapse, for example [a, null, a] gives {a}. Null or
        // empty input gives an immutable empty set.
        return (arrays == null) || (arrays.length == 0) ? Collections.emptySet()
                : Arrays.stream(arrays).filter(Objects::nonNull).collect(Collectors.toSet());
    }

    /**
     * Collection转为集合
     *
     * @param collection
     *            Collection
     * @param <T>
     *            原类型与集合类型
     * @return 集合
     */
    public static final <T> Set<T> toSet(Collection<T> collection) {
        return (collection == null) || collection.isEmpty() ? Collections.emptySet()
                : collection.stream().filter(Objects::nonNull).collect(Collectors.toSet());
    }

    /**
     * 复制集合对象（不执行空检查）
     *
     * @param in
     *            源集合
     * @param out
     *            结构集合
     * @param <E>
     *            集合中元素类型
     */
    public static final <E> void copy(Collection<E> in, Collection<E> out) {
        copy(in, out, false);
    }

    /**
     * 复制集合对象
     *
     * @param in
     *            源集合
     * @param out
     *            结构集合
     * @param checkNull
     *            是否执行空检查
     * @param <E>
     *            集合中元素类型
     */
    public static final <E> void copy(Collection<E> in, Collection<E> out, boolean checkNull) {
        if (out == null) {
            return;
        }

        // out is cleared before in is checked, so a null or empty in leaves out empty, not
        // unchanged.
        out.clear();

        if ((in == null) || in.isEmpty()) {
            return;
        }

        // Without checkNull, null elements are copied too, so out must accept nulls then.
        in.stream().filter(e -> !checkNull || (e != null)).forEach(out::add);
    }

    /**
     * 复制数组中元素（不执行空检查）
     *
     * @param in
     *            源数组
     * @param out
     *            结构集合
     * @param <E>
     *            数组中元素类型
     */
    public static final <E> void copy(E[] in, Collection<E> out) {
        copy(in, out, false);
    }

    /**
     * 复制数组中元素
     *
     * @param in
     *            源数组
     * @param out
     *            结构集合
     * @param checkNull
     *            是否执行空检查
     * @param <E>
     *            数组中元素类型
     */
    public static final <E> void copy(E[] in, Collection<E> out, boolean checkNull) {
        if (out == null) {
            return;
        }

        // As in the collection form, out ends up empty when in is null or empty.
        out.clear();

        if ((in == null) || (in.length == 0)) {
            return;
        }

        Arrays.stream(in).filter(e -> !checkNull || (e != null)).forEach(out::add);
    }

    /**
     * 追加集合对象（不执行空检查）
     *
     * @param in
     *            源集合
     * @param out
     *            结构集合
     * @param <E>
     *            集合中元素类型
     */
    public static final <E> void addAll(Collection<E> in, Collection<E> out) {
        addAll(in, out, false);
    }

    /**
     * 追加集合对象
     *
     * @param in
     *            源集合
     * @param out
     *            结构集合
     * @param checkNull
     *            是否执行空检查
     * @param <E>
     *            集合中元素类型
     */
    public static final <E> void addAll(Collection<E> in, Collection<E> out, boolean checkNull) {
        // Unlike copy, out is never cleared. Elements are appended, and a null or empty in leaves
        // out unchanged.
        if ((out == null) || (in == null) || in.isEmpty()) {
            return;
        }

        in.stream().filter(e -> !checkNull || (e != null)).forEach(out::add);
    }

    /**
     * 追加数组中元素（不执行空检查）
     *
     * @param in
     *            源数组
     * @param out
     *            结构集合
     * @param <E>
     *            数组中元素类型
     */
    public static final <E> void addAll(E[] in, Collection<E> out) {
        addAll(in, out, false);
    }

    /**
     * 追加数组中元素
     *
     * @param in
     *            源数组
     * @param out
     *            结构集合
     * @param checkNull
     *            是否执行空检查
     * @param <E>
     *            集合中元素类型
     */
    public static final <E> void addAll(E[] in, Collection<E> out, boolean checkNull) {
        if ((out == null) || (in == null) || (in.length == 0)) {
            return;
        }

        Arrays.stream(in).filter(e -> !checkNull || (e != null)).forEach(out::add);
    }

    /**
     * 转换集合类型
     *
     * @param <I>
     *            输入类型
     * @param <O>
     *            结果类型
     * @param inList
     *            输入数据
     * @param outCollection
     *            结果数据
     * @param conversion
     *            转换对象
     */
    public static final <I, O> void conversion(I[] inList, Collection<O> outCollection,
            CollectionConversionHandle<I, O> conversion) {
        // A null argument returns before clearing, so outCollection keeps its old contents. An
        // empty array, by contrast, clears it.
        if ((inList == null) || (outCollection == null) || (conversion == null)) {
            return;
        }

        outCollection.clear();

        if (inList.length == 0) {
            return;
        }

        // Every element is converted, nulls included, so conversion must accept null if the array
        // can hold it.
        Arrays.stream(inList).forEach(e -> outCollection.add(conversion.conversion(e)));
    }

    /**
     * 转换集合类型
     *
     * @param <I>
     *            输入类型
     * @param <O>
     *            结果类型
     * @param inCollection
     *            输入数据
     * @param outCollection
     *            结果数据
     * @param conversion
     *            转换对象
     */
    public static final <I, O> void conversion(Collection<I> inCollection, Collection<O> outCollection,
            CollectionConversionHandle<I, O> conversion) {
        // Same order as the array form: null arguments leave outCollection untouched, and empty
        // input clears it.
        if ((inCollection == null) || (outCollection == null) || (conversion == null)) {
            return;
        }

        outCollection.clear();

        if (inCollection.isEmpty()) {
            return;
        }

        inCollection.stream().forEach(e -> outCollection.add(conversion.conversion(e)));
    }

    /**
     * 过滤元素，查找集合中是否存在指定数据
     *
     * @param in
     *            数据列表
     * @param handle
     *            过滤方法接口
     * @param <E>
     *            集合中元素类型
     * @return 是否存在指定数据
     */
    public static final <E> boolean exists(Collection<E> in, CollectionFilterHandle<E> handle) {
        // Null or empty input or a null handle gives false rather than an exception.
        if ((in == null) || in.isEmpty() || (handle == null)) {
            return false;
        }

        return in.stream().anyMatch(handle::filter);
    }

    /**
     * 过滤元素
     *
     * @param <E>
     *            集合中元素类型
     * @param in
     *            数据列表
     * @param handle
     *            过滤方法接口
     * @return 过滤后数据列表
     */
    public static final <E> Collection<E> filter(Collection<E> in, CollectionFilterHandle<E> handle) {
        // Returns in itself, null included, when there is nothing to filter.
        if ((in == null) || in.isEmpty() || (handle == null)) {
            return in;
        }

        // No copy is made. Rejected elements are removed from in itself, so in must support
        // Iterator.remove and the caller's collection changes. Filtering [1, 2, 3] for odd values
        // leaves the caller holding [1, 3].
        Iterator<E> iterator = in.iterator();

        E e;

        while (iterator.hasNext()) {
            e = iterator.next();

            if (!handle.filter(e)) {
                iterator.remove();
            }

        }

        return in;
    }

}
