package com.RalveRix.util;

import java.security.MessageDigest;

/**
 * MD5 摘要工具
 */
public class Md5Utils {

	/**
	 * 字符串的 MD5，小写十六进制；出错时返回空串
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
