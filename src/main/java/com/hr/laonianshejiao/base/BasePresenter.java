/*
 * Links a screen to a Retrofit API and runs its requests. attachView sets the view and builds
 * apiStores from the given interface. addSubscription runs an Observable on the io scheduler,
 * delivers results to the caller's Observer on the main thread, and records each Disposable.
 * detachView drops the view and cancels everything recorded.
 */
package com.hr.laonianshejiao.base;

import com.hr.laonianshejiao.net.AppClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the screen (mvpView) and the API (apiStores) of a presenter; requests run on io and
 * answer on the main thread until the screen detaches.
 */
public class BasePresenter<V extends BaseView, S> {
    /**
     * Null between detachView and the next attachView.
     */
    public V mvpView;
    protected S apiStores;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Must run before any use of apiStores, which stays null until then.
     */
    public void attachView(V mvpView, Class<S> cls) {
        this.mvpView = mvpView;
        apiStores = AppClient.getRetrofit().create(cls);
    }

    public void detachView() {
        this.mvpView = null;
        if (mCompositeDisposable != null) {
            // clear disposes every recorded request but leaves the container usable for later
            // subscriptions.
            mCompositeDisposable.clear();
        }
    }

    public <M> void addSubscription(Observable<M> observable, final Observer<M> observer) {
        // Made on first use, so a presenter that never subscribes allocates none.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<M>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recorded before the caller sees it, so detachView can cancel the request
                        // from the start.
                        mCompositeDisposable.add(d);
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(M m) {
                        observer.onNext(m);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
