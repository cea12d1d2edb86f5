/*
 * Shows how a caller plugs into the library: an entity, an in-memory DAO, annotated search params
 * and a DQI subclass are wired by a Spring context and then driven through save, query, update and
 * delete. The DQI checks each record and turns the params into a map before the DAO sees them, so
 * the DAO filters only on the "name" key. The last part registers the LocalDateTime serializer and
 * deserializer globally and round-trips a User through JSON.
 */
package net.miderix.commons.example;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.miderix.commons.abstractslayout.AbstractDAO;
import net.miderix.commons.abstractslayout.AbstractDQI;
import net.miderix.commons.abstractslayout.ApplicationError;
import net.miderix.commons.annotation.FieldNecessity;
import net.miderix.commons.annotation.FieldNecessityType;
import net.miderix.commons.annotation.ValueCheck;
import net.miderix.commons.annotation.ValueCheckType;
import net.miderix.commons.fastjson.LocalDateTimeDeserializer;
import net.miderix.commons.fastjson.LocalDateTimeSerializer;
import net.miderix.commons.searchparams.AbstractSearchParams;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

/**
 * 示例：调用方编写实体、DAO、查询参数与DQI，由Spring装配后使用本库
 *
 */
public class Example {

    /**
     * 用户实体
     */
    public static class User {
        public long id;
        public String name;
        public LocalDateTime created;

        public User() {
        }

        User(long id, String name) {
            this.id = id;
            this.name = name;
            this.created = LocalDateTime.of(2026, 12, 12, 9, 30);
        }

        @Override
        public String toString() {
            return id + ":" + name + "@" + created;
        }
    }

    /**
     * 调用方的内存DAO（实际应用中通常是MyBatis映射器），不属于本库
     */
    public static class UserDAO implements AbstractDAO<User> {
        /**
         * Kept in insertion order, so findOne returns the earliest saved match.
         */
        private final List<User> users = new ArrayList<>();

        public User findOne(Map<String, ? extends Object> params) {
            List<User> found = findList(params);
            return found.isEmpty() ? null : found.get(0);
        }

        public List<User> findList(Map<String, ? extends Object> params) {
            return users.stream().filter(user -> user.name.equals(params.get("name"))).collect(Collectors.toList());
        }

        public int findCount(Map<String, ? extends Object> params) {
            return findList(params).size();
        }

        public int save(User record) {
            users.add(record);
            return 1;
        }

        public int batchSave(List<User> list) {
            users.addAll(list);
            return list.size();
        }

        /**
         * Matches on id only and replaces the whole stored record; 0 means no record has that id.
         */
        public int update(User record) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).id == record.id) {
                    users.set(i, record);
                    return 1;
                }
            }
            return 0;
        }

        public int delete(User record) {
            // Removes every record with the id but still reports 1, however many matched.
            return users.removeIf(user -> user.id == record.id) ? 1 : 0;
        }

        public int deleteList(List<User> list) {
            // Sums the per-record results, so records not found add 0.
            return list.stream().mapToInt(this::delete).sum();
        }
    }

    /**
     * 用户查询参数
     */
    public static class UserParams extends AbstractSearchParams {
        /**
         * NEED rejects null before ValueCheck runs, so a null name reports the NEED message while
         * an empty one reports the HASZONE message.
         */
        @FieldNecessity(value = FieldNecessityType.NEED, errorMsg = "请输入用户名")
        @ValueCheck(value = ValueCheckType.HASZONE, errorMsg = "用户名不能为空")
        String name;

        UserParams(String name) {
            this.name = name;
        }
    }

    /**
     * 用户数据访问层
     */
    public static class UserDQI extends AbstractDQI<User, UserDAO> {
        /**
         * Throws for a null or empty name; updateCheck reuses it and deleteCheck accepts any
         * record.
         */
        public void saveCheck(User record) {
            if ((record.name == null) || record.name.isEmpty()) {
                throw new ApplicationError("用户名不能为空");
            }
        }

        public void updateCheck(User record) {
            saveCheck(record);
        }

        public void deleteCheck(User record) {
        }
    }

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(UserDAO.class,
                UserDQI.class)) {
            UserDQI dqi = context.getBean(UserDQI.class);
            dqi.save(new User(1, "alice"));
            dqi.save(new User(2, "bob"));
            // Two users named alice now exist, ids 1 and 3, so the count printed next is 2.
            dqi.save(new User(3, "alice"));
            System.out.println("findList(alice) = " + dqi.findList(new UserParams("alice")));
            System.out.println("findCount(alice) = " + dqi.findCount(new UserParams("alice")));

            // Renames id 3, so findOne(carol) finds it; after id 1 is deleted no alice remains and
            // the count is 0.
            dqi.update(new User(3, "carol"));
            System.out.println("after update, findOne(carol) = " + dqi.findOne(new UserParams("carol")));
            dqi.delete(new User(1, "alice"));
            System.out.println("after delete, findCount(alice) = " + dqi.findCount(new UserParams("alice")));

            try {
                // A null name fails the NEED check inside the params conversion, before the DAO is
                // reached.
                dqi.findList(new UserParams(null));
            } catch (ApplicationError e) {
                System.out.println("findList without a name: " + e.getMessage());
            }
        }

        // Registered on the global instances, so plain JSON.toJSONString and JSON.parseObject use
        // them for the created field.
        SerializeConfig.getGlobalInstance().put(LocalDateTime.class, LocalDateTimeSerializer.INSTANCE);
        ParserConfig.getGlobalInstance().putDeserializer(LocalDateTime.class, LocalDateTimeDeserializer.INSTANCE);
        String json = JSON.toJSONString(new User(4, "dave"));
        System.out.println("JSON: " + json);
        System.out.println("read back: " + JSON.parseObject(json, User.class));
    }
}
