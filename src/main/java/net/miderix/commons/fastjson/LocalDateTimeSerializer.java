/*
 * Writes a LocalDateTime as a JSON number of epoch milliseconds, reading it as wall-clock time in
 * the JVM default time zone. Null or any other type is written as JSON null.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.serializer.AutowiredObjectSerializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

/**
 * LocalDateTime序列化处理器.
 *
 */
public class LocalDateTimeSerializer implements AutowiredObjectSerializer {

	/**
	 * 单例.
	 */
	public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
			throws IOException {

		SerializeWriter out = serializer.getWriter();

		if (object == null || !(object instanceof LocalDateTime)) {
			out.writeNull();
			return;
		}

		LocalDateTime dateTime = (LocalDateTime) object;
		// At a daylight-saving gap or overlap, atZone picks a valid offset, so the written instant
		// may not map back to the same wall time.
		out.writeLong(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(LocalDateTime.class);
		return types;
	}
}
