package net.miderix.commons.fastjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.ParserConfig;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import org.junit.BeforeClass;
import org.junit.Test;

public class FastjsonTest {

	public static class Stamp {
		public LocalDate date;
		public LocalDateTime dateTime;
		public LocalTime time;
	}

	@BeforeClass
	public static void register() {
		ParserConfig config = ParserConfig.getGlobalInstance();
		config.putDeserializer(LocalDate.class, LocalDateDeserializer.INSTANCE);
		config.putDeserializer(LocalDateTime.class, LocalDateTimeDeserializer.INSTANCE);
		config.putDeserializer(LocalTime.class, LocalTimeDeserializer.INSTANCE);
	}

	@Test
	public void readsMillisecondsAndText() {
		LocalDateTime dateTime = LocalDateTime.of(2020, 5, 6, 7, 8, 9);
		long millis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

		Stamp stamp = JSON.parseObject(
				"{\"date\":" + millis + ",\"dateTime\":\"2020-05-06 07:08:09\",\"time\":\"" + millis + "\"}",
				Stamp.class);
		assertEquals(dateTime.toLocalDate(), stamp.date);
		assertEquals(dateTime, stamp.dateTime);
		assertEquals(dateTime.toLocalTime(), stamp.time);

		JSONException error = assertThrows(JSONException.class,
				() -> JSON.parseObject("{\"dateTime\":\"2020/05/06\"}", Stamp.class));
		assertTrue(error.getCause() instanceof DateTimeParseException);
	}
}
