/*
 * Writes a Year as a plain JSON integer of its year number, so Year.of(5) becomes 5. Null or any
 * other object is written as JSON null.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.serializer.AutowiredObjectSerializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.Year;
import java.util.HashSet;
import java.util.Set;

/**
 * Year序列化器.
 *
 */
public class YearSerializer implements AutowiredObjectSerializer {

	/**
	 * 单例.
	 */
	public static final YearSerializer INSTANCE = new YearSerializer();

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
			throws IOException {

		SerializeWriter out = serializer.getWriter();

		if (object == null || !(object instanceof Year)) {
			out.writeNull();
			return;
		}

		Year year = (Year) object;

		// Year.getValue can be negative or longer than four digits. It is written as it is, with
		// no padding or sign handling.
		out.writeInt(year.getValue());
	}

	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(Year.class);
		return types;
	}
}
