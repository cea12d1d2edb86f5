/*
 * Checks the java.time deserializers and the serializers for dates, months, years and decimals.
 * Deserializers go into the global ParserConfig once per class, while serializers are put into a
 * fresh SerializeConfig so they affect only that call. Expected millisecond values are computed in
 * the system default zone, so the tests hold whatever zone the machine uses.
 */
package net.miderix.commons.fastjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.math.BigDecimal;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.Year;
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

	public static class Report {
		public LocalDate date = LocalDate.of(2020, 5, 6);
		public LocalDateTime dateTime = LocalDateTime.of(2020, 5, 6, 7, 8, 9);
		public Month month = Month.MARCH;
		public Year year = Year.of(2020);
		public BigDecimal amount = new BigDecimal("1.50");
	}

	public static class Season {
		public Month month = Month.DECEMBER;
		public Month none;
		public String name = "winter";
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

		// date comes in as a JSON number and time as a quoted number; each is read as epoch
		// milliseconds and cut down to its date or time part, while dateTime is parsed from text.
		Stamp stamp = JSON.parseObject(
				"{\"date\":" + millis + ",\"dateTime\":\"2020-05-06 07:08:09\",\"time\":\"" + millis + "\"}",
				Stamp.class);
		assertEquals(dateTime.toLocalDate(), stamp.date);
		assertEquals(dateTime, stamp.dateTime);
		assertEquals(dateTime.toLocalTime(), stamp.time);

		// A text outside the supported formats fails with a JSONException whose cause is the
		// DateTimeParseException.
		JSONException error = assertThrows(JSONException.class,
				() -> JSON.parseObject("{\"dateTime\":\"2020/05/06\"}", Stamp.class));
		assertTrue(error.getCause() instanceof DateTimeParseException);
	}

	@Test
	public void writesNumbersAndDecimalText() {
		SerializeConfig config = new SerializeConfig();
		config.put(LocalDate.class, LocalDateSerializer.INSTANCE);
		config.put(LocalDateTime.class, LocalDateTimeSerializer.INSTANCE);
		config.put(Month.class, MonthSerializer.INSTANCE);
		config.put(Year.class, YearSerializer.INSTANCE);
		config.put(BigDecimal.class, NumberSerializer.INSTANCE);

		Report report = new Report();
		ZoneId zone = ZoneId.systemDefault();
		long midnight = report.date.atStartOfDay(zone).toInstant().toEpochMilli();
		long millis = report.dateTime.atZone(zone).toInstant().toEpochMilli();
		// LocalDate is written as the milliseconds of its start of day, Month and Year as plain
		// numbers, and BigDecimal as a string that keeps its scale, "1.50" rather than 1.5.
		assertEquals("{\"amount\":\"1.50\",\"date\":" + midnight + ",\"dateTime\":" + millis
				+ ",\"month\":3,\"year\":2020}", JSON.toJSONString(report, config));

		// The null field none is absent from the output, and December is written as 12 under
		// MonthConversion.
		assertEquals("{\"month\":12,\"name\":\"winter\"}", JSON.toJSONString(new Season(), new MonthConversion()));
	}
}
