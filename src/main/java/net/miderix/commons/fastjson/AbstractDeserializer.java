/*
 * Base for the fastjson date and time deserializers. It reads the current token as text and
 * accepts only a JSON string or an integer literal.
 */
package net.miderix.commons.fastjson;

import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.AutowiredObjectDeserializer;

/**
 * 抽象反序列化处理器.
 *
 */
public abstract class AbstractDeserializer implements AutowiredObjectDeserializer {

	/**
	 * 从lexer内获取数据字符串.
	 *
	 * @param lexer
	 *            JSONLexer
	 * @return 数据字符串
	 */
	protected static String getValue(JSONLexer lexer) {
		// Any other token, including a JSON null, ends in UnsupportedOperationException instead of
		// a null result.
		if (lexer.token() == JSONToken.LITERAL_STRING) {
			return lexer.stringVal();
		} else if (lexer.token() == JSONToken.LITERAL_INT) {
			return lexer.numberString();
		} else {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public int getFastMatchToken() {
		return JSONToken.LITERAL_STRING;
	}
}
