/*
 * Writes a LocalDate as a JSON number of epoch milliseconds at that day's midnight in the JVM
 * default time zone. Null or any other type is written as JSON null.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.serializer.AutowiredObjectSerializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

/**
 * LocalDate序列化处理器.
 *
 */
public class LocalDateSerializer implements AutowiredObjectSerializer {

	/**
	 * 单例.
	 */
	public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
			throws IOException {

		SerializeWriter out = serializer.getWriter();

		if (object == null || !(object instanceof LocalDate)) {
			out.writeNull();
			return;
		}

		LocalDate date = (LocalDate) object;
		// The result depends on the default zone. Under UTC+8 the same date gives a value
		// 28,800,000 ms (eight hours) smaller than under UTC.
		LocalDateTime dateTime = LocalDateTime.of(date, LocalTime.MIDNIGHT);
		out.writeLong(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	/**
	 * Registers this serializer for LocalDate only, and builds a new set on each call.
	 */
	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(LocalDate.class);
		return types;
	}
}
