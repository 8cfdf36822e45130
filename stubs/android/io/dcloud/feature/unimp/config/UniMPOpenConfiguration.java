// Stands in for the DCloud mini-program SDK's UniMPOpenConfiguration: the page to open and the data passed to it.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData = new JSONObject();
}
