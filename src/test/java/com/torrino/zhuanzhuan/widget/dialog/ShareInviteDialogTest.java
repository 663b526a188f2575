/*
 * Checks the share-invite dialog on the avatar screen, using a system config fetched through
 * HttpService. The QR image must decode to QrCodeUtils.getShareUrl(), and the poster must arrive
 * as the container's background. Saving must insert into MediaStore's external images, toast and
 * close the dialog. The second test puts a provider that refuses inserts under the media authority
 * and expects a failure toast with the dialog still open. Both tests set the shared
 * SystemConfigUtils config first and clear it at the end.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.leibown.base.http.RetrofitManager;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.activity.AvatarActivity;
import com.torrino.zhuanzhuan.utils.QrCodeUtils;
import com.torrino.zhuanzhuan.utils.SystemConfigUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

public class ShareInviteDialogTest extends AppTestBase {
    @Test
    public void showsShareQrOverPosterAndSavesToGallery() throws Exception {
        // blockingFirst waits for the first emission, so the config is set before the dialog is
        // built.
        SystemConfigUtils.setSystemConfig(RetrofitManager.getInstance().create(HttpService.class).getSystemConfig().blockingFirst().getData());
        ShareInviteDialog d = new ShareInviteDialog(start(AvatarActivity.class));
        d.show();
        Bitmap b = ((BitmapDrawable) d.ivCode.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        // getPixels copies ARGB pixels row by row with stride w. RGBLuminanceSource takes exactly
        // this layout, so zxing can decode the image.
        b.getPixels(px, 0, w, 0, 0, w, h);
        assertEquals(QrCodeUtils.getShareUrl(), new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText());
        // The poster loads asynchronously, so the test polls until the background becomes a
        // BitmapDrawable.
        waitFor(() -> d.clContainer.getBackground() instanceof BitmapDrawable);
        Bitmap poster = ((BitmapDrawable) d.clContainer.getBackground()).getBitmap();
        assertEquals(120, poster.getWidth()); // the stand-in's pictures are 120x160
        assertEquals(160, poster.getHeight());
        click(d.findViewById(R.id.llSaveImg));
        waitFor(() -> !d.isShowing());
        assertEquals("已保存到相册", toast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getUri());
        // Cleared so that later tests start without this shared config.
        SystemConfigUtils.CONFIG_ENTITY = null;
    }

    @Test
    public void refusedSaveSaysSoAndStaysOpen() {
        SystemConfigUtils.setSystemConfig(RetrofitManager.getInstance().create(HttpService.class).getSystemConfig().blockingFirst().getData());
        ShareInviteDialog d = new ShareInviteDialog(start(AvatarActivity.class));
        d.show();
        // Registered after show(), so the dialog opens normally and only the save reaches the
        // refusing provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingStore());
        click(d.findViewById(R.id.llSaveImg));
        waitFor(() -> "保存失败".equals(toast()));
        assertTrue(d.isShowing());
        SystemConfigUtils.CONFIG_ENTITY = null;
    }

    /** A gallery that takes no new picture, as when storage is unavailable. */
    public static class RefusingStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * ContentResolver.insert returns null when a row is not created, which is the failure the
         * dialog must report.
         */
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
