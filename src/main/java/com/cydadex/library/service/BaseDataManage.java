/*
 * Gives the rest of the program a single shared entry point to the base-code data held by
 * BaseData. get() returns a lazily created instance, and init() creates the BaseData and primes
 * its cache. Each lookup asks BaseData for the whole data set, then reads one category list from
 * it: party member type, meeting type, sex or live status. init() must run before any lookup,
 * because mBaseData stays null until then and the lookups dereference it directly.
 */
package com.cydadex.library.service;

import com.cydadex.library.entity.BaseDataInfo;
import com.cydadex.library.entity.BaseDataItem;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.interfaces.AppResultCallback;

import java.util.List;

// 获取基础数据的 相关接口
public class BaseDataManage {

    /**
     * Assigned only in init(); calling a lookup first throws a NullPointerException here.
     */
    private BaseData mBaseData = null;
    private static BaseDataManage mBaseDataManage;

    public void init() {
        mBaseData = new BaseData();
        mBaseData.init();
    }

    /**
     * The instance is created on the first call and reused on every later call.
     */
    public static BaseDataManage get() {
        if (mBaseDataManage == null) {
            mBaseDataManage = new BaseDataManage();
        }
        return mBaseDataManage;
    }

    /**
     * Asynchronous: the body runs when getAllBaseCodes delivers data, either at once from memory
     * or after the request completes.
     */
    public void getPartyMemeberType(final String key, final AppResultCallback<String> callback) {
        mBaseData.getAllBaseCodes(new AppResultCallback<BaseDataInfo>() {
            @Override
            public void onSuccess(BaseDataInfo baseDataInfo) {
                List<BaseDataItem> list = baseDataInfo.getPartyMemeberType();
                // A category absent from the response comes back as null, and this check skips it.
                if (list != null) {
                    for (BaseDataItem baseDataItem : list) {
                    }
                }
            }

            @Override
            public void onError(AppException e) {

            }
        });
    }

    /**
     * Same flow as getPartyMemeberType, but it reads the meeting type list.
     */
    public void getMeetingType(final String key, final AppResultCallback<String> callback) {
        mBaseData.getAllBaseCodes(new AppResultCallback<BaseDataInfo>() {
            @Override
            public void onSuccess(BaseDataInfo baseDataInfo) {
                List<BaseDataItem> list = baseDataInfo.getMeetingType();
                if (list != null) {
                    for (BaseDataItem baseDataItem : list) {
                    }
                }
            }

            @Override
            public void onError(AppException e) {

            }
        });
    }

    /**
     * Same flow as getPartyMemeberType, but it reads the sex list.
     */
    public void getSex(final String key, final AppResultCallback<String> callback) {
        mBaseData.getAllBaseCodes(new AppResultCallback<BaseDataInfo>() {
            @Override
            public void onSuccess(BaseDataInfo baseDataInfo) {
                List<BaseDataItem> list = baseDataInfo.getSex();
                if (list != null) {
                    for (BaseDataItem baseDataItem : list) {
                    }
                }
            }

            @Override
            public void onError(AppException e) {

            }
        });
    }

    public void getLiveState(final String key, final AppResultCallback<String> callback) {
        mBaseData.getAllBaseCodes(new AppResultCallback<BaseDataInfo>() {
            @Override
            public void onSuccess(BaseDataInfo baseDataInfo) {
                // Live state data comes from the getEnumLiveStatus list of the response.
                List<BaseDataItem> list = baseDataInfo.getEnumLiveStatus();
                if (list != null) {
                    for (BaseDataItem baseDataItem : list) {
                    }
                }
            }

            @Override
            public void onError(AppException e) {

            }
        });
    }
}
