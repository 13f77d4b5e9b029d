/*
 * Static helpers convert between bytes and text for display and parsing: byte-to-hex encoders in
 * upper or lower case, a validating and an unvalidated hex decoder, a printable-ASCII dump, HTML
 * escaping, Android spans that colour or enlarge part of a string, and a serial path chosen from
 * the model that DeviceUtils reports. The methods share no mutable state, only the constant hex
 * table and log tag. Null handling differs per method: some return null or an empty string, others
 * throw.
 */
package com.fenritec.partner.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;

import java.lang.Character.UnicodeBlock;

public class StringUtil {
	private static final String TAG = "StringUtil";

	/**
	 * 判断 @param(Nullable 支持)
	 * @param str
	 * @return true : 当 @param是 空格，\n，\t，\r，null 时，返回true; false : 否则
	 */
	public static boolean isEmpty(String str) {
		// TextUtils.getTrimmedLength skips leading and trailing chars at or below U+0020, so any
		// control characters count as blank; " a " is not empty.
		return str == null || TextUtils.getTrimmedLength(str) == 0;
	}

	/**
	 * Lowercase digits indexed by a nibble value 0–15, read only by bytesToHex.
	 */
	private static final char []HEX_CHAR = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * 规范 html 字符串
	 *
	 * 如：符号 &lt; 在 html 中应写成 &amp;lt;
	 *
	 * @param content 原格式字符串
	 * @return html 的标准排版格式
	 */
	@Nullable
	public static String replaceSpechars(String content) {
		// A null content comes back as null; quotes are not escaped.
		if (content != null) {
			// The & must be escaped first, otherwise the & inside the entities added next would be
			// escaped again, e.g. "<" would become "&amp;lt;" instead of "&lt;".
			content = content.replace("&", "&amp;");
			content = content.replace("<", "&lt;");
			content = content.replace(">", "&gt;");
		}

		return content;
	}

	/**
	 * 将字符串表示的十六进制转成 byte 数组
	 *
	 * @param hexString 字符串表示的十六进制
	 * @return byte 数组
	 */
	@Nullable
	public static byte[] hexToByteArray(String hexString) {
		if (hexString == null) {
			return null;
		}

		// Only plain spaces are removed, so a tab or newline stays and the digit check below
		// rejects it; upper-casing lets that check accept just 'A'–'F'.
		hexString = hexString.replaceAll(" ", "").toUpperCase();

		byte[] arrB = new byte[hexString.length() / 2];
		int size = hexString.length();
		// Odd length returns null, e.g. "ABC"; an empty string passes every check and yields a
		// zero-length array.
		if ((size & 0x1) == 0x1) {
			return null;
		}

		for (int i = 0; i < size; i++) {
			char ch = hexString.charAt(i);
			if ((ch < '0' || ch > '9') && (ch < 'A' || ch > 'F')) {
				return null;
			}
		}
		int start = 0;
		int end = start + 2;

		size = size >> 1;

		int j = 0;
		while (j < size) {
			// Each pair parses to 0–255 and the byte cast wraps values above 127, so "FF" stores
			// -1 and "0A" stores 10.
			int iTmp = Integer.parseInt(hexString.substring(start, end), 16);
			arrB[j] = (byte) iTmp;

			start = end;
			end = end + 2;

			j++;
		}

		return arrB;
	}

