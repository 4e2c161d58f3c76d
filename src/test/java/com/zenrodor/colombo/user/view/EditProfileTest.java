package com.zenrodor.colombo.user.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.zenrodor.colombo.MainActivity;
import com.zenrodor.colombo.common.model.domain.DialogData;
import com.zenrodor.colombo.im.view.SystemPushDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.account.AccountManager;
import app.imageslider.ImageSliderAdapter;
import sg.olaa.chat.R;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** A nickname changed on the edit screen is saved on the server and shown on the Me tab. */
public class EditProfileTest extends JobTest {

    @Test
    public void aSavedNicknameShowsOnTheMeTab() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:500;click:tab_name_user;wait:1000;click:edit_info_btn;wait:500;type:username=Arjun K;click:edit_save_btn;wait:1500");
        // the edit screen closed on the save: the name shows on the Me tab, not in the edit field
        assertEquals(MainActivity.class, host.front().getClass());
        assertTrue(host.shows("Arjun K"));
    }

    /** A tag added on the tag screen and a photo uploaded in the first place show on the own profile once saved. */
    @Test
    public void aSavedTagAndPhotoShowOnTheProfile() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:edit_info_btn;wait:1000;"
                + "click:editTag;wait:1000;type:inputLabel=Hiking;wait:1500;click:text;wait:500;back;click:common_dialog_confirm;wait:1000;"
                + "click:add;wait:500;click:common_main_btn;wait:1000;pick:" + Host.PHOTO + ";wait:1000;click:finish;wait:5000;"
                + "click:edit_save_btn;wait:2000;click:preview_btn;wait:2000");
        assertTrue(host.shows("# Hiking "));
        ImageSliderAdapter photos = (ImageSliderAdapter) ((ViewPager) host.find(host.front(), "user_photos_vp")).getAdapter();
        assertFalse(photos.getImageList().get(0).endsWith("/u2a"));
    }

    /** A tag added by a user who had none is still there when the tag screen is recreated (e.g. on rotation). */
    @Test
    public void aTagAddedWithNoneBeforeSurvivesRecreation() throws Exception {
        run("+6590000005", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:edit_info_btn;wait:1000;"
                + "click:editTag;wait:1000;type:inputLabel=Hiking;wait:1500;click:text;wait:500");
        assertEquals(EditTagActivity.class, host.front().getClass());
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.front(), saved);
        EditTagActivity again = Robolectric.buildActivity(EditTagActivity.class, host.front().getIntent()).setup(saved).get();
        assertEquals(View.GONE, again.findViewById(R.id.myTagsNone).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.myTags).getVisibility());
    }

    /** A photo too small for the crop screen is refused with the size message, not dropped without a word. */
    @Test
    public void aPhotoTooSmallToCropShowsTheSizeMessage() throws Exception {
        File small = new File("target/device/small.jpg").getAbsoluteFile();
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF4A90D9);
        try (FileOutputStream fos = new FileOutputStream(small)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        run("+6590000002", Host.LAUNCHER, "wait:1500;click:tab_name_user;wait:1000;click:edit_info_btn;wait:1000;"
                + "click:add;wait:500;click:common_main_btn;wait:1000;pick:" + small + ";wait:1000");
        // the crop screen closed at once with its too-small result, back on the edit screen
        assertEquals(EditProfileActivity.class, host.front().getClass());
        assertTrue(ShadowToast.showedToast(getApplication().getString(R.string.tip_limit_image_size_small)));
    }

    /** A photo uploaded from a system dialog's gallery button by a user with no photos becomes the profile's first photo. */
    @Test
    public void aPhotoUploadedFromASystemDialogWithNoPhotosIsSaved() throws Exception {
        run("+6581230017", Host.LAUNCHER, "wait:2000");
        DialogData data = new DialogData();
        data.setContent("Please upload a real photo of yourself");
        data.setPositiveButton(new DialogData.ButtonData());
        data.getPositiveButton().setName("Upload");
        data.getPositiveButton().setAction("{\"action\": \"action_goto_gallery\"}");
        data.setClickConfirmUnfinish(true);
        SystemPushDialogActivity.Companion.start((FragmentActivity) host.front(), data);
        steps("wait:1000;click:common_dialog_confirm;wait:1000;pick:" + Host.PHOTO + ";wait:1000;click:finish;wait:5000");
        // saved: the account's user, as the server answered the save, holds the one photo
        assertEquals(1, AccountManager.getInstance().getUser().getPhotos().size());
    }
}
