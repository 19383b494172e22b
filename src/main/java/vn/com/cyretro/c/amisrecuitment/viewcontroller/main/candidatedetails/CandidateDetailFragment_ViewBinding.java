/*
 * Looks up the fragment's child views by id in a given root view and stores them in the fragment's
 * fields, and attaches click listeners that forward taps to the fragment's onClick or onClickFab
 * handlers. The constructor does all lookup and wiring in one pass, and unbind later reverses it
 * by nulling the fragment's fields and detaching every listener. The two must run in that order,
 * and unbind only once, because the held target reference doubles as the "still bound" flag. Views
 * that only need a listener are kept in this object's own fields rather than in the fragment.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.c.amisrecuitment.customview.floatingaction.FloatingActionButton;
import vn.com.cyretro.c.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Each fooView field below holds the raw view that received a listener, so that unbind can detach
 * that listener even when the fragment has no field for the view.
 */
public class CandidateDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value means the bindings were
   * already released.
   */
  private CandidateDetailFragment target;

  private View flFragmentView;

  private View fabChuyenVongView;

  private View fabLoaiUVView;

  private View ivWriteCommentView;

  private View ivMoreView;

  private View ivBackView;

  private View vClickRateView;

  private View ivCancelView;

  private View fabGuiEmailView;

  private View fabGanTheView;

  private View fabDanhGiaView;

  private View fabBinhLuanView;

  private View fabTaoCongViecView;

  /**
   * Every lookup here is required: if the source hierarchy lacks any of these ids, or a view has
   * an unexpected class, ButterKnife throws and the quoted description names the missing field or
   * method. The source must therefore be the full inflated layout of the fragment.
   */
  @UiThread
  public CandidateDetailFragment_ViewBinding(final CandidateDetailFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // view object is cast into the field and also receives the click listener.
    View view;
    target.avAvatar = Utils.findRequiredViewAsType(source, R.id.avAvatar, "field 'avAvatar'", AvatarView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.aplAppbar = Utils.findRequiredViewAsType(source, R.id.aplAppbar, "field 'aplAppbar'", AppBarLayout.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.menuFloatButton = Utils.findRequiredViewAsType(source, R.id.menuFloatButton, "field 'menuFloatButton'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.flFragment, "field 'flFragment' and method 'onClickFab'");
    target.flFragment = Utils.castView(view, R.id.flFragment, "field 'flFragment'", FrameLayout.class);
    flFragmentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable step, so two quick taps on any of these bound views are delivered to the fragment
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    // fabOther is bound as a field only and gets no click listener here.
    target.fabOther = Utils.findRequiredViewAsType(source, R.id.fabOther, "field 'fabOther'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.fabChuyenVong, "field 'fabChuyenVong' and method 'onClickFab'");
    target.fabChuyenVong = Utils.castView(view, R.id.fabChuyenVong, "field 'fabChuyenVong'", FloatingActionButton.class);
    fabChuyenVongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabLoaiUV, "field 'fabLoaiUV' and method 'onClickFab'");
    target.fabLoaiUV = Utils.castView(view, R.id.fabLoaiUV, "field 'fabLoaiUV'", FloatingActionButton.class);
    fabLoaiUVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    // Plain field bindings with no listeners; unbind only nulls these.
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", MaterialRatingBar.class);
    target.lnWriteComment = Utils.findRequiredViewAsType(source, R.id.lnWriteComment, "field 'lnWriteComment'", LinearLayout.class);
    target.lnReply = Utils.findRequiredViewAsType(source, R.id.lnReply, "field 'lnReply'", LinearLayout.class);
    target.edtWriteComment = Utils.findRequiredViewAsType(source, R.id.edtWriteComment, "field 'edtWriteComment'", EditText.class);
    // ivWriteComment goes to onClick, unlike the floating buttons above, which go to onClickFab.
    view = Utils.findRequiredView(source, R.id.ivWriteComment, "field 'ivWriteComment' and method 'onClick'");
    target.ivWriteComment = Utils.castView(view, R.id.ivWriteComment, "field 'ivWriteComment'", ImageView.class);
    ivWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcvTagList = Utils.findRequiredViewAsType(source, R.id.rcvTagList, "field 'rcvTagList'", RecyclerView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tvReplyName, "field 'tvReplyName'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
    // ivMore, ivBack, vClickRate and ivCancel have no field in the fragment, so the local fields
    // here are the only references kept to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vClickRate, "method 'onClick'");
    vClickRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views share onClickFab with flFragment, fabChuyenVong and fabLoaiUV; the handler
    // receives the clicked view and can tell the sources apart by its id.
    view = Utils.findRequiredView(source, R.id.fabGuiEmail, "method 'onClickFab'");
    fabGuiEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabGanThe, "method 'onClickFab'");
    fabGanTheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDanhGia, "method 'onClickFab'");
    fabDanhGiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabBinhLuan, "method 'onClickFab'");
    fabBinhLuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabTaoCongViec, "method 'onClickFab'");
    fabTaoCongViecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab(v);
      }
    });
  }

  /**
   * Must be called at most once per binding: a second call finds target null and throws
   * IllegalStateException instead of touching views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so even if a
    // later step fails, a repeated call still reports that bindings were already cleared.
    CandidateDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy, so after this
    // point those fields must not be read until a new binding is created.
    target.avAvatar = null;
    target.vpContent = null;
    target.aplAppbar = null;
    target.tbToolbar = null;
    target.tvName = null;
    target.tvToolbarTitle = null;
    target.tvRate = null;
    target.tabLayout = null;
    target.menuFloatButton = null;
    target.flFragment = null;
    target.fabOther = null;
    target.fabChuyenVong = null;
    target.fabLoaiUV = null;
    target.rbRating = null;
    target.lnWriteComment = null;
    target.lnReply = null;
    target.edtWriteComment = null;
    target.ivWriteComment = null;
    target.rcvTagList = null;
    target.tvReplyName = null;
    target.tvReplyContent = null;

    // Each anonymous listener captured the fragment through the final target parameter, so the
    // listener is removed before the reference is dropped; otherwise the views would keep the
    // fragment reachable and a late click could reach a fragment whose fields are already null.
    flFragmentView.setOnClickListener(null);
    flFragmentView = null;
    fabChuyenVongView.setOnClickListener(null);
    fabChuyenVongView = null;
    fabLoaiUVView.setOnClickListener(null);
    fabLoaiUVView = null;
    ivWriteCommentView.setOnClickListener(null);
    ivWriteCommentView = null;
    // For these views without fragment fields, this is the only place their listeners are removed.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vClickRateView.setOnClickListener(null);
    vClickRateView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    fabGuiEmailView.setOnClickListener(null);
    fabGuiEmailView = null;
    fabGanTheView.setOnClickListener(null);
    fabGanTheView = null;
    fabDanhGiaView.setOnClickListener(null);
    fabDanhGiaView = null;
    fabBinhLuanView.setOnClickListener(null);
    fabBinhLuanView = null;
    // After this last pair every stored view reference is null, and this object holds nothing from
    // the old hierarchy.
    fabTaoCongViecView.setOnClickListener(null);
    fabTaoCongViecView = null;
  }
}
