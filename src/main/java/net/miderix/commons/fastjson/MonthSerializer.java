/*
 * Writes a Month as a JSON integer, so MARCH becomes 3. Null or any other type is written as JSON
 * null.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.serializer.AutowiredObjectSerializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.Month;
import java.util.HashSet;
import java.util.Set;

/**
 * Month序列化器.
 *
 */
public class MonthSerializer implements AutowiredObjectSerializer {

	/**
	 * 单例.
	 */
	public static final MonthSerializer INSTANCE = new MonthSerializer();

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
			throws IOException {

		SerializeWriter out = serializer.getWriter();

		// The instanceof test alone would also reject null; the separate null check just makes
		// that case explicit.
		if (object == null || !(object instanceof Month)) {
			out.writeNull();
			return;
		}

		Month month = (Month) object;

		out.writeInt(month.getValue());
	}

	/**
	 * Registers this serializer for Month only, and builds a new set on each call.
	 */
	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(Month.class);
		return types;
	}
}
