package app.resources.strings2;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

import e.q.a.PickerActivity;
import e.q.a.PickerSpec;
import e.q.a.b_2;

/**
 * Stand-in for the album picker library's selection builder (a Matisse fork, served by no
 * registry, here under its obfuscated name). The caller fills the spec b; a(requestCode) opens
 * the picker for a result.
 */
public final class l_2 {
    private final b_2 picker;
    public final PickerSpec b = new PickerSpec();

    public l_2(b_2 picker, Set<c_2> mimeTypes, boolean mediaTypeExclusive) {
        this.picker = picker;
        b.mimeTypes = mimeTypes;
        b.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** Most items that may be picked. */
    public l_2 b(int maxSelectable) {
        b.maxSelectable = maxSelectable;
        return this;
    }

    /** Scale of the grid thumbnails. */
    public l_2 a(float thumbnailScale) {
        b.thumbnailScale = thumbnailScale;
        return this;
    }

    /** Opens the picker; the paths come back under "extra_result_selection_path". */
    public void a(int requestCode) {
        android.app.Activity activity = picker.getActivity();
        if (activity == null) {
            return;
        }
        ArrayList<String> types = new ArrayList<>();
        for (c_2 type : b.mimeTypes) {
            types.add(type.mimeType);
        }
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putStringArrayListExtra(PickerActivity.EXTRA_MIME_TYPES, types);
        intent.putExtra(PickerActivity.EXTRA_MULTIPLE, b.f && b.maxSelectable > 1);
        intent.putExtra(PickerActivity.EXTRA_MAX, b.maxSelectable);
        if (picker.getFragment() != null) {
            picker.getFragment().startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
