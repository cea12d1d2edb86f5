/*
 * Reads a JSON string or integer into a LocalTime for fastjson. It parses the text as a full
 * date-time with TimeHelper.parseLocalDateTime and keeps the time part.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;

import java.lang.reflect.Type;
import java.time.LocalTime;
import java.util.HashSet;
import java.util.Set;

import net.miderix.commons.time.TimeHelper;

/**
 * LocalTime反序列化处理器.
 *
 */
public class LocalTimeDeserializer extends AbstractDeserializer {

	/**
	 * 单例.
	 */
	public static final LocalTimeDeserializer INSTANCE = new LocalTimeDeserializer();

	@Override
	@SuppressWarnings("unchecked")
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
		JSONLexer lexer = parser.getLexer();
		String text = getValue(lexer);
		lexer.nextToken();

		if (type == LocalTime.class) {
			// The text goes through the date-time parser, and the date portion it carries is
			// dropped here.
			return (T) TimeHelper.parseLocalDateTime(text).toLocalTime();
		} else {
			return null;
		}
	}

	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(LocalTime.class);
		return types;
	}
}
