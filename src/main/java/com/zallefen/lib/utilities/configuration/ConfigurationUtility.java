package com.zallefen.lib.utilities.configuration;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationUtility {

	private static final String ENTRY_SEPARATORS = ",|;";
	private static final String KEY_VALUE_SEPARATOR = "->";
	private static final String MULTIVALUE_KEY_MAP_SEPARATOR = ":";
	private static final String MULTIVALUE_ENTRY_SEPARATOR = ";";
	public static final String DEFAULT_KEY = "default";



	@FunctionalInterface
	public interface StringToValueConverter<V> {
		public V stringToValue(String string);
	}

	/**
	 * Format should comply with the following specification:
	 * e.g. [no-access -> default,admin -> high,level1 -> low]
	 * 
	 * @param configurationString
	 * @param stringToKeyConverter
	 * @param stringToValueConverter
	 * @return
	 */
	public static <K, V> Map<K, V> singleValueConfigurationStringToMap(
			String configurationString,
			StringToValueConverter<K> stringToKeyConverter,
			StringToValueConverter<V> stringToValueConverter) {
		Map<K, V> keyValueMap = new HashMap<>();
		
		// Brackets and line breaks are removed anywhere in the string, not only at the ends, so
		// keys and values cannot contain them.
		String blob = configurationString.replaceAll("\\[|\\]|\\n|\\r", "").trim();
		// The separator is a regex: entries split on either comma or semicolon.
		String[] entries = blob.split(ENTRY_SEPARATORS);
		for (String entry : entries) {
			if (entry != null && !entry.trim().isEmpty()) {
				// Key and value are trimmed, so "admin -> high" passes "admin" and "high" to the
				// converters. An entry without "->" throws ArrayIndexOutOfBoundsException.
				// Text after a second "->" is dropped.
				String[] keyValue = entry.split(KEY_VALUE_SEPARATOR);
				String key = keyValue[0].trim();
				String value = keyValue[1].trim();
				// A repeated key keeps the last value.
				keyValueMap.put(stringToKeyConverter.stringToValue(key),
						stringToValueConverter.stringToValue(value));
			}
		}
		return keyValueMap;
	}
	
	/**
	 * Format should comply with the following specification:
	 * e.g. [zh:In Depth;zh-tw:In Depth;en:In Depth;en-au:In Depth; en-nz:In Depth;en-ie:In Depth;en-bh:In Depth; en-my:In Depth;en-sg:In Depth;en-bz:In Depth;en-cb:In Depth; en-in:In Depth;en-jm:In Depth;en-ph:In Depth;en-gb:In Depth; en-za:In Depth;en-sa:In Depth;en-tt:In Depth;en-us:In Depth]
	 * 
	 * @param configurationString
	 * @param stringToKeyConverter
	 * @param stringToValueConverter
	 * @return
	 */
	public static <K, V> Map<K, V> mapMultiValueConfigurationStringToMap(
			String configurationString,
			StringToValueConverter<K> stringToKeyConverter,
			StringToValueConverter<V> stringToValueConverter) {
		Map<K, V> keyValueMap = new HashMap<>();
		String blob = configurationString.replaceAll("\\[|\\]|\\n|\\r", "")
				.trim();
		// Only semicolons separate entries here, so commas stay inside values.
		String[] entries = blob.split(MULTIVALUE_ENTRY_SEPARATOR);
		for (String entry : entries) {
			if (entry != null && !entry.trim().isEmpty()) {
				// Splits on every colon; a value containing ":" is cut at its first colon.
				String[] keyValue = entry.split(MULTIVALUE_KEY_MAP_SEPARATOR);
				String key = keyValue[0].trim();
				String value = keyValue[1].trim();
				keyValueMap.put(stringToKeyConverter.stringToValue(key),
						stringToValueConverter.stringToValue(value));
			}
		}
		return keyValueMap;
	}

}
