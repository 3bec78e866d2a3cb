/*
 * Raises the version the server reports, signs in and opens the home screen, then waits for the
 * update dialog and checks its text and the stored GraySheme value. Pressing the positive button
 * should download the file, start an ACTION_VIEW intent for a package archive through the app's
 * FileProvider, and finish the home screen. Finally the test fetches the download itself and
 * compares its bytes with the file the intent points to.
 */
package com.galritra.ymt.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A higher version on the server opens the update dialog; "更新" downloads the file and hands it to the installer. */
public class UpdatePromptTest extends AppTestBase {

    /** The update dialog, once shown. */
    private static AlertDialog prompt() {
        // Returns the first AlertDialog in the shown list that is still showing, or null.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void higherVersionPromptsDownloadsAndStartsTheInstaller() throws Exception {
        signIn();
        // Edits the server's first version row in place, so the app's version check sees code 2,
        // name 1.1 and GraySheme 0.
        JsonObject version = server.db.table("appVersion").get(0);
        version.addProperty("VersionCode", 2);
        version.addProperty("VersionName", "1.1");
        version.addProperty("GraySheme", 0);
        // As on a device, the public Download folder lies in external storage (FileProvider's "external-path").
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Granted up front so storage writes and the installer hand-off run without permission
        // prompts.
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES");

        HomeActivity home = start(HomeActivity.class);
        // The version check runs after the screen starts, and the dialog appears once its response
        // arrives.
        waitFor(() -> prompt() != null);
        AlertDialog prompt = prompt();
        String message = ((TextView) prompt.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("本次版本:2\n版本名称:1.1"));
        // The default of 1 makes this pass only if the app stored the 0 the server sent.
        assertEquals(0, MMKV.defaultMMKV().getInt("GraySheme", 1));

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Home finishing marks the end of the download and the start of the installer.
        waitFor(home::isFinishing);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI under the app's provider authority; its first path segment is "download"
        // and its last is the file name.
        assertEquals("com.galritra.ymt.fileProvider", install.getData().getAuthority());
        assertEquals("download", install.getData().getPathSegments().get(0));
        // Rebuilds the file's location in the public Downloads folder from the URI's last segment.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        byte[] served;
        // Asks the same endpoint for the download address, so the comparison uses the bytes the
        // server actually serves.
        try (InputStream in = new URL(server.baseUrl() + "api/AppVersion/GetAppVersion").openStream()) {
            String downloadUrl = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("response").get("DownloadUrl").getAsString();
            try (InputStream file = new URL(downloadUrl).openStream()) {
                served = file.readAllBytes();
            }
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }
}
