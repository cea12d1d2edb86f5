/*
 * Static helpers that the DQI classes call for delete and batch save. Both log a DAO failure, pass
 * it to the optional callback and rethrow it. batchSave returns early on a null or empty list,
 * keeps only the entities the predicate accepts, and makes at most one dao.batchSave call.
 */
package net.miderix.commons.abstractslayout;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Impls {
    private static final Logger LOGGER = LoggerFactory.getLogger(Impls.class);

    private Impls() {
    }

    static <E> void delete(AbstractDAO<E> dao, E record, Consumer<Exception> exceptionCallback) {
        try {
            dao.delete(record);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            throw e;
        }
    }

    static <E> void batchSave(AbstractDAO<E> dao, List<E> entityList, Consumer<Exception> exceptionCallback,
            Predicate<E> predicate) {
        if ((entityList == null) || entityList.isEmpty()) {
            LOGGER.debug("entityList is empty");
            return;
        }

        // The filter keeps the original order. For example, with five entities of which the
        // predicate accepts the second and fourth, dao.batchSave receives a two-element list.
        List<E> saveList = entityList.stream().filter(predicate).collect(Collectors.toList());

        if ((saveList == null) || saveList.isEmpty()) {
            LOGGER.debug("filted saveList is empty");
            // When every entity is rejected, the DAO is not called at all and the callback never
            // runs.
            return;
        }

        try {
            dao.batchSave(saveList);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            if (exceptionCallback != null) {
                exceptionCallback.accept(e);
            }
            throw e;
        }
    }
}
