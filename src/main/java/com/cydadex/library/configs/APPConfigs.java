/*
 * App-wide constants: the page size for list requests, the names of the storage directories and
 * cache files, the FileProvider authority, the HTTP authorization header key and the
 * face-recognition license settings.
 */
package com.cydadex.library.configs;

public class APPConfigs {


    /**
     * 单页请求列表条数
     */
    public static final int LIST_PAGER_COUNT = 10;


    /**
     * Name of the HTTP cache directory, a separate string from SYSTEM_CACHE_NAME used for the
     * general cache.
     */
    public static final String SYSTEM_HTTP_CACHE_NAME = "httpcache";


    /**
     * 文件根目录
     */
    public static final String ROOT_DIRECTORY = "HongPIPCam";

    /**
     * 文件目录
     */
    public static final String SYSTEM_FILE_NAME = "file";


    /**
     * 系统缓存
     */
    public static final String SYSTEM_CACHE_NAME = "cache";


    /**
     * 音频录制
     */
    public static final String SYSTEM_RECOTDER_AUDIOS = "recorder_audios";
    /**
     * 日志目录
     */
    public static final String SYSTEM_LOG_NAME = "logs";


    /**
     * 本地登录图像
     */
    public static String FACE_LOGIN_IMAGE_NAME = "login_face.jpg";

    /**
     * FileProvide 名称
     */
    public static final String APP_FILE_AUTHORITIES_NAME = "com.hongdie.mitoapp.fileprovider";


    /**
     * Name of the HTTP header that carries the authorization value.
     */
    public static final String HTTP_AUTHORIZATION_KEY = "Authorization";

    /**
     * License文件
     */
    public static String licenseFileName = "idl-license.face-android";
    /**
     * Unlike the other values here, this field, licenseFileName and FACE_LOGIN_IMAGE_NAME are not
     * final, so other code can reassign them at run time.
     */
    public static String licenseID = "YOUR_LICENSE_ID";
}
