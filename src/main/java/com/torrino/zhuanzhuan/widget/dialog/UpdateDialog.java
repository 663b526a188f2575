/*
 * Shows an app update prompt with the new version number and notes. On confirm it asks for storage
 * permissions and then downloads the APK through FileDownloader. While the download runs, the
 * confirm view's text shows the progress, and it returns to its label when the download ends. A
 * finished file is handed to APKManager to install. The downloading flag makes confirm taps do
 * nothing during a download. When the version's is_force_update is 1, neither back nor an outside
 * touch closes the dialog.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leibown.base.manager.APKManager;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.VersionEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateDialog extends Dialog {
    @BindView(R.id.tvNewVersion)
    public TextView tvNewVersion;
    @BindView(R.id.tvUpdateContent)
    public TextView tvUpdateContent;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;

    public FragmentActivity activity;

    public VersionEntity versionEntity;

    /**
     * True from the start of downloadApk until completed or error fires; onClick ignores taps
     * while it is set.
     */
    public boolean downloading = false;

    public UpdateDialog(@NonNull FragmentActivity context, VersionEntity versionEntity) {
        super(context, R.style.UpdateDialog);
        this.activity = context;
        this.versionEntity = versionEntity;
    }

    public final void downloadApk() {
        // Shows 0% at once, so the label changes before the first progress callback.
        tvConfirm.setText("0%");
        downloading = true;

        BaseDownloadTask task = FileDownloader.getImpl().create(versionEntity.getDown_url());
        // The task retries up to three times on failure before error fires.
        task.setAutoRetryTimes(3);
        task.setMinIntervalUpdateSpeed(400);
        task.setCallbackProgressTimes(300);
        task.setListener(new FileDownloadSampleListener() {

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("UpdateDialog", "soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
                // Float division keeps the fraction. For example, 512 of 2048 bytes gives 0.25,
                // times 100 is 25, shown as "25%". Integer division would show 0% until the end.
                tvConfirm.setText((int) (soFarBytes / (float) totalBytes * 100) + "%");
            }

            @Override
            public void completed(BaseDownloadTask task) {
                // Installs from the path where the task wrote the file, then resets the flag and
                // label so another tap can start a new download.
                APKManager.installApk(getContext(), task.getTargetFilePath());
                downloading = false;
                tvConfirm.setText("立即升级");
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                // Closes the dialog with a failure toast, and clears the flag and label.
                dismiss();
                ToastUtils.show("下载失败");
                downloading = false;
                tvConfirm.setText("立即升级");
            }
        });

        task.start();
    }

    @Override
    public void onBackPressed() {
        // Any value other than 1 lets back close the dialog; a value of 1 swallows the press.
        if (versionEntity.getIs_force_update() != 1) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tvConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Returning here stops a second tap from starting a parallel download.
                if (downloading) {
                    return;
                }

                //安装权限申请
                new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                // Downloads only when the permissions are granted; a denial shows
                                // a toast and leaves the dialog open.
                                if (granted) {
                                    downloadApk();
                                } else {
                                    ToastUtils.show("权限申请失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DisplayUtil.getScreenWidth(getContext());
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // Outside taps close the dialog only when is_force_update is not 1, matching
        // onBackPressed.
        setCanceledOnTouchOutside(versionEntity.getIs_force_update() != 1);

        if (versionEntity != null) {
            tvNewVersion.setText(versionEntity.getVer_num());
            tvUpdateContent.setText(versionEntity.getContent());
        }
    }
}
