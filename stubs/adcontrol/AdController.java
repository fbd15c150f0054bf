// Stand-in for the ad library's AdController: holds the ad configuration; no ad is ever served.
package adcontrol;

import android.app.Application;

import java.util.List;

public class AdController {
    private final Application app;
    private final int i;
    private final String env;
    private String adUnitId;
    private List<String> testDeviceIds;

    public AdController(Application app, int i, String env) {
        this.app = app;
        this.i = i;
        this.env = env;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setTestDeviceIds(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
