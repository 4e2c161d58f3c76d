/*
 * Unlike the library's own grid, which stops the user at the selection limit, the system picker
 * launched here lets more items be chosen, so onActivityResult drops any picks past picker_max
 * (treated as at least 1) after they come back; for example, with picker_max 2 and three items
 * picked, only the first two that copy successfully are returned.
 */
package e.q.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the album picker library's grid screen (a Matisse fork, served by no registry).
 * It hands the choice to the system's document picker, copies each picked item into the cache
 * folder and answers as the library does: the file paths under "extra_result_selection_path"
 * and "extra_result_is_video". The album listener hears "show_full_list_album_complete" once
 * the system picker answered, "show_full_list_album_fail" when there is none.
 */
public class PickerActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "picker_mime_types";
    public static final String EXTRA_MULTIPLE = "picker_multiple";
    public static final String EXTRA_MAX = "picker_max";
    private static final int REQUEST_DOCUMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (types != null && !types.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        try {
            startActivityForResult(intent, REQUEST_DOCUMENT);
        } catch (ActivityNotFoundException e) {
            b_2.report("show_full_list_album_fail");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DOCUMENT) {
            return;
        }
        b_2.report("show_full_list_album_complete");
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ArrayList<String> paths = new ArrayList<>();
        boolean video = false;
        for (Uri uri : uris) {
            if (paths.size() >= Math.max(1, max)) {
                break;
            }
            String type = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? java.net.URLConnection.guessContentTypeFromName(uri.getPath()) : getContentResolver().getType(uri);
            File file = copyToCache(uri, type);
            if (file != null) {
                paths.add(file.getAbsolutePath());
                video |= type != null && type.startsWith("video/");
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra("extra_result_selection_path", paths);
            result.putExtra("extra_result_is_video", video);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** A file: URI is used in place; other URIs are copied into cache/picker. */
    private File copyToCache(Uri uri, String type) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(getCacheDir(), "picker");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + dir.list().length + (ext == null ? "" : "." + ext));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }
}
