/*
 * Keeps the full set of base codes in memory and serves it through an RxJava chain that tries the
 * in-memory copy first and falls back to an HTTP GET. getAllBaseCodes builds that chain, and
 * requestAllBaseCodes supplies the network fallback. A non-null result from either source is
 * stored in mPoliticalsBaseDataList, so later calls are answered from memory. init primes that
 * cache without a callback.
 */
package com.cydadex.library.service;

import com.cydadex.library.entity.BaseDataInfo;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import okhttp3.Request;

class BaseData {

    /**
     * Set only by the subscriber in getAllBaseCodes; while it is null, each lookup goes to the
     * network.
     */
    private BaseDataInfo mPoliticalsBaseDataList = null;

    void init() {
        // With a null callback the result is only cached, because the consumer checks the callback
        // before calling it.
        getAllBaseCodes(null);
    }

    // Emits the cached data if present, otherwise falls back to the network request
    void getAllBaseCodes(final AppResultCallback<BaseDataInfo> mAppResultCallback) {
        Observable.create(new ObservableOnSubscribe<BaseDataInfo>() {
            @Override
            public void subscribe(ObservableEmitter<BaseDataInfo> baseDataInfoObservableEmitter) throws Exception {
                // Cache hit: the stored object is emitted directly and no request is made.
                if (mPoliticalsBaseDataList != null) {
                    baseDataInfoObservableEmitter.onNext(mPoliticalsBaseDataList);
                    baseDataInfoObservableEmitter.onComplete();
                } else {
                    // This error only triggers onErrorResumeNext, which switches the chain to the
                    // request observable.
                    baseDataInfoObservableEmitter.onError(new Throwable(""));
                }
                baseDataInfoObservableEmitter.onComplete();
            }
        }).onErrorResumeNext(requestAllBaseCodes())
                .subscribe(new Consumer<BaseDataInfo>() {
                    @Override
                    public void accept(BaseDataInfo baseDataInfo) throws Exception {
                        // Only non-null results replace the cache, so a fallback that completes
                        // without emitting leaves the cache and the callback untouched.
                        if (baseDataInfo != null) {
                            mPoliticalsBaseDataList = baseDataInfo;
                            if (mAppResultCallback != null) {
                                mAppResultCallback.onSuccess(mPoliticalsBaseDataList);
                            }
                        }
                    }
                });
    }

    // 请求所有的基础数据
    private Observable<BaseDataInfo> requestAllBaseCodes() {
        final String url = "http://203.0.113.10:7202/api/services/app/BaseCode/GetAllBaseCodes";
        // Building this Observable does not start the request; Observable.create runs subscribe
        // only when the chain subscribes to it, which here means only after a cache miss.
        return Observable.create(new ObservableOnSubscribe<BaseDataInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseDataInfo> e) throws Exception {

                HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<BaseDataInfo>(true) {
                    @Override
                    public void onResponse(BaseDataInfo response) {
                        // The parsed response goes downstream to the consumer that caches it.
                        e.onNext(response);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Request request, HttpException e1) {
                        // On an HTTP error the stream completes without emitting, so no callback
                        // runs and the cache stays null until a later call succeeds.
                        super.onError(request, e1);
                        e.onComplete();
                    }
                });
            }
        });
    }
}