	/**
	 * byte 数组转字符串
	 *
	 * @param buffer byte 数组
	 * @return byte 数组对应的字符串类型
	 */
	public static String byteArrayToHex(byte[] buffer) {
		if (buffer == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (byte b : buffer) {
			// %02X prints a negative Byte as unsigned, so (byte) 0xFF gives "FF" and 5 gives "05";
			// uppercase, no separators.
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

	/**
	 * 将 byte 数组转成十六进制字符串
	 *
	 * @param src byte 数组
	 * @return 字符串类型的十六进制
	 */
	public static String byteArrayToHexString(byte[] src) {
		StringBuffer buffer = new StringBuffer();

		// There is no null check here, so a null array throws NullPointerException.
		for (int i=0; i<src.length; i++) {
			buffer.append(String.format("%02X", src[i]));
		}

		return buffer.toString();
	}

	/**
	 * 将 byte 数组转成十六进制字符串
	 *
	 * @param src byte 数组
	 * @param len 转成十六进制的长度
	 * @return 字符串类型的十六进制
	 */
	public static String byteArrayToHexString(byte[] src, int len) {
		StringBuffer buffer = new StringBuffer();

		// A len of zero, negative or past the end gives an empty string; len 2 of {0x01, 0x02,
		// 0x03} gives "0102".
		if (len <= src.length && len > 0) {
			for (int i=0; i<len; i++) {
				buffer.append(String.format("%02X", src[i]));
			}
		}

		return buffer.toString();
	}

	/**
	 * byte 数组转字符串
	 *
	 * @param data byte 数组
	 * @return 返回 byte 数组的字符串类型
	 */
	public static String byteArray2HexString(byte[] data) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < data.length; i++){
			buffer.append(toHexString1(data[i]));
		}

		return buffer.toString();
	}

	/**
	 * byte 强转整型，然后转hex字符
	 *
	 * @param b 字节
	 * @return 返回 byte 的字符串类型
	 */
	public static String toHexString1(byte b){
		// Masking with 0xFF drops sign extension, so (byte) 0x8C gives "8c" rather than
		// "ffffff8c"; single digits get a leading zero, 5 giving "05".
		String s = Integer.toHexString(b & 0xFF);
		if (s.length() == 1){
			return "0" + s;
		}else{
			return s;
		}
	}

	/**
	 * byte 数组转 ASCII 码
	 *
	 * @param data byte 数组
	 * @return ASCII 码显示的字符串
	 */
	public static String byteArrayToASCII(byte[] data){
		if (data == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			// Bytes 0x20–0x7E are appended as characters; others, every negative byte included,
			// become unsigned decimal plus a space, so {0x41, 0x0A, (byte) 0xC8} gives "A10 200 ".
			if (b >= 0x20 && b < 0x7F) {
				sb.append(String.format("%c", b));
			} else {
				sb.append(String.format("%d ", b & 0xFF));
			}
		}
		return sb.toString();
	}


	/**
	 * float,integer等类型字体变色
	 */
	@NonNull
	public static SpannableString changeString(String str1, Object str2, String str3) {
		// The red span covers exactly str2's text: ("a", 12.5, "b") gives "a12.5b" with red over
		// indexes 1 to 5; a null str2 shows and colours "null".
		String str = str1 + str2 + str3;
		SpannableString sp = new SpannableString(str);
		sp.setSpan(new ForegroundColorSpan(Color.RED), str1.length(),
				str1.length() + String.valueOf(str2).length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;

	}


	/**
	 * 最后一个字符放大显示
	 */
	@NonNull
	public static SpannableString changeStringSize(String str1) {
		SpannableString sp = new SpannableString(str1);
		// AbsoluteSizeSpan(50) is in pixels; an empty str1 gives start -1, which setSpan rejects
		// with an exception.
		sp.setSpan(new AbsoluteSizeSpan(50), str1.length()-1,
				str1.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;

	}

	@NonNull
	public static String changePhone(@NonNull String str) {
		// Needs at least 11 characters or substring throws; indexes 3–6 become asterisks and
		// anything past index 10 is dropped, so "12345678901" gives "123****8901".
		return str.substring(0, 3) + "****" + str.substring(7, 11);
	}


	/**
	 * 判断是否是汉字
	 *
	 * @param str 传入的字符
	 * @return true:是汉字 false:不是汉字
	 */
	public static boolean isChinese(String str) {
		// True only if every char lies in a listed block, punctuation and full-width forms
		// included; an empty string returns true, and surrogate pairs fail because each half is
		// tested alone.
		char[] ch = str.toCharArray();
		for (char c : ch) {
			UnicodeBlock ub = UnicodeBlock.of(c);
			if (ub != UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					&& ub != UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					&& ub != UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					&& ub != UnicodeBlock.GENERAL_PUNCTUATION
					&& ub != UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					&& ub != UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
				return false;
			}
		}
		return true;
	}



	/**
	 * bytes转换成字符串
	 *
	 * @param bytes bytes
	 * @return string
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) return "";
		char[] buf = new char[2 * bytes.length];
		int index = 0;
		for (byte b : bytes) {
			// >>> binds tighter than &, so the sign-extended int is shifted, then masked to its
			// high nibble; (byte) 0xAB gives "ab".
			buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
			buf[index++] = HEX_CHAR[b & 0xf];
		}
		return new String(buf);
	}


	public static String getSerialName() {
		String path = null;
		String model = DeviceUtils.getModel();
		// Only text after the first underscore starting with "20" selects /dev/ttyS3; no
		// underscore, one at index 0, or an empty model gives /dev/ttyMT1.
		if (!TextUtils.isEmpty(model)) {
			int index = model.indexOf("_");
			if (index > 0) {
				String substring = model.substring(index + 1);
				if (substring.startsWith("20")) {
					path = "/dev/ttyS3";
				} else {
					path = "/dev/ttyMT1";
				}
			} else {
				path = "/dev/ttyMT1";
			}
		} else {
			path = "/dev/ttyMT1";
		}
		return path;
	}

	/**
	 * Writes the lowercase hex of fixed bytes to the debug log under TAG and changes no state.
	 */
	public static void fromHex2() {
		LogU.d(TAG, "fromHex2  0x0C : " + StringUtil.toHexString1((byte) 0xA0));
		LogU.d(TAG, "fromHex2  0x0C : " + StringUtil.toHexString1((byte) 0x8C));
		LogU.d(TAG, "fromHex2  0x0D : " + StringUtil.toHexString1((byte) 0x8D));

		LogU.d(TAG, "fromHex2  0x04 : " + StringUtil.toHexString1((byte) 0x84));
		LogU.d(TAG, "fromHex2  0x05 : " + StringUtil.toHexString1((byte) 0x85));
		LogU.d(TAG, "fromHex2  0x06 : " + StringUtil.toHexString1((byte) 0x86));
		LogU.d(TAG, "fromHex2  0x07 : " + StringUtil.toHexString1((byte) 0x87));
		LogU.d(TAG, "fromHex2  0x08 : " + StringUtil.toHexString1((byte) 0x88));
		LogU.d(TAG, "fromHex2  0x09 : " + StringUtil.toHexString1((byte) 0x89));
		LogU.d(TAG, "fromHex2  0x0A : " + StringUtil.toHexString1((byte) 0x8A));
		LogU.d(TAG, "fromHex2  0x0B : " + StringUtil.toHexString1((byte) 0x8B));
		LogU.d(TAG, "fromHex2  0x0C : " + StringUtil.toHexString1((byte) 0x8C));
		LogU.d(TAG, "fromHex2  0x0D : " + StringUtil.toHexString1((byte) 0x8D));
		LogU.d(TAG, "fromHex2  0x0E : " + StringUtil.toHexString1((byte) 0x8E));

		LogU.d(TAG, "fromHex2  0x12 : " + StringUtil.toHexString1((byte) 0x92));
		LogU.d(TAG, "fromHex2  0x15 : " + StringUtil.toHexString1((byte) 0x95));
		LogU.d(TAG, "fromHex2  0x16 : " + StringUtil.toHexString1((byte) 0x96));
		LogU.d(TAG, "fromHex2  0x17 : " + StringUtil.toHexString1((byte) 0x97));
		LogU.d(TAG, "fromHex2  0x18 : " + StringUtil.toHexString1((byte) 0x98));
		LogU.d(TAG, "fromHex2  0x19 : " + StringUtil.toHexString1((byte) 0x99));
		LogU.d(TAG, "fromHex2  0x1A : " + StringUtil.toHexString1((byte) 0x9A));
		LogU.d(TAG, "fromHex2  0x1B : " + StringUtil.toHexString1((byte) 0x9B));
		LogU.d(TAG, "fromHex2  0x1C : " + StringUtil.toHexString1((byte) 0x9C));
		LogU.d(TAG, "fromHex2  0x1D : " + StringUtil.toHexString1((byte) 0x9D));
		LogU.d(TAG, "fromHex2  0x1E : " + StringUtil.toHexString1((byte) 0x9E));
		LogU.d(TAG, "fromHex2  0x1F : " + StringUtil.toHexString1((byte) 0x9F));


		LogU.d(TAG, "fromHex2  0x20 : " + StringUtil.toHexString1((byte) 0xA0));
		LogU.d(TAG, "fromHex2  0x21 : " + StringUtil.toHexString1((byte) 0xA1));
		LogU.d(TAG, "fromHex2  0x22 : " + StringUtil.toHexString1((byte) 0xA2));
		LogU.d(TAG, "fromHex2  0x23 : " + StringUtil.toHexString1((byte) 0xA3));
		LogU.d(TAG, "fromHex2  0x24 : " + StringUtil.toHexString1((byte) 0xA4));

		LogU.d(TAG, "fromHex2  0x27 : " + StringUtil.toHexString1((byte) 0xA7));
		LogU.d(TAG, "fromHex2  0x26 : " + StringUtil.toHexString1((byte) 0xA6));
		LogU.d(TAG, "fromHex2  0x28 : " + StringUtil.toHexString1((byte) 0xA8));
		LogU.d(TAG, "fromHex2  0x29 : " + StringUtil.toHexString1((byte) 0xA9));
	}

	public static String fromHex(String hex) {
		byte[] bytes = StringUtil.stringToBytes(hex);
		// new String(byte[]) decodes with the platform default charset.
		return new String(bytes);
	}

	private static byte[] stringToBytes(String data) {
		byte[] bytes = new byte[data.length() / 2];
		// Nothing is validated: a non-hex char yields -1 from Character.digit, which is folded
		// into the byte, and an odd length throws at charAt(i + 1); "4142" gives {0x41, 0x42}.
		for (int i = 0; i < data.length(); i += 2) {
			bytes[i / 2] = (byte) ((Character.digit(data.charAt(i), 16) << 4) + Character.digit(data.charAt(i + 1), 16));
		}
		return bytes;
	}
}
