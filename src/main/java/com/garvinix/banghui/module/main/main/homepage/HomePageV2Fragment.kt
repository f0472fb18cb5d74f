/*
 * Hosts a home page with a banner carousel above a three-page swipeable pager, each page with its
 * own tab label. initView2 builds the pages, wires the pager, highlights the first tab and then
 * asks the presenter for banners. The presenter answers through laodBanner or loadMoreError. Tab
 * highlighting is kept in step from two paths, page swipes in onPageSelected and tab taps in
 * onViewClicked, and each path clears all three labels before selecting one. Banner taps open
 * either a local activity named in the link or a web page, and activity results are passed down to
 * all three child pages.
 */
package com.garvinix.banghui.module.main.main.homepage

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.BbrManager
import com.garvinix.banghui.common.bbrentity.v4.BannerInfo
import com.garvinix.banghui.common.imageloader.BannerImageLoader
import com.garvinix.banghui.common.widget.MyViewPager
import com.garvinix.banghui.module.login.LoginActivity
import com.garvinix.banghui.module.main.main.homepage.handpick.HandpickFragment
import com.garvinix.banghui.module.main.main.homepage.sickcase.SickCaseFragment
import com.garvinix.banghui.module.main.main.homepage.traintopics.TrainTopicsFragment
import com.garvinix.banghui.module.webview.WebViewActivity
import com.garvinix.banghui.module.webview.WebViewNO
import com.garvinix.baselibrary.bbradapter.FgAdapter
import com.garvinix.baselibrary.bbrcommon.BaseFragment
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.AppUtil
import com.garvinix.baselibrary.bbrutil.ResUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class HomePageV2Fragment : BaseFragment<HomePageV2FgView, HomePageV2FgPresenterImpl, HomePageV2FgModelImpl>(),
    HomePageV2FgView {
    /**
     * These indices must match the order in which initView2 adds pages to the pager: handpick 0,
     * train topics 1, sick case 2. If either order changes, swipes and taps highlight the wrong
     * tab.
     */
    private val TAB_INDEX_TRAINTOPICS = 1
    private val TAB_INDEX_SICKCASE = 2
    private var TAB_INDEX_HANDPICK = 0
    lateinit var handpickFragment: HandpickFragment
    lateinit var sickCaseFragment: SickCaseFragment
    lateinit var trianTopicsFragment: TrainTopicsFragment

    override fun onUserVisible(isFirstShowing: Boolean) {

    }


    override fun otherDestroyTasks() {
        // The fragment's view is already destroyed here; the cached root still holds the banner.
        rootView?.findViewById<Banner>(R.id.banner)?.stopAutoPlay()
    }

    override fun otherResumeTasks() {
    }


    /**
     * Reads views through requireView(), so it must run after the fragment's view exists. Each
     * call creates new child fragment instances and replaces the pager adapter.
     */
    override fun initView2(rootView: View) {
        val fragmentManager = childFragmentManager
        val fragments: MutableList<Fragment> = ArrayList()
        handpickFragment = HandpickFragment()
        trianTopicsFragment = TrainTopicsFragment()
        sickCaseFragment = SickCaseFragment()
        fragments.add(handpickFragment)
        fragments.add(trianTopicsFragment)
        fragments.add(sickCaseFragment)
        requireView().findViewById<MyViewPager>(R.id.viewpager)?.adapter = FgAdapter(fragmentManager, fragments)
        // With three pages the limit is 2, so every page stays alive off screen and keeps its
        // state while the user swipes.
        requireView().findViewById<MyViewPager>(R.id.viewpager)?.offscreenPageLimit =
            fragments.size - 1
        requireView().findViewById<MyViewPager>(R.id.viewpager)?.setSlidable(true)
        requireView().findViewById<MyViewPager>(R.id.viewpager)
            ?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Clears all three labels first, so exactly one is highlighted after a swipe. A
                // position outside 0 to 2 would leave none highlighted.
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<TextView>(R.id.tv_handpick_tab).isSelected = false
                    requireView().findViewById<TextView>(R.id.tv_traintopics_tab).isSelected = false
                    requireView().findViewById<TextView>(R.id.tv_sickcase_tab).isSelected = false
                    if (position == TAB_INDEX_HANDPICK) {
                        requireView().findViewById<TextView>(R.id.tv_handpick_tab).isSelected =
                            true
                    } else if (position == TAB_INDEX_TRAINTOPICS) {
                        requireView().findViewById<TextView>(R.id.tv_traintopics_tab).isSelected =
                            true
                    } else if (position == TAB_INDEX_SICKCASE) {
                        requireView().findViewById<TextView>(R.id.tv_sickcase_tab).isSelected =
                            true
                    }
                }
            })
        // Shows the first page without animation. The first tab is then highlighted directly
        // instead of relying on the page listener.
        requireView().findViewById<MyViewPager>(R.id.viewpager)
            ?.setCurrentItem(TAB_INDEX_HANDPICK, false)
        requireView().findViewById<TextView>(R.id.tv_handpick_tab).isSelected = true
        presenter.handleBannerDate()
    }

    override fun createPresenter(): HomePageV2FgPresenterImpl {
        return HomePageV2FgPresenterImpl()
    }

    /**
     * Binds subscriptions until the DESTROY event, so the banner request is disposed when the
     * fragment is destroyed and its callbacks stop reaching this view.
     */
    override fun <T : Any?> getLifecycleTransformer(): LifecycleTransformer<T> {
        return bindUntilEvent(FragmentEvent.DESTROY)
    }

    /**
     * The non-null assertion means this must only be called while the fragment is attached to an
     * activity; otherwise it throws.
     */
    override fun getMContext(): Context {
        return activity!!
    }

    override fun laodBanner(banners: List<BannerInfo>) {
        // Images are listed in the same order as banners, so a click position indexes straight
        // into banners. A null cover stays in the list as a null entry rather than being skipped,
        // which keeps the positions aligned.
        val images = ArrayList<String?>()
        for (bannerSource in banners) {
            images.add(bannerSource.cover)
        }
        requireView().findViewById<Banner>(R.id.banner)
            .setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    val jump_link: String = banners[position].jump_link
                    // An empty link makes the tap do nothing.
                    if (!jump_link.equals("")) {
                        // "activity=<class name>" opens a local screen, anything else is shown as a web page
                        if (jump_link.contains("activity=")) {
                            // Takes the text between the first and second '='. For example,
                            // "activity=com.example.Foo" gives "com.example.Foo".
                            val className = jump_link.split("=").toTypedArray()[1]
                            // If the name does not resolve to a class, the tap is ignored.
                            if (AppUtil.getClassByName(className) != null) {
                                val evIntent = Intent(
                                    activity,
                                    AppUtil.getClassByName(className)
                                )
                                // Started from the host activity with request code 600, so the
                                // result is delivered to the activity's onActivityResult rather
                                // than straight to this fragment.
                                activity!!.startActivityForResult(evIntent, 600)
                            }
                        } else {
                            val webViewNO = WebViewNO()
                            webViewNO.title = ""
                            // The web page opens with an empty title and the banner's link as its
                            // URL.
                            webViewNO.url = banners[position].jump_link
                            webViewNO.type = 1
                            NavigateManager.overlay(
                                activity, WebViewActivity::class.java,
                                webViewNO
                            )
                        }
                    }
                }
            }).isAutoPlay(true)
            .setImageLoader(BannerImageLoader())
            .setImages(images)
            .start()
    }

    /**
     * The error's content is not shown; any failure produces the same network-exception toast.
     */
    override fun loadMoreError(e: Throwable) {
        ToastUtil.setToast(ResUtil.getString(R.string.network_exception))
    }

    /**
     * Forwards every result unchanged to all three child pages, whichever one started the request,
     * so each child has to filter by request code itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (handpickFragment != null) handpickFragment.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        if (trianTopicsFragment != null) trianTopicsFragment.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        if (sickCaseFragment != null) sickCaseFragment.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    @OnClick(R.id.post, R.id.msg_center,R.id.tv_handpick_tab,R.id.tv_traintopics_tab,R.id.tv_sickcase_tab)
    fun onViewClicked(view: View) {
        // Only the three tab labels clear the highlight. Post and message center leave the current
        // tab state alone.
        if (view.id != R.id.post && view.id != R.id.msg_center) {
            requireView().findViewById<TextView>(R.id.tv_handpick_tab).isSelected = false
            requireView().findViewById<TextView>(R.id.tv_traintopics_tab).isSelected = false
            requireView().findViewById<TextView>(R.id.tv_sickcase_tab).isSelected = false
        }
        when (view.id) {
            // Post and message center each only run the login check, passing the host activity and
            // the login screen class. Neither opens a screen of its own here.
            R.id.post -> {
                BbrManager.getInstance()
                    .checkIsLogined(activity, LoginActivity::class.java)
            }
            R.id.msg_center -> {
                BbrManager.getInstance()
                    .checkIsLogined(activity, LoginActivity::class.java)
            }
            R.id.tv_handpick_tab->{
                // Tab taps animate the pager. If the page actually changes, onPageSelected also
                // runs and sets the same highlight, so both paths agree.
                requireView().findViewById<MyViewPager>(R.id.viewpager)!!
                    .setCurrentItem(TAB_INDEX_HANDPICK, true)
                requireView().findViewById<TextView>(R.id.tv_handpick_tab).isSelected = true
            }
            R.id.tv_traintopics_tab->{
                requireView().findViewById<MyViewPager>(R.id.viewpager)!!
                    .setCurrentItem(TAB_INDEX_TRAINTOPICS, true)
                requireView().findViewById<TextView>(R.id.tv_traintopics_tab).isSelected = true
            }
            R.id.tv_sickcase_tab->{
                requireView().findViewById<MyViewPager>(R.id.viewpager)!!
                    .setCurrentItem(TAB_INDEX_SICKCASE, true)
                requireView().findViewById<TextView>(R.id.tv_sickcase_tab).isSelected = true
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_discover_v2
    }
}
