/*
 * Reads a JSON string or integer into a LocalDateTime for fastjson. The text is passed to
 * TimeHelper.parseLocalDateTime unchanged.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

import net.miderix.commons.time.TimeHelper;

/**
 * LocalDateTime反序列化处理器.
 *
 */
public class LocalDateTimeDeserializer extends AbstractDeserializer {

	/**
	 * 单例.
	 */
	public static final LocalDateTimeDeserializer INSTANCE = new LocalDateTimeDeserializer();

	@Override
	@SuppressWarnings("unchecked")
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
		JSONLexer lexer = parser.getLexer();
		String text = getValue(lexer);
		lexer.nextToken();
		// The exact class is compared. A request for any other type gets null, after the token has
		// already been consumed.
		if (type == LocalDateTime.class) {
			return (T) TimeHelper.parseLocalDateTime(text);
		} else {
			return null;
		}
	}

	/**
	 * Builds a new set on each call, so callers may change it freely.
	 */
	@Override
	public Set<Type> getAutowiredFor() {
		Set<Type> types = new HashSet<>();
		types.add(LocalDateTime.class);
		return types;
	}
}
