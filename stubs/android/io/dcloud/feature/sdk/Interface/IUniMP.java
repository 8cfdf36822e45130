// Stands in for the DCloud mini-program SDK's IUniMP (io.dcloud.feature.sdk.Interface): an opened mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();
}
