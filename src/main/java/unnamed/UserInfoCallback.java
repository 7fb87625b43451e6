/*
 * Single-method callback that receives a non-null UserInfoData object.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.app.apackage.bean.UserInfoData;

public interface UserInfoCallback {
    void accept(@NonNull UserInfoData data);
}
