/*
 * Keeps two personalized-ad switches in a private SharedPreferences file, both true by default,
 * and pushes one of them to the GDT SDK. setAdPersonalRecommend commits the value first and then
 * calls updateAdPersonalRecommend. That call reaches GlobalSetting only while AdManage shows ads
 * with platform 2. The individuation switch is only stored and read.
 */
package com.cydadex.ad;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPersonalManage {

    /**
     * Created lazily by getInstance with no locking.
     */
    private static AdPersonalManage mAdPersonalManage;
    /**
     * 是否采用个性化广告
     */
    public static final String AD_RECOMMEND = "ad_recommend";
    /**
     * Key for the second switch, stored in the same preferences file as AD_RECOMMEND.
     */
    public static final String AD_INDIVIDUATION_RECOMMEND = "ad_individuation_recommend";

    public static AdPersonalManage getInstance(){
        if(mAdPersonalManage==null){
            mAdPersonalManage = new AdPersonalManage();
        }
        return mAdPersonalManage;
    }

    /**
     * 个性化推荐配置
     */
    private static final String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";

    public void updateAdPersonalRecommend(boolean isPersonalRecommend){

        // When ads are off or the platform is not 2, nothing is sent, so the saved value is not
        // applied to the SDK by this call.
        if (AdManage.getAdManage().isShowAd()){//展示广告
            if (AdManage.getAdManage().getConfigAd().getAdPlatform()== 2){
                // The SDK value is inverted: true sends 0 and false sends 1.
                GlobalSetting.setPersonalizedState(isPersonalRecommend ? 0 : 1);
            }
        }

    }

    /**
     * Builds a one-element array, e.g. [{"name":"personal_ads_type","value":"1"}] for true and
     * value "0" for false, or returns an empty string if building fails.
     */
    private String getData(boolean isPersonalRecommend) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("name", "personal_ads_type");
            if (isPersonalRecommend){
                jsonObj.put("value", "1");
            }else {
                jsonObj.put("value", "0");
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObj);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isAdPersonalRecommend(Context mContext){
        SharedPreferences share = mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, MODE_PRIVATE);
        // A user who never chose gets true.
        return share.getBoolean(AD_RECOMMEND, true);
    }

    public void setAdPersonalRecommend(Context mContext, boolean isPersonalRecommend){
        SharedPreferences share = mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the SDK is updated.
        share.edit().putBoolean(AD_RECOMMEND, isPersonalRecommend).commit();
        updateAdPersonalRecommend(isPersonalRecommend);
    }

    public boolean isAdIndividuationRecommend(Context mContext){
        SharedPreferences share = mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, MODE_PRIVATE);
        return share.getBoolean(AD_INDIVIDUATION_RECOMMEND, true);
    }

    public void setAdIndividuationRecommend(Context mContext, boolean isIndividuationRecommend){
        SharedPreferences share = mContext.getSharedPreferences(AD_PERSONAL_RECOMMEND, MODE_PRIVATE);
        // Unlike the personal switch, this is only saved and not forwarded to any SDK.
        share.edit().putBoolean(AD_INDIVIDUATION_RECOMMEND, isIndividuationRecommend).commit();
    }
}
