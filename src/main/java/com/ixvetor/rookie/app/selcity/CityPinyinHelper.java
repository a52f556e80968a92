/*
 * A single instance, created lazily and guarded by the synchronized getInstance, whose output
 * format is fixed once in the private constructor.
 */
package com.ixvetor.rookie.app.selcity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns a city name into pinyin (lower case, no tones) for grouping by first letter.
 */
public class CityPinyinHelper {
	private static CityPinyinHelper instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CityPinyinHelper() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static synchronized CityPinyinHelper getInstance() {
		if (instance == null) {
			instance = new CityPinyinHelper();
		}
		return instance;
	}

	/**
	 * Characters without a reading (latin letters, digits) are kept as they are.
	 */
	public String toPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		// Each character is converted on its own, and text must not be null; e.g. 北京 gives
		// beijing.
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// A format error leaves readings null, and the character is then kept as it is.
				e.printStackTrace();
			}
			if (readings != null && readings.length > 0) {
				// A character with several readings takes only the first, so the result can differ
				// from the name's usual reading.
				sb.append(readings[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
