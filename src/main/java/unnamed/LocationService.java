/*
 * Declares a location source that takes listeners and an option object, starts and stops updates,
 * and can be destroyed.
 */
package unnamed;

import com.autonavi.amap.mapcore2d.Inner_3dMap_locationOption;

public interface LocationService {

 void setLocationListener(InnerLocationListener listener);

 void unRegisterLocationListener(InnerLocationListener listener);

 void setLocationOption(Inner_3dMap_locationOption locationOption);

 void startLocation();

 void stopLocation();

 void destroy();
}
