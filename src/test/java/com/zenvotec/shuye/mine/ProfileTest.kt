/*
 * Robolectric tests cover the mine tab and the profile editor. They check what the tab shows,
 * sign-in, and that each entry starts its screen. Profile edits are saved through the picker, the
 * sex chooser and the text fields, and must reach the server, the local store and the tab. Other
 * tests stop the stub server or enter a blank nickname, and check that the screens stay in place.
 */
package com.zenvotec.shuye.mine

import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.mine.about.AboutUsActivity
import com.zenvotec.shuye.ui.mine.beans.MyBeansActivity
import com.zenvotec.shuye.ui.mine.friend.MyFriendActivity
import com.zenvotec.shuye.ui.mine.homepage.MyHomepageActivity
import com.zenvotec.shuye.ui.mine.integral.MyIntegralActivity
import com.zenvotec.shuye.ui.mine.profile.ChangePasswordActivity
import com.zenvotec.shuye.ui.mine.profile.MyProfileActivity
import com.zenvotec.shuye.ui.mine.profile.SexChooserActivity
import com.zenvotec.shuye.ui.mine.settings.SettingsActivity
import com.zenvotec.shuye.ui.mine.sign.MySignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {

    @Test
    fun mineTabShowsTheProfileSignsInAndOpensEachEntry() {
        val mine = loginToMine()
        val view = mine.view!!
        // The first four texts are expected to be the tab title, the nickname, the phone and the
        // school.
        assertEquals(listOf("我的", "小书虫", "13800000000", "第一中学"), texts(view).take(4))

        val sign = view.findViewById<View>(R.id.btnSign)
        sign.performClick()
        // A successful sign-in disables the button.
        await { !sign.isEnabled }
        // The sign toast uses a bound custom view. `bound` applies its pending bindings so the
        // message text is present.
        assertEquals(listOf("签到成功，已连续签到1天，获得10积分"), texts(bound(ShadowToast.getLatestToast().view)))

        mapOf(R.id.btnShowMyProfile to MyProfileActivity::class.java, R.id.dtHomePage to MyHomepageActivity::class.java,
                R.id.dtMySignRecord to MySignActivity::class.java, R.id.dtMyIntegration to MyIntegralActivity::class.java,
                R.id.dtMyBeans to MyBeansActivity::class.java, R.id.dtMyFriends to MyFriendActivity::class.java,
                R.id.dtChangePassword to ChangePasswordActivity::class.java, R.id.dtAppSettings to SettingsActivity::class.java,
                R.id.dtAboutUs to AboutUsActivity::class.java).forEach { (id, screen) ->
            view.findViewById<View>(id).performClick()
            // Each click starts one activity. `nextStartedActivity` takes it off the queue, so
            // each entry is checked against its own intent.
            assertEquals(screen.name, shadowOf(mine.activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun profileEditSavesAvatarNickNameSexAndFieldsAndTheMineTabFollows() {
        val mine = loginToMine()
        mine.view!!.findViewById<View>(R.id.btnShowMyProfile).performClick()
        val profile = next(MyProfileActivity::class.java)
        assertFalse(profile.binder.etNickName.isEnabled)
        profile.binder.btnOperator.performClick()
        assertTrue(profile.binder.etNickName.isEnabled)

        profile.binder.btnChooseAvator.performClick()
        pick(profile, png("avatar.png"))
        // The avatar is uploaded at once, but it only becomes part of the profile when the edit is
        // saved.
        await { ShadowToast.getTextOfLatestToast() == "头像文件上传成功，保存资料修改后生效" }

        profile.binder.btnChooseSex.performClick()
        val started = shadowOf(profile).nextStartedActivityForResult
        // The sex chooser is started for result with request code 13.
        assertEquals(13, started.requestCode)
        val chooser = launch(SexChooserActivity::class.java, started.intent)
        chooser.binder.wvSex.setSelection(1)
        pass(200)
        chooser.binder.btnOk.performClick()
        assertTrue(chooser.isFinishing)
        // Robolectric does not route results between activities, so the chooser's result code and
        // intent are handed back by hand.
        shadowOf(profile).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals("女", profile.binder.txtSex.text.toString())

        profile.binder.etNickName.setText("新昵称")
        profile.binder.etRealName.setText("张三")
        profile.binder.etEmailAddr.setText("zhang@reader-app.example")
        profile.binder.etHomeAddr.setText("北京路 1 号")
        profile.binder.etLifeWords.setText("天天向上")
        profile.binder.btnOperator.performClick()
        await { profile.isFinishing }
        assertEquals("用户资料修改成功", ShadowToast.getTextOfLatestToast())

        // The mine tab picks up the new nickname without being reopened.
        await { texts(mine.view!!).contains("新昵称") }
        assertTrue(AppConfigBoxStore.getInstance(profile)!!.getValue("user-profile")!!.contains("新昵称"))
        val saved = answer<com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity> { done ->
            HttpUserApi.getUserProfile(profile, UserToken.profile!!.Id) { _, p, _ -> done(p!!) }
        }
        assertEquals(listOf("新昵称", "张三", "zhang@reader-app.example", "北京路 1 号", "天天向上", "0"),
                listOf(saved.ShowName, saved.RealName, saved.Email, saved.Address, saved.Proverbs, saved.Sex.toString()))
        // The saved avatar must point at the stub's file host, which shows the earlier upload was
        // used.
        assertTrue(saved.HeadImg!!.matches(Regex("http://file\\.app-service\\.example/pic/\\w+\\.png")))
    }

    @Test
    fun profileRefusesABlankNickNameAndFailedRequestsKeepTheScreen() {
        val mine = loginToMine()
        mine.view!!.findViewById<View>(R.id.btnShowMyProfile).performClick()
        val profile = next(MyProfileActivity::class.java)
        profile.binder.btnOperator.performClick()
        // A nickname of only spaces counts as blank, so saving is refused with a toast and the
        // screen stays open.
        profile.binder.etNickName.setText("   ")
        profile.binder.btnOperator.performClick()
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(profile.isFinishing)

        // From here on every request fails against the stopped server.
        BackendStubServer.stop()
        ShadowToast.reset()
        profile.binder.btnChooseAvator.performClick()
        pick(profile, png("avatar.png"))
        await { ShadowToast.getTextOfLatestToast() == "头像文件上传失败" }
        ShadowToast.reset()
        profile.binder.etNickName.setText("新昵称")
        profile.binder.btnOperator.performClick()
        // A failed save shows exactly one toast. The screen stays open in edit mode, and the
        // cached profile keeps the old nickname.
        await { ShadowToast.shownToastCount() == 1 }
        assertFalse(profile.isFinishing)
        assertTrue(profile.binder.etNickName.isEnabled)
        assertEquals("小书虫", UserToken.profile!!.ShowName)

        val sign = mine.view!!.findViewById<View>(R.id.btnSign)
        ShadowToast.reset()
        sign.performClick()
        await { ShadowToast.shownToastCount() == 1 }
        // A failed sign-in leaves the button enabled so the user can retry.
        assertTrue(sign.isEnabled)
    }
}
