/*
 * Hashes the UTF-8 bytes of a string with the same helper that AppHelper.hash uses.
 */
package com.RalveRix.util;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;

/**
 * MD5 摘要工具
 */
public class Md5Utils {

	/**
	 * 字符串的 MD5，小写十六进制；出错时返回空串
	 */
	public static String md5(String text) {
		try {
			return DeviceUtil.md5Hex(text.getBytes("UTF-8"));
		} catch (Exception e) {
			return "";
		}
	}
}
