/*
 * Shows one image of the image detail screen in a SmoothImageView. On view creation it pulls the
 * ImageDetailNO through the presenter, animates the image in from its recorded on-screen
 * rectangle, wires tap-to-close and a long-press menu, then loads the picture with Glide or a
 * fallback resource. The position set by setIndex selects the entry in every presenter lookup.
 * Closing animates the image back to the same rectangle and then finishes the host activity, while
 * saving goes through the presenter from the context menu.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.imagedetail.SmoothImageView;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.RegUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;
import com.garvinix.baselibrary.bbrutil.VisiablityUtil;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment<ImageDetailFgView, ImageDetailFgPresenterImpl, ImageDetailFgModelImpl> implements ImageDetailFgView {

    /**
     * Must be set by setIndex before the view is created, otherwise it stays 0.
     */
    private int index;

    ProgressBar progressBar;
    PhotoViewAttacher photoViewAttacher;
    SmoothImageView smoothImageView;

    private void initAttacher() {
        this.photoViewAttacher = new PhotoViewAttacher(this.smoothImageView);
        this.photoViewAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float f, float f2) {
                // A single tap anywhere on the photo starts the close path.
                ImageDetailFragment.this.transformOut();
            }
        });
        this.photoViewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                VibratorUtil.vibrate(40L);
                // Opens the context menu registered in initImageView, whose save item is handled
                // in onContextItemSelected.
                ImageDetailFragment.this.smoothImageView.showContextMenu();
                return false;
            }
        });
    }

    private void initImageView() {
        registerForContextMenu(this.smoothImageView);
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        this.smoothImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.smoothImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The starting rectangle is the image's recorded width, height and x/y location, so
        // transformIn animates from it into the full view.
        this.smoothImageView.setOriginalInfo(this.presenter.getImageWidth(this.index), this.presenter.getImageHeight(this.index), this.presenter.getImageLocationX(this.index), this.presenter.getImageLocationY(this.index));
        this.smoothImageView.transformIn();
    }

    private void loadImage() {
        LogUtil.logIDebug("loadImage->" + this.presenter.getImageUrl(this.index));
        // Only URLs that RegUtil.regImgUrl accepts go to Glide; anything else shows the fallback
        // resource instead.
        if (RegUtil.regImgUrl(this.presenter.getImageUrl(this.index))) {
            Glide.with(getMContext()).load(this.presenter.getImageUrl(this.index)).into(this.smoothImageView);
        } else {
            this.smoothImageView.setImageResource(R.mipmap.morentouxiang);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_imagedetail;
    }

    @Override
    protected void initView2(View view) {
        this.progressBar = (ProgressBar) FindViewUtil.findView(view, R.id.progress);
        this.smoothImageView = (SmoothImageView) FindViewUtil.findView(view, R.id.smoothimageview);
        // handleIntent must come first, because initImageView and loadImage read geometry and the
        // URL from the ImageDetailNO it loads.
        this.presenter.handleIntent();
        initImageView();
        initAttacher();
        loadImage();
    }

    @Override
    protected ImageDetailFgPresenterImpl createPresenter() {
        return new ImageDetailFgPresenterImpl();
    }

    @Override
    public Context getMContext() {
        // Returns null when the fragment is detached, and the model casts this value to Activity.
        return getActivity();
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Context item callbacks go to each fragment of the activity until one returns true, so a
        // fragment the user cannot see returns false and leaves the item to the visible one.
        if (!getUserVisibleHint()) {
            return false;
        }
        if (menuItem.getItemId() == R.id.action_saveimage) {
            this.presenter.handleSaveImage();
            // Only the save item of the visible fragment counts as handled here.
            return true;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Inflates the image detail menu for the image view registered in initImageView.
        new MenuInflater(getMContext()).inflate(R.menu.menu_imagedetail, contextMenu);
    }

    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    public void showToast(String str) {
        ToastUtil.setToast(str);
    }

    @Override
    public void transformOut() {
        // While the image is still loading, close right away without the exit animation
        if (VisiablityUtil.isVisiable(this.progressBar)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        this.smoothImageView.setOnTransformListener(new SmoothImageView.TransformListener() {
            @Override
            public void onTransformComplete(int i) {
                // Only completion state 2 hides the image and finishes the host activity; other
                // states are ignored.
                if (i == 2) {
                    VisiablityUtil.setGone(ImageDetailFragment.this.smoothImageView);
                    if (ImageDetailFragment.this.getActivity() != null) {
                        ImageDetailFragment.this.getActivity().finish();
                    }
                }
            }
        });
        // The end rectangle equals the start one from initImageView, so the image shrinks back to
        // where it came from.
        this.smoothImageView.setEndInfo(this.presenter.getImageWidth(this.index), this.presenter.getImageHeight(this.index), this.presenter.getImageLocationX(this.index), this.presenter.getImageLocationY(this.index));
        this.smoothImageView.transformOut();
    }

    @Override
    protected void onUserVisible(boolean z) {
    }

    @Override
    protected void otherDestroyTasks() {
        // Undoes the registerForContextMenu call made in initImageView.
        unregisterForContextMenu(this.smoothImageView);
    }

    @Override
    protected void otherResumeTasks() {
    }
}
