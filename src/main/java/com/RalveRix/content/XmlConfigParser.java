/*
 * Parses configuration XML from a URL or an InputSource into a new AppConfig through
 * ConfigXmlHandler. getConfig and getExtras expose the latest results. Each parse replaces the
 * config before parsing starts, so after a failure getConfig returns the partly filled object
 * while getExtras still returns the map from the last successful parse.
 */
package com.RalveRix.content;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * XML 解析主句柄
 * 
 */
public final class XmlConfigParser {

	
	private AppConfig config = null;
	private void reset() {
		
	}
	public boolean validate(String p) {
		return false;
	}
	
	private Map<String, String> extras = null;
	public Map<String, String> getExtras() {
		return this.extras;
	}
	
	/**
	 * The stream is closed by try-with-resources; any failure to open, read or parse yields false.
	 */
	public boolean parseUrl(String sUrl) {
		try (InputStream inStream = new URL(sUrl).openStream()) {
			InputSource inSource = new InputSource(inStream);
			return parse(inSource);
		}
		catch(Exception ex) {
			reset();
		}
		return false;
	}

	/**
	 * 解析输入源
	 * @param is
	 * @return
	 */
	public boolean parse(InputSource is) {
		try {
			config = new AppConfig();
			ConfigXmlHandler contentHandler = new ConfigXmlHandler();
			contentHandler.setConfig(config);
			SAXParserFactory spf = SAXParserFactory.newInstance(); // 创建SAXParserFactory对象
			spf.setNamespaceAware(true); // ConfigXmlHandler 按 localName 匹配
			SAXParser sp = spf.newSAXParser(); // 创建SAXParser对象
			XMLReader xr = sp.getXMLReader(); // 创建XMLReader对象
			// 关闭外部实体解析，解析器不支持时忽略
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException ignored) { }
			
			xr.setContentHandler(contentHandler); // 将自定义的ConfigXmlHandler对象设置到XMLReader对象中
			xr.parse(is); // 解析返回的XML信息
			// Extras are replaced only when parsing finishes without an exception.
			this.extras = contentHandler.getExtras();
			
			return true;
		}
		catch (Exception e) { }
		reset();
		return false;
	}

	public AppConfig getConfig() {
		return config;
	}
}
