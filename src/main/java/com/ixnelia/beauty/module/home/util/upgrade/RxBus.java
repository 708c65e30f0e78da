package com.ixnelia.beauty.module.home.util.upgrade;

class RxBus {

    private static RxBus instance;

    private d.h.d_2<Object, Object> subject = new d.h.c_2<>(d.h.b_2.b());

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

    private d.h.d_2<Object, Object> getSubject() {
        return subject;
    }

    static void post(Object object) {
        if (getInstance().getSubject().c()) {
            getInstance().getSubject().onNext(object);
        }
    }

    static d.d_2<Object> asObservable() {
        return getInstance().getSubject();
    }

    static d.d_2<DownloadProgress> observeDownloadProgress() {
        return getInstance().asObservable()
                .b(DownloadProgress.class)
                .a(d.a.b.a_2.a());
    }

}
