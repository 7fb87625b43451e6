/*
 * Holds fixed Chinese prompt texts for permission requests, grouped per feature as a title, an
 * explanation message and a hint pointing to the app permission settings; every field is static,
 * so callers read the constants directly.
 */
package unnamed;

/**
 * 权限申请提示语
 */
public final class PermissionMessages {
    /**
     * Private so no other class can create instances; INSTANCE is the only one.
     */
    private PermissionMessages() {
    }

    public static final String CAMERA_TITLE = "申请相机权限";
    public static final String CAMERA_MESSAGE = "示例应用需要申请相机权限，以便您可以正常使用摄像头扫一扫功能。拒绝或取消授权不影响使用其他服务";
    public static final String CAMERA_HINT = "在设置-应用权限中开启相机权限，以正常使用扫码功能";
    public static final String CAMERA_STORAGE_TITLE = "申请相机、存储权限";
    public static final String CAMERA_STORAGE_MESSAGE = "示例应用需要申请相机、存储权限，以便您可以正常使用摄像头照相、相册功能。拒绝或取消授权不影响使用其他服务";
    public static final String CAMERA_STORAGE_HINT = "在设置-应用权限中开启相机、存储权限，以正常使用保存照片和视频功能";
    public static final String STORAGE_TITLE = "申请获取存储权限";
    public static final String STORAGE_MESSAGE = "示例应用需要申请存储权限，以便您可以正常使用照片、视频、文件夹。拒绝或取消授权不影响使用其他服务";
    public static final String STORAGE_HINT = "在设置-应用权限中开启存储权限，以正常使用保存照片和视频功能";
    /**
     * Same text as STORAGE_TITLE; it heads the version-update storage pair below.
     */
    public static final String STORAGE_TITLE_2 = "申请获取存储权限";
    public static final String UPDATE_STORAGE_MESSAGE = "示例应用需要申请存储权限，以便您可以正常使用版本更新功能。拒绝或取消授权可能会影响使用";
    public static final String UPDATE_STORAGE_HINT = "在设置-应用权限中开启存储权限，以正常使用版本更新服务功能";
    public static final String PHONE_TITLE = "申请获取手机权限";
    public static final String PHONE_MESSAGE = "示例应用需要申请手机权限，以便您可以正常一键登录功能。拒绝或取消授权不影响使用其他服务";
    public static final String PHONE_HINT = "在设置-应用权限中开启手机权限，以正常使用一键登录服务功能";
    public static final String CALL_TITLE = "申请获取手机拨打权限";
    public static final String CALL_MESSAGE = "示例应用需要申请手机拨打权限，以便您可以正常拨打电话。拒绝或取消授权不影响使用其他服务";
    public static final String CALL_HINT = "在设置-应用权限中开启手机权限，以正常使用拨打电话服务功能";
    /**
     * Carries no state of its own, since every field is static.
     */
    public static final PermissionMessages INSTANCE = new PermissionMessages();
}
