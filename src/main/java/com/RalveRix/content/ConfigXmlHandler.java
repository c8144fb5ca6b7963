/*
 * Fills an AppConfig from SAX callbacks as a document is parsed. startElement opens a section
 * (alert, ratingURL, appshare, moreBadge) by installing a fresh sub-config and raising a flag.
 * characters gathers text into a shared buffer. endElement hands the trimmed buffer to the setter
 * chosen by tag name and open section, or puts it in the extras map for any unmatched tag, then
 * clears the buffer. setConfig must be called before parsing, and startDocument must run first so
 * the buffer exists.
 */
package com.RalveRix.content;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.RalveRix.Logger;

/**
 * XML 节点读取
 * 
 */
public final class ConfigXmlHandler extends DefaultHandler {
 
	/**
	 * Section flags: a leaf tag such as id or enabled is routed by whichever of these is set, and
	 * each is cleared by its matching end tag.
	 */
	private boolean inAlert;
	private boolean inRatingUrl;
	private boolean inMoreBadge;
	private boolean inShare;
	/**
	 * Collects the text of tags endElement does not recognise, keyed by local name; a repeated tag
	 * keeps only its last value.
	 */
	private Map<String, String> extras = new HashMap<String,String>();
	/**
	 * Local name of the latest start tag that is not a recommend tag; characters mirrors the
	 * buffer into extras under it until the next end tag.
	 */
	private String extraKey = null;
	
