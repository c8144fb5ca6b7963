/*
 * Downloads the ad filter XML in the background and copies two flags into the shared AdFilter. It
 * builds the URL through AdFilter and parses the response with dom4j. Each flag becomes true only
 * when its element's text is exactly "1", so "0", "true" or " 1" all give false. Results go
 * straight into the volatile fields, and nothing is posted back when the task ends.
 */
package com.rallalix.IntellectualQuestion.ads;

import android.os.AsyncTask;
import android.util.Log;

import java.io.StringReader;
import java.net.URL;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

class FilterLoader extends AsyncTask<Void, Void, Void> {
    final AdFilter filter;

    FilterLoader(AdFilter adFilter) {
        this.filter = adFilter;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            URL url = new URL(this.filter.buildFilterUrl());
            Log.i("LOAD ADS FILTER URL", this.filter.buildFilterUrl());
            SAXReader reader = new SAXReader();
            // External entities resolve to empty content so the downloaded XML cannot read other resources
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Element rootElement = reader.read(url.openConnection().getInputStream()).getRootElement();
            if (rootElement != null) {
                // A missing element leaves its flag at its previous value, false by default.
                Element bannerField = rootElement.element(AdFilter.bannerFilterKey);
                if (bannerField != null) {
                    this.filter.bannerEnabled = bannerField.getStringValue().equals("1");
                    Log.i("LOAD ADS FILTER BANNER", String.valueOf(this.filter.bannerEnabled));
                }
                Element interstitialField = rootElement.element(AdFilter.instlFilterKey);
                if (interstitialField != null) {
                    this.filter.interstitialEnabled = interstitialField.getStringValue().equals("1");
                    Log.i("INSLT ADS FILTER BANNER", String.valueOf(this.filter.interstitialEnabled));
                }
            }
        } catch (Exception e) {
            // Any failure, such as no network, unparsable XML or load not having set a context, is
            // only printed, so both flags keep their earlier values.
            e.printStackTrace();
        }
        return null;
    }
}
