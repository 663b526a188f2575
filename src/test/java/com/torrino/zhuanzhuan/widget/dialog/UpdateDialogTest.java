/*
 * Checks the update dialog built from a VersionEntity. It must show the version and notes with
 * dark text, and refuse to download while storage permission is missing. With permission it
 * downloads through FileDownloader's service and starts an install view intent for a 4096-byte
 * file. A dialog with is_force_update 1 must ignore back presses and outside touches.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.leibown.base.http.RetrofitManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.entity.VersionEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.activity.AvatarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UpdateDialogTest extends AppTestBase {
    @Test
    public void confirmDownloadsApkAndAsksToInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VersionEntity v = RetrofitManager.getInstance().create(HttpService.class).getVersion().blockingFirst().getData().get(0);
        UpdateDialog d = new UpdateDialog(start(AvatarActivity.class), v);
        d.show();
        assertEquals("1.0.1", d.tvNewVersion.getText().toString());
        assertEquals("修复已知问题", d.tvUpdateContent.getText().toString());
        assertEquals(0xFF1A1A1A, d.tvNewVersion.getCurrentTextColor());
        assertEquals(0xFF1A1A1A, d.tvUpdateContent.getCurrentTextColor());
        click(d.tvConfirm);
        assertEquals("权限申请失败", toast());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        click(d.tvConfirm);
        // One-element arrays let the lambda write results out, since locals captured by a lambda
        // must be effectively final.
        String[] shown = {""};
        Intent[] in = new Intent[1];
        waitFor(() -> {
            Intent s = shadowOf(app).getNextStartedService();
            // Robolectric only records started services and never runs them. Each recorded intent
            // is built into the download service and given a start command so the download
            // proceeds.
            if (s != null) Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, s).create().startCommand(0, 1);
            // Each poll appends the button text, so shown collects the progress labels. The first
            // label must start with 0%.
            shown[0] += d.tvConfirm.getText();
            return (in[0] = nextStarted()) != null;
        });
        assertEquals(Intent.ACTION_VIEW, in[0].getAction());
        assertEquals("application/vnd.android.package-archive", in[0].getType());
        assertTrue(shown[0].startsWith("0%"));
        // Reading the intent's data Uri back proves it points at the downloaded bytes.
        assertEquals(4096, app.getContentResolver().openInputStream(in[0].getData()).readAllBytes().length);
        assertTrue(shadowOf(d).isCancelableOnTouchOutside());
        d.onBackPressed();
        assertFalse(d.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        UpdateDialog d = new UpdateDialog(start(AvatarActivity.class), new Gson().fromJson("{is_force_update:1}", VersionEntity.class));
        d.show();
        d.onBackPressed();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
    }
}
