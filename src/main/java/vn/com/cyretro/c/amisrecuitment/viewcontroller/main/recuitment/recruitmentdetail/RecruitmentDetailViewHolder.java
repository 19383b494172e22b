/*
 * Shows one recruitment round as a list row: a decoration tinted with the round's color, a title
 * with the round name and candidate count, a non-scrolling nested candidate list, an expand arrow
 * and a view-more text. bindData installs a new layout manager and CandidateAdapter on every bind,
 * fills the preview, and then calls setUpViewMore and setUpExpand. Those two read the round's
 * view-more and expanded flags to set text and visibility, and both depend on item and
 * mAdapterPreview that bindData sets first. Candidate clicks go to the listener given to the
 * constructor.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate.CandidateAdapter;

public class RecruitmentDetailViewHolder extends ExtRecyclerViewHolder<RecruitmentRoundDetail> {
  @BindView(R.id.lnSection)
  public LinearLayout lnSection;
  @BindView(R.id.imvDecorate)
  public AppCompatImageView imvDecorate;
  @BindView(R.id.tvTitle)
  public TextView tvTitle;
  @BindView(R.id.imvArrow)
  public AppCompatImageView imvArrow;
  @BindView(R.id.rvCandidate)
  public RecyclerView rvCandidate;
  @BindView(R.id.tvViewMore)
  public TextView tvViewMore;
  @BindView(R.id.vSeparatorTitle)
  public View vSeparatorTitle;
  /**
   * One drawable per holder, re-tinted with the current round's color on every bind.
   */
  public Drawable mDrawable;
  public CandidateAdapter mAdapterPreview;
  private IEventCallbackCustomize<Candidate> listener;
  public RecruitmentRoundDetail item;

  public RecruitmentDetailViewHolder(View itemView, IEventCallbackCustomize<Candidate> listener) {
    super(itemView);
    this.listener = listener;
    try {
      // The drawable is loaded before the views are bound; if the resource is missing, the
      // exception is caught and ButterKnife.bind is skipped.
      mDrawable = context.getResources().getDrawable(R.drawable.bg_decorate_section_recruitment_detail);
      ButterKnife.bind(this, itemView);
    } catch (Resources.NotFoundException e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * set trạng thái hiển thị theo trạng thái mở rộng
   */
  public void setUpExpand() {
    try {
      imvArrow.setBackground(context.getResources().getDrawable(R.drawable.ic_nav_down_large));
      // Expanded but with an empty adapter, the list and separator stay hidden and the arrow stays
      // unrotated, so the row looks collapsed.
      if (item.getExpanded()) {
        if (mAdapterPreview.getItemCount() > 0) {
          vSeparatorTitle.setVisibility(View.VISIBLE);
          imvArrow.setRotation(180.0F);
          rvCandidate.setVisibility(View.VISIBLE);

        } else {
          vSeparatorTitle.setVisibility(View.GONE);
          rvCandidate.setVisibility(View.GONE);
          imvArrow.setRotation(0.0F);
        }
        // The view-more text shows only while expanded and only if the round has candidates beyond
        // the preview.
        tvViewMore.setVisibility(item.getListViewMore().size() > 0 ? View.VISIBLE : View.GONE);
      } else {
        vSeparatorTitle.setVisibility(View.GONE);
        imvArrow.setRotation(0.0F);
        tvViewMore.setVisibility(View.GONE);
        rvCandidate.setVisibility(View.GONE);

      }
    } catch (Resources.NotFoundException e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * thay đổi trang thưa nội dung của ứng viên khi đã hiển thị đủ thông tin
   */
  public void setUpViewMore() {
    try {
      // When view-more is on, the rest of the candidates are appended after the preview. When it
      // is off, the adapter is reset to the preview and the text shows how many candidates are
      // hidden.
      if (item.getViewMore()) {
        tvViewMore.setText(context.getResources().getString(R.string.stand_for));
        mAdapterPreview.addAll(item.getListViewMore());
        mAdapterPreview.notifyItemRangeChanged(3, item.getItemCanViewMore());
      } else {
        mAdapterPreview.setNewData(item.getListPreview());
        tvViewMore.setText(String.format(context.getResources().getString(R.string.recruitment_detail_view_more), item.getItemCanViewMore()));
      }
    } catch (Resources.NotFoundException e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * Binding dữ liệu vào view
   *
   * @param item     thông tin vòng và ứng viên
   * @param position vị trí hiển thị
   */
  @Override
  public void bindData(RecruitmentRoundDetail item, int position) {
    // A null item leaves the row showing whatever it was last bound to.
    if (item == null) return;
    try {
      this.item = item;
      // Vertical scrolling is turned off so the nested list never scrolls on its own and the outer
      // list scrolls instead.
      rvCandidate.setLayoutManager(new LinearLayoutManager(context) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      });
      mAdapterPreview = new CandidateAdapter(context);
      mAdapterPreview.setClickCustomize(listener);
      rvCandidate.setAdapter(mAdapterPreview);

      // SRC mode replaces the drawable's pixels with the round's color instead of blending with
      // them.
      mDrawable.setColorFilter(MISACommon.parseColor(item.getRoundTypeColor()), PorterDuff.Mode.SRC);
      imvDecorate.setBackground(mDrawable);
      // The title count falls back to 0 when the candidate list is null.
      tvTitle.setText(String.format(context.getResources().getString(R.string.recruitment_detail_amount), item.getRecruitmentRoundName(), item.getCandidates() == null ? 0 : item.getCandidates().size()));

      if (item.getCandidates() != null && item.getCandidates().size() > 0) {
        vSeparatorTitle.setVisibility(View.VISIBLE);
        mAdapterPreview.setNewData(item.getListPreview());
        setUpViewMore();
      } else {
        rvCandidate.setVisibility(View.GONE);
        vSeparatorTitle.setVisibility(View.GONE);
        tvViewMore.setVisibility(View.GONE);
      }


      // Runs last so the expanded state overrides the visibilities set above; for example, a round
      // with candidates that is collapsed has its separator shown at 592, then hidden here.
      setUpExpand();
    } catch (Resources.NotFoundException e) {
      MISACommon.handleException(e);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
