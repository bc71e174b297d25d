/*
 * Tests image upload through the app's own screens: each test logs in, grants permissions, opens a
 * screen and answers its picker with a temp-file photo. It then polls the stub server's store
 * until an address is recorded and downloads that address. photo() writes a short marker text as
 * the file body and get() reads a whole response back. The marker ("head", "one", "two") coming
 * back unchanged shows that the stored address serves the uploaded bytes, not only that some
 * address was saved.
 */
package com.valvira.yimei.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.stubserver.AccountApi;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.mall.CommitCommentActivity;
import com.valvira.yimei.ui.me.ModifyInformationActivity;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job U1: images go to the OSS bucket with an STS key and are served back at the address the app keeps. */
public class UploadTest extends ChatTestBase {

    /**
     * Writes the marker as UTF-8 so get(), which decodes UTF-8, returns the same string; a fresh
     * temp file per call gives each photo its own file.
     */
    private static Uri photo(String content) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(f);
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole body as one
     * token; an empty body makes next() throw NoSuchElementException.
     */
    private static String get(String url) throws Exception {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test // M4, U1: a new avatar is picked and uploaded; the profile keeps its address
    public void avatarUploaded() throws Exception {
        login(1);
        // Permissions are granted before the screen opens, since tapping the head row leads to a
        // camera and storage pick.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModifyInformationActivity a = open(ModifyInformationActivity.class, new Intent());
        waitText(a, "小美");
        a.findViewById(R.id.information_li_head).performClick();
        // Answers the activity that the tap started for a result with RESULT_OK and the photo Uri
        // as data, the way a single gallery pick returns.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo("head")));
        JsonObject me = AccountApi.customer(StubServer.get(), 1);
        // me is the live store object, so polling it sees the profile change once the upload and
        // save are done.
        waitUntil("saved", () -> !Store.str(me, "imageUrl").isEmpty());
        String url = Store.str(me, "imageUrl");
        // The address goes in as the failure message so a wrong prefix shows the full address.
        assertTrue(url, url.startsWith(BASE_URL + "cactus-pro/app_images/"));
        assertEquals("head", get(url));
    }

    @Test // U1 (O11): each photo of a review is uploaded; the review keeps their addresses
    public void reviewPhotosUploaded() throws Exception {
        login(1);
        payOrder(2, 5);
        CommitCommentActivity c = open(CommitCommentActivity.class, new Intent().putExtra("CommitCommentActivity", 2));
        waitText(c, "光子嫩肤");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        c.findViewById(R.id.item_upload_select_layout).performClick();
        // A multi-pick result carries its Uris in ClipData, not setData: the first item comes from
        // newRawUri with an empty label, the second is added to it.
        ClipData two = ClipData.newRawUri("", photo("one"));
        two.addItem(new ClipData.Item(photo("two")));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The 2/9 counter confirms both photos were accepted before the review is submitted.
        waitText(c, "2/9");
        ((EditText) c.findViewById(R.id.commit_comment_content_edt)).setText("很满意");
        clickText(c.getWindow().getDecorView(), "提交");
        waitUntil("review saved", () -> Store.find(StubServer.store().list("goods", "evaluates"), "orderId", 2) != null);
        // evaluateImageUrl holds the addresses joined by commas; their order is checked by
        // content, "one" first and "two" second.
        String[] urls = Store.str(Store.find(StubServer.store().list("goods", "evaluates"), "orderId", 2), "evaluateImageUrl").split(",");
        assertEquals(2, urls.length);
        assertEquals("one", get(urls[0]));
        assertEquals("two", get(urls[1]));
    }
}
