/*
 * Walks the picture path of the mood editor. A camera photo is written through the capture
 * intent's output URI and must come back as a smaller file in the image cache. Album picks are
 * then added after it, and tapping a thumbnail opens a preview whose title follows the pager's
 * page. The photo is a 700-pixel PNG of random bytes, so compressing it has an effect the test can
 * measure.
 */
package com.zenvotec.shuye.friendship

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.zenvotec.framework.plugins.photoview.PreviewPicturesActivity
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.adapter.mood.PublishMoodPictureAdapter
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.ui.extra.dialog.PictureActionSheetActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishChooserActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishMoodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class PicturesTest : AppTest() {

    @Test
    fun cameraPhotoIsCompressedAndThePicturesArePreviewedPageByPage() {
        val main = login()
        main.binder.btnPublish.performClick()
        next(PublishChooserActivity::class.java).binder.btnPublishMood.performClick()
        val publish = next(PublishMoodActivity::class.java)
        publish.binder.btnAddPicture.performClick()
        val sheet = next(PictureActionSheetActivity::class.java)
        // The camera permission is granted before the tap so the sheet goes on to start the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        sheet.binder.btnTakePicture.performClick()
        val camera = shadowOf(sheet).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = png("photo.png", 0x00897B, 700, noise = true)
        // The test acts as the camera by writing the photo into the URI the intent names.
        sheet.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo.readBytes()) }
        shadowOf(sheet).receiveResult(camera, Activity.RESULT_OK, null)
        await { sheet.isFinishing }
        val taken = File(shadowOf(sheet).resultIntent.getStringArrayListExtra("img_paths")!!.single())
        assertEquals(File(AppConfiger.APPLICATION_CACHE_IMAGE).canonicalPath, taken.parentFile!!.canonicalPath)
        // The kept file must be non-empty and less than half the size of the original.
        assertTrue("${taken.length()} < ${photo.length()}", taken.length() in 1 until photo.length() / 2)
        backTo(publish, sheet)

        publish.binder.btnAddPicture.performClick()
        val picked = listOf(png("p2.png", 0x3949AB), png("p3.png", 0xF57C00))
        pickFromAlbum(publish, *picked.toTypedArray())
        val adapter = publish.binder.gvPicture.adapter as PublishMoodPictureAdapter
        // The adapter holds paths in order, the camera photo first, and ends with the add-picture
        // drawable id.
        assertEquals(listOf(taken.path) + picked.map { it.path } + R.drawable.ic_publish_mood_add_picture, adapter.dataSource)

        // Position 1 is the first album picture, so the preview opens on page index 1 of 3.
        adapter.getView(1, null, publish.binder.gvPicture)!!.findViewById<View>(R.id.imgPicture).performClick()
        val preview = next(PreviewPicturesActivity::class.java)
        val title = preview.findViewById<TextView>(R.id.txtTitle)
        val pager = preview.findViewById<ViewPager>(R.id.pager)
        assertEquals(listOf(1, 3, "图片详情 (2/3)"), listOf(pager.currentItem, pager.adapter!!.count, title.text.toString()))
        pager.currentItem = 2
        assertEquals("图片详情 (3/3)", title.text.toString())
        pager.currentItem = 0
        assertEquals("图片详情 (1/3)", title.text.toString())
    }
}
