/*
 * Logs in through the log-in screen and opens the shop's share card from the home screen's shop
 * entry. It checks the card's title, invitation code and QR image. It then checks the save and
 * share buttons and a second visit to the card.
 */
package com.galritra.ymt.ui.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import stubserver.Db;

/** Share the shop: the invitation card with the shop's QR image, saved or sent to WeChat. */
public class YdShareStoreTest extends ShopTestBase {

    @Test
    public void shareCardShowsTheShopQrAndSavesIt() throws Exception {
        // The full log-in is used rather than login(), since the log-in screen keeps the company's
        // QR image that the card reads.
        HomeActivity main = logIn();
        click(main.findViewById(R.id.llYd));
        YdHomeActivity home = next(main, YdHomeActivity.class);
        click(home.findViewById(R.id.rlShare));
        YdShareStoreActivity share = next(home, YdShareStoreActivity.class);
        ImageView qr = share.findViewById(R.id.ivShopQRCode);
        waitFor(() -> qr.getDrawable() != null);
        assertEquals("演示商行", text(share.findViewById(R.id.tvTitle), R.id.tvTitle));
        assertEquals("AB12", text(share.findViewById(R.id.tvInvitationCode), R.id.tvInvitationCode));

        // the stored QR image is served and holds the shop's mini-program page
        String url = Db.s(server.db.byId("companies", "1"), "ShopQRCode");
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        // Fetches the stored image from the server and decodes it with ZXing to read the link the
        // QR code holds.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(new URL(url).openStream().readAllBytes()));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("/pages/index/index?CompanyId=1", link);

        // 保存: into the device's download folder, once storage may be written
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder is made up front so the listing below has a directory to read.
        File downloads = new File(Environment.getExternalStorageDirectory(), "download");
        downloads.mkdirs();
        click(share.findViewById(R.id.tvNext));
        settle(100);
        // Saved files are named from the invitation code, an underscore and a PNG extension, and
        // exactly one must exist.
        File[] saved = downloads.listFiles((dir, name) -> name.startsWith("AB12_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        // The toast names the saved file's full path.
        assertEquals("保存一张图片到:" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // 分享: WeChat is another app, not installed here
        click(share.findViewById(R.id.tvShare));
        // With WeChat absent, the share button shows this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // the next visit shows the stored image without making another
        click(home.findViewById(R.id.rlShare));
        ImageView again = next(home, YdShareStoreActivity.class).findViewById(R.id.ivShopQRCode);
        waitFor(() -> again.getDrawable() != null);
        // Both visits together make a single QR-creation request, so the second visit reuses the
        // stored image URL.
        assertEquals(1, server.log().stream().filter(l -> l.contains("CreateWxQRImge")).count());
    }
}
