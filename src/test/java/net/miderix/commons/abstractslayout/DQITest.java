/*
 * Tests the DQI base classes against a RecordingDAO that logs every argument it receives and can
 * be told to fail. Each test gets a new Spring context holding the DAO and three DQIs, and the
 * assertions rely on that one DAO bean reaching every DQI. The tests cover three things: query
 * params are converted and checked before the DAO is called, DAO failures go to the callback
 * overloads, and batch saves keep only the records their check accepts.
 */
package net.miderix.commons.abstractslayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.miderix.commons.annotation.FieldNecessity;
import net.miderix.commons.annotation.FieldNecessityType;
import net.miderix.commons.annotation.ValueCheck;
import net.miderix.commons.annotation.ValueCheckType;
import net.miderix.commons.searchparams.AbstractSearchParams;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class DQITest {

    /**
     * 测试用DAO：记录每次调用的参数，failure不为null时抛出
     */
    public static class RecordingDAO implements AbstractDAO<String> {
        /**
         * Arguments in call order, including those of calls that then fail.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * When non-null, every method logs its argument and then throws this same instance.
         */
        RuntimeException failure;

        private <T> T answer(Object argument, T result) {
            calls.add(argument);
            if (failure != null) {
                throw failure;
            }
            return result;
        }

        public String findOne(Map<String, ? extends Object> params) {
            return answer(params, "one");
        }

        public List<String> findList(Map<String, ? extends Object> params) {
            return answer(params, Arrays.asList("a", "b"));
        }

        public int findCount(Map<String, ? extends Object> params) {
            return answer(params, 2);
        }

        public int save(String record) {
            return answer(record, 1);
        }

        public int batchSave(List<String> list) {
            return answer(list, list.size());
        }

        public int update(String record) {
            return answer(record, 1);
        }

        public int delete(String record) {
            return answer(record, 1);
        }

        public int deleteList(List<String> list) {
            return answer(list, list.size());
        }
    }

    /**
     * Shared rule for the void checks: an empty record throws ApplicationError, anything else
     * passes.
     */
    static void check(String record) {
        if (record.isEmpty()) {
            throw new ApplicationError("empty record");
        }
    }

    public static class ItemDQI extends AbstractDQI<String, RecordingDAO> {
        public void saveCheck(String record) {
            check(record);
        }

        public void updateCheck(String record) {
            check(record);
        }

        public void deleteCheck(String record) {
            check(record);
        }
    }

    public static class MappingDQI extends AbstractMappingDQI<String, RecordingDAO> {
        public void saveCheck(String record) {
            check(record);
        }

        /**
         * Returns false instead of throwing, which the batch path uses to drop the record.
         */
        public boolean batchSaveCheck(String record) {
            return !record.isEmpty();
        }

        public void deleteCheck(String record) {
            check(record);
        }
    }

    public static class BatchDQI extends AbstractBatchSaveDQI<String, RecordingDAO> {
        public boolean saveCheck(String record) {
            return !record.isEmpty();
        }
    }

    /**
     * Declares id in a superclass so the tests also exercise toMap's walk up the class chain; the
     * default 1 passes GREATERZONE.
     */
    public static class PagedParams extends AbstractSearchParams {
        @ValueCheck(value = ValueCheckType.GREATERZONE, errorMsg = "id must be above zero")
        Long id = 1L;
    }

    public static class ItemParams extends PagedParams {
        @FieldNecessity(value = FieldNecessityType.NEED, errorMsg = "name is needed")
        String name = "n";

        /**
         * Stays null under a ValueCheck, yet IGNORE makes toMap skip it before any check, so it
         * neither throws nor appears in the map.
         */
        @FieldNecessity(FieldNecessityType.IGNORE)
        @ValueCheck
        String secret;

        @ValueCheck(errorMsg = "code is empty")
        String code = "c";

        /**
         * Null and unannotated, so it is simply left out of the params.
         */
        Integer age;
    }

    private RecordingDAO dao;
    private ItemDQI dqi;
    private MappingDQI mapping;
    private BatchDQI batch;
    private final List<Exception> callbacks = new ArrayList<>();

    /**
     * A new context per test means dao.calls and dao.failure start empty.
     */
    @Before
    public void wire() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RecordingDAO.class,
                ItemDQI.class, MappingDQI.class, BatchDQI.class);
        dao = context.getBean(RecordingDAO.class);
        dqi = context.getBean(ItemDQI.class);
        mapping = context.getBean(MappingDQI.class);
        batch = context.getBean(BatchDQI.class);
    }

    @Test
    public void queriesHandTheParamsToTheDAO() {
        ItemParams params = new ItemParams();
        assertEquals("one", dqi.findOne(params));
        assertEquals(Arrays.asList("a", "b"), dqi.findList(params));
        assertEquals(2, dqi.findCount(params));

        // Only the non-null, non-ignored fields survive: id from the superclass, plus name and
        // code; secret and age are absent.
        Map<String, Object> expected = new HashMap<>();
        expected.put("id", 1L);
        expected.put("name", "n");
        expected.put("code", "c");
        assertEquals(Arrays.asList(expected, expected, expected), dao.calls);
    }

    @Test
    public void queryFailureGoesToTheCallback() {
        dao.failure = new IllegalStateException("down");
        ItemParams params = new ItemParams();
        // With the DAO failing, the callback overloads return null, an empty list and 0 instead of
        // throwing.
        assertNull(dqi.findOne(params, callbacks::add));
        assertTrue(dqi.findList(params, callbacks::add).isEmpty());
        assertEquals(0, dqi.findCount(params, callbacks::add));
        assertEquals(Arrays.asList(dao.failure, dao.failure, dao.failure), callbacks);
    }

    /**
     * Each case sets one field to a failing value and expects that annotation's errorMsg.
     */
    @Test
    public void failedParamChecksStopTheQueryBeforeTheDAO() {
        ItemParams noName = new ItemParams();
        noName.name = null;
        assertEquals("name is needed", assertThrows(ApplicationError.class, () -> dqi.findList(noName)).getMessage());

        ItemParams zeroId = new ItemParams();
        zeroId.id = 0L;
        assertEquals("id must be above zero",
                assertThrows(ApplicationError.class, () -> dqi.findOne(zeroId)).getMessage());

        ItemParams emptyCode = new ItemParams();
        emptyCode.code = "";
        assertEquals("code is empty", assertThrows(ApplicationError.class, () -> dqi.findCount(emptyCode)).getMessage());

        // An empty log proves the params are checked before any DAO call.
        assertTrue(dao.calls.isEmpty());
    }

    /**
     * 检查失败时不调用DAO；DAO失败时交给回调并重新抛出
     */
    private void assertCheckedThenRethrown(Consumer<String> operation,
            BiConsumer<String, Consumer<Exception>> operationWithCallback) {
        operation.accept("a");
        assertThrows(ApplicationError.class, () -> operation.accept(""));
        assertEquals(Arrays.asList("a"), dao.calls);

        dao.failure = new IllegalStateException("down");
        assertSame(dao.failure,
                assertThrows(IllegalStateException.class, () -> operationWithCallback.accept("b", callbacks::add)));
        assertEquals(Arrays.asList(dao.failure), callbacks);

        // The reset lets the helper run twice in one test, since its first assertion expects a log
        // of exactly "a".
        dao.calls.clear();
        dao.failure = null;
        callbacks.clear();
    }

    @Test
    public void saveAndUpdateCheckFirstAndRethrowDAOFailures() {
        assertCheckedThenRethrown(dqi::save, dqi::save);
        assertCheckedThenRethrown(dqi::update, dqi::update);
    }

    @Test
    public void deleteChecksFirstAndRethrowsDAOFailures() {
        assertCheckedThenRethrown(dqi::delete, dqi::delete);
        assertCheckedThenRethrown(mapping::delete, mapping::delete);
    }

    @Test
    public void batchSaveHandsOnlyAcceptedRecordsToTheDAO() {
        // Empty records are dropped, so ["a", "", "b"] reaches the DAO as ["a", "b"]. An empty
        // input, or one whose every record is rejected, makes no DAO call, which is why only two
        // lists are logged.
        batch.batchSave(Arrays.asList("a", "", "b"));
        mapping.batchSave(Arrays.asList("", "c"));
        batch.batchSave(Collections.emptyList());
        batch.batchSave(Arrays.asList(""));
        mapping.batchSave(Arrays.asList(""));
        assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c")), dao.calls);
    }
}
