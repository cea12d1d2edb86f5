/*
 * Fastjson value filter that replaces a Month field's value with its number, 1 to 12. Any other
 * value is passed through.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.serializer.ValueFilter;

import java.lang.reflect.Field;
import java.time.Month;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Month序列化器.
 *
 */
public class MonthConversion implements ValueFilter {

	/**
	 * 日志记录器.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(MonthConversion.class);

	@Override
	public Object process(Object object, String name, Object value) {

		try {
			// Only the object's own class is searched. A field inherited from a superclass throws,
			// the exception is caught, and the value is passed through.
			Field field = object.getClass().getDeclaredField(name);
			if (!Month.class.isAssignableFrom(field.getType())) {
				return value;
			}

			Month month = (Month) value;
			return month.getValue();
		} catch (Exception e) {
			LOGGER.trace(e.getMessage(), e);
			return value;
		}
	}
}
