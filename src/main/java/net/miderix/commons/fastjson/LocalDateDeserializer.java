/*
 * Reads a JSON string or integer into a LocalDate for fastjson. It parses the text with
 * TimeHelper.parseLocalDateTime and keeps only the date part.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import net.miderix.commons.time.TimeHelper;

/**
 * LocalDate反序列化处理器.
 *
 */
public class LocalDateDeserializer extends AbstractDeserializer {

	/**
	 * 单例.
	 */
	public static final LocalDateDeserializer INSTANCE = new LocalDateDeserializer();

	@Override
	@SuppressWarnings("unchecked")
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
		JSONLexer lexer = parser.getLexer();
		String text = getValue(lexer);
		// Moves past the consumed value whatever the target type, so the parser does not see the
		// same token again.
		lexer.nextToken();
		if (type == LocalDate.class) {
			return (T) TimeHelper.parseLocalDateTime(text).toLocalDate();
		} else {
			return null;
		}
	}

	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(LocalDate.class);
		return types;
	}
}
