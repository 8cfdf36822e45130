// Stands in for the DCloud mini-program SDK's UniMPReleaseConfiguration: the downloaded .wgt package to release.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
