package net.miderix.commons.fastjson;

import com.alibaba.fastjson.serializer.AutowiredObjectSerializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * 数字序列化器.
 *
 */
public class NumberSerializer implements AutowiredObjectSerializer {

	/**
	 * 单例.
	 */
	public static final NumberSerializer INSTANCE = new NumberSerializer();

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
			throws IOException {

		SerializeWriter out = serializer.getWriter();

		// Only BigDecimal is handled here. Any other value, null included, is written as JSON
		// null.
		if (object == null || !(object instanceof BigDecimal)) {
			out.writeNull();
			return;
		}

		// Emitted as a string rather than a number, so all digits and the scale survive. toString
		// may use exponent form, for example 1E+3. writeString already wraps the text in quotes.
		out.writeString(object.toString());
	}

	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(BigDecimal.class);
		return types;
	}
}
