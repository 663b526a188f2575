package com.leibown.base.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Works on an io thread, delivers on the main thread, and ends the stream when the screen is
 * destroyed (the activity, or the fragment's view). Build it on the main thread.
 * T is the answer's data type (a stream of Root<T>) or, for any other stream, its item type: the
 * callers use both, so the transformer is raw and keeps the stream's type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpTransformer<T> implements ObservableTransformer {
    private final PublishSubject<Lifecycle.Event> destroyed = PublishSubject.create();

    public HttpTransformer(BaseActivity activity) {
        this(activity.getLifecycle());
    }

    public HttpTransformer(BaseFragment fragment) {
        this(fragment.getViewLifecycleOwner().getLifecycle());
    }

    private HttpTransformer(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(event);
        });
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyed);
    }
}
