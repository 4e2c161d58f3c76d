/*
 * Exercises the app's network layer. A generated PNG goes up through ImageUploader and comes back
 * byte for byte; a missing path reports its HTTP status without creating a file;
 * ProgressRequestBody can be written more than once. Each asynchronous call stores its outcome in
 * an AtomicReference that Servers.await waits on until it is non-null.
 */
package app.net.upload;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.zenrodor.framework.domain.Image;
import app.net.download.DownloadListener;
import app.net.download.Downloader;
import app.network.ProgressRequestBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import start.HostRunner;
import start.Servers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** A photo through the app's uploader to the API server stand-in, and back through its downloader from the address it answers. */
@RunWith(HostRunner.class)
public class ImageUploadTest {

    @Test
    public void uploadedPhotoIsServedBackFromItsAddress() throws Exception {
        Servers.signIn("+6581230003");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40x30 bitmap saved as PNG is lossless, so the downloaded copy can be
            // compared byte for byte.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, File> files = new HashMap<>();
        files.put("file", photo);
        // Holds either the Image on success or the failure message, and the instanceof check below
        // tells the two apart.
        AtomicReference<Object> result = new AtomicReference<>();
        ImageUploader.INSTANCE.compressAndUpload(files, FileType.IMG, "avatar", null, new UploadListener() {
            @Override
            public void onImageReady(Image image) {
            }

            @Override
            public void onSuccess(Image image) {
                result.set(image);
            }

            @Override
            public void onFailure(Image image, String msg) {
                result.set(msg);
            }
        });
        Servers.await(result::get);
        if (!(result.get() instanceof Image)) fail("upload failed: " + result.get());
        Image image = (Image) result.get();
        assertFalse(image.getId().isEmpty());
        File copy = new File(photo.getParentFile(), "copy.png");
        // Fetched from the origin URL the server answered, so this checks what the server stored,
        // not the local file.
        assertEquals("done", download(image.getOriginUrl(), copy));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void missingFileFailsWithTheHttpStatusAndWritesNothing() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        // The base address comes from the olaa.api.url property; the server has no file at
        // files/nothing, so its 404 becomes this message.
        assertEquals("Request Failed: 404", download(System.getProperty("olaa.api.url") + "files/nothing", target));
        // A failed download must leave no partial file behind.
        assertFalse(target.exists());
    }

    /** A retried upload writes its body again, into the new connection's sink, with progress from zero. */
    @Test
    public void progressBodyWritesItsWholeContentIntoEachSinkItIsGiven() throws Exception {
        byte[] data = "photo bytes".getBytes();
        List<Boolean> done = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), data),
                (written, length, finished) -> done.add(finished));
        // Two writes into fresh sinks act as a retry; each sink must receive the whole body.
        for (int attempt = 0; attempt < 2; attempt++) {
            Buffer sink = new Buffer();
            body.writeTo(sink);
            assertArrayEquals(data, sink.readByteArray());
        }
        // Exactly two progress calls, both finished: each write of these 11 bytes reports once.
        assertEquals(Arrays.asList(true, true), done);
    }

    /** Through the app's downloader (as a voice message is fetched): "done" or the error's message. */
    private static String download(String url, File target) {
        AtomicReference<String> outcome = new AtomicReference<>();
        Downloader.INSTANCE.download(url, target, new DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                outcome.set("done");
            }

            @Override
            public void onError(Exception e) {
                outcome.set(e.getMessage());
            }
        });
        // Returns whichever of the two listener callbacks fills the outcome.
        return Servers.await(outcome::get);
    }
}
