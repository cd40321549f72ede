/*
 * Publishes each kind of content from the chooser screen and reads the result back from the
 * backend with moods. The kinds are a cropped album picture, a mood with an emoji and nine
 * pictures, and a rich-text article with formatting, a link and two images. The last test checks
 * that too-short titles and contents are refused with a toast and that the backend's mood count
 * stays the same. pickFromAlbum, answer and backTo feed results into the activities in the places
 * where the album, crop and picture screens would.
 */
package com.zenvotec.shuye.friendship

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ListitemFriendshipMoodBinding
import com.zenvotec.shuye.framework.adapter.mood.PublishMoodPictureAdapter
import com.zenvotec.shuye.framework.component.dialog.editor.AddUrlLinkDialog
import com.zenvotec.shuye.framework.router.gotoFriendshipDetailPage
import com.zenvotec.shuye.ui.extra.dialog.PictureActionSheetActivity
import com.zenvotec.shuye.ui.friendship.content.FriendshipDetailActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishArticleActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishChooserActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishMoodActivity
import com.zenvotec.shuye.ui.index.MainActivity
import android.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PublishTest : AppTest() {

    private fun chooser(main: MainActivity): PublishChooserActivity {
        main.binder.btnPublish.performClick()
        return next(PublishChooserActivity::class.java)
    }

    @Test
    fun chooserPublishesAPictureCroppedFromTheAlbum() {
        val main = login()
        val chooser = chooser(main)
        chooser.binder.btnPublishImage.performClick()
        val sheet = next(PictureActionSheetActivity::class.java)
        sheet.binder.btnOpenAlbum.performClick()
        // answer returns the album request itself, and its extras allow one picture.
        val album = answer(sheet, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(png("album.png", 0x1565C0).path)))
        assertEquals(listOf(1, 0), listOf(album.getIntExtra("max_select_count", 0), album.getIntExtra("select_count_mode", -1)))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // After the album result the sheet starts the crop action through the application, so the
        // test reads it from there.
        await { app.peekNextStartedActivity()?.action == "com.android.camera.action.CROP" }
        val crop = app.nextStartedActivity
        // An aspect ratio of 1 by 1 asks for a square crop.
        assertEquals(listOf(1, 1), listOf(crop.getIntExtra("aspectX", 0), crop.getIntExtra("aspectY", 0)))
        val cropped = png("cropped.png", 0xC62828).readBytes()
        // The test writes the cropped picture into the URI the crop intent names, then returns OK
        // with no data.
        sheet.contentResolver.openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(cropped) }
        shadowOf(sheet).receiveResult(crop, Activity.RESULT_OK, null)
        // The sheet's result reaches the chooser, which publishes the picture and then finishes.
        backTo(chooser, sheet)
        await { chooser.isFinishing }
        assertEquals("发表成功, 审核通过后将给予显示", ShadowToast.getTextOfLatestToast())
        val mood = moods(main)[0]
        // Type 3 is the picture mood, the same type FeedTest's publish sends with an image.
        assertEquals(3, mood.Type)
        // The stored picture is a .jpg URL on the file host, not the local path.
        assertTrue(mood.Img!!, mood.Img!!.matches(Regex("http://file.app-service.example/pic/\\w+\\.jpg")))
        // the detail shows the picture once
        main.gotoFriendshipDetailPage(mood.ID)
        val detail = next(FriendshipDetailActivity::class.java)
        await { detail.binder.moodInfo != null }
        assertEquals("图片说说", detail.binder.txtTitle.text.toString())
        // Splitting the HTML on the picture URL gives one more piece than there are occurrences,
        // so 2 pieces mean the URL appears exactly once.
        assertEquals(1, shadowOf(detail.binder.wbContent.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data.split(mood.Img!!).size - 1)
    }

    @Test
    fun moodWithEmojiAndUpToNinePicturesReachesTheFeed() {
        val main = login()
        chooser(main).binder.btnPublishMood.performClick()
        val publish = next(PublishMoodActivity::class.java)
        publish.binder.etContent.setText("今天和同学们一起读书")
        // Moves the cursor to the end so the emoji is appended after the text.
        publish.binder.etContent.setSelection(publish.binder.etContent.length())
        publish.binder.evEmojiBoard.performItemClick(null, 0, 0)
        val content = publish.binder.etContent.text.toString()
        assertTrue(content, content.matches(Regex("今天和同学们一起读书\\[.+]")))
        // The counter shows the content's length, emoji code included, against a limit of 500.
        assertEquals("${content.length}字/500字", publish.binder.txtLetterCount.text.toString())

        // Multiplying 0x111111 by 1 to 9 gives nine different greys, up to 0x999999, so every file
        // differs.
        val pictures = (1..9).map { png("mood$it.png", 0x111111 * it) }
        publish.binder.btnAddPicture.performClick()
        // With no pictures added yet the sheet asks for up to 9, and eight are picked.
        assertEquals(9, pickFromAlbum(publish, *pictures.take(8).toTypedArray()).intent.getIntExtra("pickImageNum", 0))
        val adapter = publish.binder.gvPicture.adapter as PublishMoodPictureAdapter
        assertEquals(pictures.take(8).map { it.path } + R.drawable.ic_publish_mood_add_picture, adapter.dataSource)
        // Position 8 is the add tile, and tapping it opens the sheet again.
        adapter.getView(8, null, publish.binder.gvPicture)!!.findViewById<View>(R.id.imgPicture).performClick()
        // Only one slot remains: 9 minus 8.
        assertEquals(1, pickFromAlbum(publish, pictures[8]).intent.getIntExtra("pickImageNum", 0))
        // With nine pictures added, the add tile is no longer in the list.
        assertEquals(pictures.map { it.path }, adapter.dataSource)

        publish.binder.btnPublish.performClick()
        await { publish.isFinishing }
        assertEquals("发表成功, 审核通过后将给予显示", ShadowToast.getTextOfLatestToast())
        val row = DataBindingUtil.getBinding<ListitemFriendshipMoodBinding>(feed(main).row(0))!!
        assertEquals(content, row.txtContent.text.toString())
        // The feed row shows nine distinct uploaded URLs, all ending in .png.
        val urls = row.gvPicture.adapter.imageInfo.map { it.bigImageUrl }
        assertEquals(9, urls.toSet().size)
        assertTrue(urls.toString(), urls.all { it.matches(Regex("http://file.app-service.example/pic/\\w+\\.png")) })
    }

    @Test
    fun articleWithFormattingALinkAndImagesIsPublishedAsItsHtml() {
        val main = login()
        chooser(main).binder.btnPublishNews.performClick()
        val article = next(PublishArticleActivity::class.java)
        val editor = shadowOf(article.binder.reArticle as WebView)
        // Calls onPageFinished by hand, as the WebView would once the editor page has loaded.
        editor.webViewClient.onPageFinished(article.binder.reArticle, "file:///android_asset/rich_editor.html")
        article.binder.etTitle.setText("一篇读书笔记")
        val typed = "<p>今天读完了一本好书，收获很多。</p>"
        // Calls the bridge's onChange by reflection with the typed HTML, as the editor page would
        // report its content.
        editor.getJavascriptInterface("RichEditorBridge").let { it.javaClass.getMethod("onChange", String::class.java).apply { isAccessible = true }.invoke(it, typed) }

        // Each button must send its RE.cmd script, and the numbered-list button is listed twice so
        // it is clicked again.
        for ((button, script) in listOf(article.binder.actionBold to "bold", article.binder.actionInsertNumbers to "insertOrderedList",
                article.binder.actionInsertNumbers to "insertOrderedList", article.binder.actionInsertBullets to "insertUnorderedList")) {
            button.performClick()
            assertEquals("RE.cmd('$script','')", editor.lastEvaluatedJavascript)
        }
        assertEquals(listOf(true, true, false), article.binder.run { listOf(isBoldText, isOrderList, isOrderedList) })

        article.binder.actionInsertLink.performClick()
        pass(100)
        val link = ShadowDialog.getLatestDialog() as AddUrlLinkDialog
        link.binder.etLinkName.setText("学校主页")
        link.binder.etLinkUrl.setText("http://www.school.example/")
        link.binder.btnOk.performClick()
        // OK closes the dialog, and the link shows up in the HTML checked below.
        assertFalse(link.isShowing)

        article.binder.actionInsertImage.performClick()
        // The editor asks the album for up to 9 pictures, and two are picked.
        assertEquals(9, pickFromAlbum(article, png("a1.png", 0x2E7D32), png("a2.png", 0xF57C00)).intent.getIntExtra("pickImageNum", 0))
        await { article.binder.reArticle.html.contains("<img") }
        val html = article.binder.reArticle.html
        // Collects the uploaded image URLs in order, and the first one becomes the article's Img.
        val images = Regex("<img src=\"(http://file.app-service.example/pic/\\w+\\.png)\"").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(2, images.size)
        // The HTML keeps the typed text first, then the link, then the images.
        assertTrue(html, html.startsWith(typed + "<a href=\"http://www.school.example/\">学校主页</a><img"))

        article.binder.btnPublish.performClick()
        await { article.isFinishing }
        val mood = moods(main)[0]
        // Type 1 is the article, and its content is the editor HTML exactly as it was.
        assertEquals(listOf(1, "一篇读书笔记", html, images[0]), listOf(mood.Type, mood.Title, mood.Content, mood.Img))
    }

    @Test
    fun publishScreensRefuseTooShortInputAndSendNothing() {
        val main = login()
        // The count is taken now and compared after the final one-second pass, to show nothing was
        // published.
        val before = moods(main).size
        chooser(main).binder.btnPublishMood.performClick()
        val mood = next(PublishMoodActivity::class.java)
        // Three characters, below the 8-character minimum.
        mood.binder.etContent.setText("太短了")
        mood.binder.btnPublish.performClick()
        assertEquals("内容不能少于8个字", ShadowToast.getTextOfLatestToast())
        mood.binder.btnAddPicture.performClick()
        pickFromAlbum(mood, png("short.png", 0x6A1B9A))
        // Reset so the next check sees a new toast rather than the earlier one, which shows that
        // adding a picture does not lift the length rule.
        ShadowToast.reset()
        mood.binder.btnPublish.performClick()
        assertEquals("内容不能少于8个字", ShadowToast.getTextOfLatestToast())
        assertFalse(mood.isFinishing)

        chooser(main).binder.btnPublishNews.performClick()
        val article = next(PublishArticleActivity::class.java)
        // Four characters fail the 5-character title rule; five pass, and the content rule is then
        // checked against the empty content.
        article.binder.etTitle.setText("四个字的")
        article.binder.btnPublish.performClick()
        assertEquals("标题不能少于5个字", ShadowToast.getTextOfLatestToast())
        article.binder.etTitle.setText("五个字标题")
        article.binder.btnPublish.performClick()
        assertEquals("内容不能少于8个字", ShadowToast.getTextOfLatestToast())
        assertFalse(article.isFinishing)
        pass(1000)
        assertEquals(before, moods(main).size)
    }
}
