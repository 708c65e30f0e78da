/*
 * Acts as a process-wide bus backed by a PublishSubject. Posts from any thread reach the
 * subscribers present at that moment. observeDownloadProgress keeps only DownloadProgress events
 * and delivers them on the Android main thread.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

class RxBus {

    private static volatile RxBus instance;

    /**
     * SerializedSubject orders onNext calls that arrive from io threads.
     */
    private Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private Subject<Object, Object> getSubject() {
        return subject;
    }

    static void post(Object object) {
        // With no subscriber the event is dropped, and a PublishSubject does not replay, so only
        // observers attached before a download see its progress.
        if (getInstance().getSubject().hasObservers()) {
            getInstance().getSubject().onNext(object);
        }
    }

    static Observable<Object> asObservable() {
        return getInstance().getSubject();
    }

    static Observable<DownloadProgress> observeDownloadProgress() {
        return getInstance().asObservable()
                .ofType(DownloadProgress.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
