package com.leibown.base.http;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.fragment.BaseFragment;
import com.leibown.base.utils.ToastUtils;
import com.leibown.base.widget.swipe.SwipeRecyclerView;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Code 1 calls onSuccess; any other code, or a failure, toasts its message. The paging form fills
 * the adapter from getList: page 1 replaces its data, later pages append.
 */
public class HttpObserver<T> implements Observer<Root<T>> {
    private BaseFragment fragment;
    private boolean isFirst;
    private int page;
    private SwipeRecyclerView view;
    private BaseQuickAdapter adapter;

    public HttpObserver() {
    }

    public HttpObserver(BaseActivity activity) {
        // Nothing to keep: HttpTransformer already ends the stream with the activity.
    }

    /** Ends the fragment's pull-to-refresh when the request ends. */
    public HttpObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /** isFirst: the screen's first load, which shows the error view if it fails. */
    public HttpObserver(boolean isFirst, int page, SwipeRecyclerView view, BaseQuickAdapter adapter) {
        this.isFirst = isFirst;
        this.page = page;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Root<T> root) {
        if (root.getCode() != 1) {
            ToastUtils.show(root.getMsg());
            failed();
            return;
        }
        try {
            onSuccess(root);
        } catch (Exception e) {
            onError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Root<T> root) throws Exception {
        if (view == null) return;
        List list = getList(root);
        if (page == 1) adapter.setNewData(list);
        else adapter.addData(list);
        view.finishRefresh();
        if (page == 1 && adapter.getData().isEmpty()) view.showEmptyView();
    }

    public List getList(Root<T> root) throws Exception {
        return (List) root.getData();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show("请求失败：" + e.getMessage());
        failed();
    }

    @Override
    public void onComplete() {
        if (fragment != null) fragment.finishRefresh();
    }

    private void failed() {
        if (fragment != null) fragment.finishRefresh();
        if (view == null) return;
        view.finishRefresh();
        if (isFirst) view.showErrorView();
    }
}
