package com.ixnelia.beauty.module.home.util.upgrade;

class RxBus {

    private static volatile RxBus instance;

    private rx.subjects.Subject<Object, Object> subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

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

    private rx.subjects.Subject<Object, Object> getSubject() {
        return subject;
    }

    static void post(Object object) {
        if (getInstance().getSubject().hasObservers()) {
            getInstance().getSubject().onNext(object);
        }
    }

    static rx.Observable<Object> asObservable() {
        return getInstance().getSubject();
    }

    static rx.Observable<DownloadProgress> observeDownloadProgress() {
        return getInstance().asObservable()
                .ofType(DownloadProgress.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
