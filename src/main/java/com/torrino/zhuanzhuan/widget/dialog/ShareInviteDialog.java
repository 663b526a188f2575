/*
 * Shows a bottom-anchored invite dialog over a blurred snapshot of the activity, with a QR code
 * image and a container whose background is a logo loaded through Glide. Tapping the save view
 * renders that container to a bitmap on an IO thread and writes it to the gallery. It then toasts
 * and dismisses on the main thread. The close view only dismisses. The running save is held in one
 * Disposable, which is replaced on each new save and disposed when the window detaches.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.leibown.base.BaseActivity;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.FastBlurUtils;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.utils.QrCodeUtils;
import com.torrino.zhuanzhuan.utils.SystemConfigUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ShareInviteDialog extends Dialog {
    @BindView(R.id.ivCode)
    public ImageView ivCode;
    @BindView(R.id.clContainer)
    public LinearLayoutCompat clContainer;

    /**
     * Kept as a BaseActivity for the progress transformer, the blur snapshot and the Glide
     * request.
     */
    public BaseActivity activity;
    /**
     * Holds the latest save pipeline; it is null until the first save.
     */
    public Disposable disposable;

    public ShareInviteDialog(@NonNull BaseActivity context) {
        super(context, com.leibown.base.R.style.BlurDialog);
        this.activity = context;
    }

    public final void saveViewAsImage(View view) {
        // Disposing the previous pipeline first keeps at most one save running, so repeated taps
        // do not write several images.
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = Observable.just(view)
                .observeOn(Schedulers.io())
                .map(new Function<View, String>() {
                    @Override
                    public String apply(View view) throws Exception {
                        Bitmap bitmap = DisplayUtil.createBitmap(view);
                        DisplayUtil.saveImageToGallery(getContext(), bitmap);
                        // The success consumer ignores this value; map still needs a non-null
                        // result to emit.
                        return "null";
                    }
                })
                .compose(ProgressTransformer.applyProgressBar(activity))
                //保证onNext\也可以在主线程运行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        ToastUtils.show("已保存到相册");
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a toast appears, and the dialog stays open so another
                        // save can be tried.
                        ToastUtils.show("保存失败");
                    }
                });
    }

    @OnClick({R.id.llSaveImg, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSaveImg:
                // Passes clContainer, so the saved image is the container's contents rather than
                // the whole dialog window.
                saveViewAsImage(clContainer);
                break;
            case R.id.ivClose:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_invite);
        // Binding must follow setContentView, because the lookups search the views that
        // setContentView just inflated.
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full screen width and bottom gravity make the dialog span the bottom edge.
        lp.width = DisplayUtil.getScreenWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(true);

        //截屏作为毛玻璃背景，并且设置blurDialog主题
        Bitmap bitmap = FastBlurUtils.getBlurBackgroundDrawer(activity);
        getWindow().setBackgroundDrawable(new BitmapDrawable(bitmap));

        ivCode.setImageBitmap(QrCodeUtils.getQrCode());

        Glide.with(activity).asBitmap().load(SystemConfigUtils.getSystemConfig().getHaibao().getLogo())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Runs only once Glide delivers the bitmap; until then the container keeps
                        // its layout background.
                        clContainer.setBackground(new BitmapDrawable(resource));
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing here stops a pending save from toasting or dismissing after the dialog has
        // left the window.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
