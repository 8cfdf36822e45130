// Stands in for the DCloud mini-program (uni-app) SDK engine (io.dcloud.feature.sdk). No engine runs here:
// releaseWgtToRunPath keeps the .wgt zip under files/unimp/<appId>/ and reads its version from manifest.json;
// openUniMP records each open (getOpenedRecords()) and starts nothing.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private final List<OpenRecord> opened = new ArrayList<>();
    private Context context;

    public interface IDCUniMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface ICallBack {
        Object onCallBack(int type, Object args);
    }

    /** One openUniMP call. */
    public static class OpenRecord implements IUniMP {
        public final String appId, path;
        public final JSONObject extraData;

        OpenRecord(String appId, String path, JSONObject extraData) {
            this.appId = appId;
            this.path = path;
            this.extraData = extraData;
        }

        @Override
        public String getAppid() {
            return appId;
        }
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The config is ignored here and the callback gets true at once, whereas the SDK applies the
     * config's capsule and menu settings to the mini-programs it runs.
     */
    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        if (callback != null) callback.onInitFinished(true);
    }

    private File wgt(String appId) {
        return new File(context.getFilesDir(), "unimp/" + appId + "/" + appId + ".wgt");
    }

    /** Answers code 1 when the package is kept, otherwise a negative code and the reason. */
    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration configuration, ICallBack callback) {
        File source = configuration.wgtPath == null ? null : new File(configuration.wgtPath);
        if (context == null) {
            callback.onCallBack(-1, "SDK未初始化");
        } else if (source == null || !source.isFile()) {
            callback.onCallBack(-1, "wgt文件不存在: " + configuration.wgtPath);
        } else {
            try {
                new ZipFile(source).close();
                File target = wgt(appId);
                target.getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onCallBack(1, null);
            } catch (Exception e) {
                callback.onCallBack(-2, "wgt文件无效: " + e.getMessage());
            }
        }
    }

    /** {"name": version name, "code": version code} of the released package, null when none was released. */
    public JSONObject getAppVersionInfo(String appId) {
        if (context == null || !wgt(appId).isFile()) return null;
        JSONObject info = new JSONObject();
        try (ZipFile zip = new ZipFile(wgt(appId))) {
            ZipEntry entry = zip.getEntry("manifest.json");
            JSONObject version = null;
            if (entry != null) {
                try (InputStream in = zip.getInputStream(entry)) {
                    version = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("version");
                }
            }
            info.put("name", version == null ? "" : version.optString("name"));
            info.put("code", version == null ? "" : version.optString("code"));
        } catch (Exception e) {
            return null;
        }
        return info;
    }

    /**
     * The context argument goes unused here, while the SDK starts the mini-program's screen from
     * it; a call for a package that was never released throws before any record is kept.
     */
    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (this.context == null || !wgt(appId).isFile()) throw new Exception("未找到小程序资源: " + appId);
        OpenRecord record = new OpenRecord(appId, configuration.path, new JSONObject(configuration.extraData.toString()));
        opened.add(record);
        return record;
    }

    /** Every openUniMP call so far, oldest first. */
    public List<OpenRecord> getOpenedRecords() {
        return opened;
    }
}