	private AppConfig config;
	private StringBuilder text; // 注意用StringBuilder不需要使用同步机制
	
	
	public Map<String,String> getExtras(){
		return extras;
	}
	
	
	public void setConfig(AppConfig config) {
		this.config = config;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// The buffer holds all text since the last end tag, not just this element's. For example,
		// after an opening alert, a newline, an indent and then a title holding Hi, it holds the
		// newline, indent and Hi, which trimming stores as Hi.
		text.append(ch, start, length);
		String content = new String(ch, start, length);// 内容
		// Text may arrive in several chunks, so the recommend slot is rewritten with the whole
		// buffer on each chunk and ends with the full trimmed text.
		if(recommendIndex != -1){
			Logger.i("startup_appShare", recommendIndex+":"+content);
			config.getRecommend().setRecommend(text.toString().trim(), recommendIndex);
		}
		
		if (extraKey != null) {
			extras.put(extraKey, text.toString().trim());
		}
		
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		text = null;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		if(localName.equals("alert")){
			inAlert = false;
		}
		else if (localName.equals("moreBadge")) {
			inMoreBadge = false;
		}
		else if(localName.equals("ratingURL")){
			inRatingUrl = false;
		}
		else if (localName.equals("shareTxt")) {
			inShare = false;
		}
		else if(localName.equals("enabled")){
			// One tag name maps to different fields in different sections; outside a matching
			// section such a tag is dropped, not put into extras.
			if (inAlert) config.getAlert().setEnabled(text.toString().trim());
			else if (inRatingUrl) config.getRating().setEnabled(text.toString().trim());
		}
		else if(localName.equals("id")){
			if (inAlert) config.getAlert().setId(text.toString().trim());
			else if (inMoreBadge) config.getMoreBadge().setId(text.toString().trim());
		}
		else if(localName.equals("n_active_gt")){
			if (inAlert)config.getAlert().setActiveGreaterThan(text.toString().trim());
		}
		else if(localName.equals("interval_sec")){
			if (inAlert) config.getAlert().setIntervalSec(text.toString().trim());
		}
		else if(localName.equals("showOnceMore")){
			if (inAlert) config.getAlert().setShowOnceMore(text.toString().trim());
			else if (inMoreBadge) config.getMoreBadge().setShowOnceMore(text.toString().trim());
		}
		else if(localName.equals("title")){
			if (inAlert) config.getAlert().setTitle(text.toString().trim());
		}
		else if(localName.equals("message")){
			if (inAlert) config.getAlert().setMessage(text.toString().trim());
		}
		else if(localName.equals("actionBtnTxt")){
			if (inAlert) config.getAlert().setActionBtnText(text.toString().trim());
		}
		else if(localName.equals("cancelBtnTxt")){
			if (inAlert) config.getAlert().setCancelBtnText(text.toString().trim());
		}
		else if(localName.equals("jumpURL")){
			if (inAlert)  config.getAlert().setJumpUrl(text.toString().trim());
		}
		else if(localName.equals("time_sec")){
			if (inRatingUrl) config.getRating().setTimeSec(text.toString().trim());
		}
		else if(localName.equals("request_count")){
			if (inRatingUrl) config.getRating().setRequestCount(text.toString().trim());
		}
		else if(localName.equals("text")){
			if (inRatingUrl) config.getRating().setText(text.toString().trim());
		}
		else if(localName.equals("next_time")){
			if (inRatingUrl) config.getRating().setNextTime(text.toString().trim());
		}
		else if(localName.equals("action")){
			if (inRatingUrl)  config.getRating().setAction(text.toString().trim());
		}
		else if(localName.equals("never")){
			if (inRatingUrl)  config.getRating().setNever(text.toString().trim());
		}
		else if(localName.equals("iosurl")){
			if (inRatingUrl)  config.getRating().setIosUrl(text.toString().trim());
		}
		else if (localName.equals("sms")) {
			if (inShare) config.getShare().setSms(text.toString().trim());
		}	
		else if (localName.equals("weibo")) {
			if (inShare) config.getShare().setWeibo(text.toString().trim());
		}
		else if (localName.equals("badge")) {
			if (inMoreBadge) config.getMoreBadge().setBadge(text.toString().trim());
		}else if ("topicEnabled".equals(localName)) {
			try{
				// A non-numeric value is ignored and leaves the previous topic setting unchanged.
				config.setTopicEnabled(Integer.parseInt(text.toString().trim()));
			}catch(Exception ex) {
				
			}
		} else {
			// Container tags land here too, e.g. the closing appshare or a recommend tag, storing
			// whatever text followed the previous end tag.
			extras.put(localName, text.toString().trim());
		}
		
		// Resetting after every end tag keeps one element's text from leaking into the next tag's
		// value or recommend slot.
		recommendIndex = -1;
		extraKey = null;
		text.setLength(0);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		Logger.i("SAXXmlContentHandler","开始解析XML文件");
		text = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		
		super.startElement(uri, localName, qName, attributes);	
		Logger.i("SAXXmlContentHandler","开始解析XML文件"+localName);
		if(localName.equals("alert")){
			inAlert = true;
			// Each opening tag replaces the section object, so a repeated section keeps only its
			// last occurrence's values.
			config.setAlert(new AlertConfig(config));
		}
		else if(localName.equals("ratingURL")){
			inRatingUrl = true;
			config.setRating(new RatingConfig(config));
		}else if (localName.equals("appshare")) {
			config.setShare(new AppShareConfig(config));
			Logger.i("startup_appShare", "new");
		}else if (localName.equals("moreBadge")) {
			inMoreBadge = true;
			config.setMoreBadge(new MoreBadgeConfig(config));
		}else if (localName.equals("shareTxt")) {
			// shareTxt only raises the flag; sms and weibo are written to the AppShareConfig
			// created by the appshare tag.
			inShare = true;
		}
		
		Logger.i("localName", localName);
		// The eight recommend tags map to slots 0 to 7 in order; every other tag, section tags
		// included, becomes the extras key.
		if(localName.equals("recommand")){
			recommendIndex = recommendIndexes[0];
		}else if(localName.equals("recommandtext")){
			recommendIndex = recommendIndexes[1];
		}else if(localName.equals("recommandtype")){
			recommendIndex = recommendIndexes[2];
		}else if(localName.equals("recommandthreshold")){
			recommendIndex = recommendIndexes[3];
		}else if(localName.equals("recommanddelay")){
			recommendIndex = recommendIndexes[4];
		}else if(localName.equals("closead")){
			recommendIndex = recommendIndexes[5];
		}else if(localName.equals("closeadrepeat")){
			recommendIndex= recommendIndexes[6];
		}else if(localName.equals("closeaddur")){
			recommendIndex = recommendIndexes[7];
		}else{
			extraKey = localName;
		}
	}
	
	/**
	 * -1 means no recommend tag is open.
	 */
	private int recommendIndex = -1;
	
	private int [] recommendIndexes = {0,1,2,3,4,5,6,7};
}
