/*
 * Shows an empty-state panel: the constructors inflate no_data_layout into this LinearLayout and
 * bind its child views, then setTypeNoData picks an image and texts from the ETypeNoData constant
 * named by a string. Display type TYPE_MAIN shows a single message line, while TYPE_TAB_DETAIL
 * hides that line and shows a title, description and add-label block on a background colour
 * instead. Taps on that block go through onViewClicked to the listener given to
 * setOnClickAddListener. Binding has to finish in the constructor before setTypeNoData runs,
 * because setTypeNoData writes to the bound fields; exceptions are passed to
 * MISACommon.handleException rather than thrown.
 */
package vn.com.cyretro.c.amisrecuitment.customview.nodata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.c.amisrecuitment.customview.layout.CustomLinearLayoutView;

/**
 * custom giao diện khi không có dữ liệu
 */
public class NoDataLayout extends LinearLayout {
    /**
     * The fields are filled by ButterKnife.bind in initView and cleared by the binding's unbind;
     * they stay null if inflation or binding fails.
     */
    @BindView(R.id.ivNoData)
    public CustomImageView ivNoData;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    @BindView(R.id.layoutTabDetail)
    public CustomLinearLayoutView layoutTabDetail;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;
    @BindView(R.id.ivAdd)
    public CustomImageView ivAdd;
    @BindView(R.id.tvAdd)
    public TextView tvAdd;
    @BindView(R.id.rlAdd)
    public RelativeLayout rlAdd;
    @BindView(R.id.rlNoData)
    public LinearLayout rlNoData;
    /**
     * loại hiển thị
     * TYPE_MAIN hiển thị ở rescyclerview
     * TYPE_TAB_DETAIL hiển thị ở tab
     */
    public static final int TYPE_MAIN = 0;
    /**
     * setTypeNoData changes only the image for any other int, and leaves visibility and texts as
     * they were.
     */
    public static final int TYPE_TAB_DETAIL = 1;

    /**
     * Only one listener is held: a later setOnClickAddListener replaces it, and null turns the
     * callback off.
     */
    private OnClickAddListener onClickAddListener;

    /**
     * loại nội dung hiển thị
     * CALENDAR lịch phỏng vấn
     * SEARCH tìm kiếm
     * NEW_CANDIDATES ứng viên mới
     * NOTIFICATION thông báo
     * RECUITMENT tin tuyển dụng
     * EMAIL email
     */
    public enum ETypeNoData {
        /**
         * The names must match the string given to setTypeNoData exactly, because it is resolved
         * with valueOf.
         */
        CALENDAR, SEARCH, NEW_CANDIDATES, NOTIFICATION, RECUITMENT, EMAIL, REQUEST_EVALUATION;

        /**
         * hỉnh ảnh hiển thị
         *
         * @return int resid
         */
        public int getImageNoData() {
            // CALENDAR has no case of its own, so it takes the default image; RECUITMENT and EMAIL
            // share one image.
            switch (this) {
                case SEARCH:
                    return R.drawable.ic_img_khongcoketquatimkiem;
                case NEW_CANDIDATES:
                    return R.drawable.ic_img_chuacoungvien;
                case NOTIFICATION:
                    return R.drawable.ic_img_khongcothongbao;
                case RECUITMENT:
                case EMAIL:
                    return R.drawable.ic_img_khongcotintuyendung;
                case REQUEST_EVALUATION:
                    return R.drawable.ic_img_khongcodanhgia;
                default:
                    return R.drawable.ic_img_khongcolichphongvan;
            }
        }

        /**
         * nội dung text hiển thị
         */
        public String getTextNoData(Context context) {
            // Every current constant has its own case here, so the default only covers a constant
            // that has none.
            switch (this) {
                case CALENDAR:
                    return context.getResources().getString(R.string.no_data_calendar);
                case SEARCH:
                    return context.getResources().getString(R.string.no_data_search);
                case NEW_CANDIDATES:
                    return context.getResources().getString(R.string.no_data_overview);
                case NOTIFICATION:
                    return context.getResources().getString(R.string.no_data_notification);
                case RECUITMENT:
                    return context.getResources().getString(R.string.no_data_recuitment);
                case EMAIL:
                    return context.getResources().getString(R.string.no_data_email);

                case REQUEST_EVALUATION:
                    return context.getResources().getString(R.string.no_data_request_evaluation);
                default:
                    return context.getResources().getString(R.string.no_data_calendar);
            }
        }

        /**
         * nội dung text mô tả
         */
        public String getTextDescription(Context context) {
            // Both branches read no_data_description_rate, so every constant shows the same
            // description.
            switch (this) {

                case REQUEST_EVALUATION:
                    return context.getResources().getString(R.string.no_data_description_rate);
                default:
                    return context.getResources().getString(R.string.no_data_description_rate);
            }
        }

        /**
         * văn bản button thêm mới
         */
        public String getTextAdd(Context context) {
            // As with the description, every constant gets the no_data_rate string.
            switch (this) {

                case REQUEST_EVALUATION:
                    return context.getResources().getString(R.string.no_data_rate);
                default:
                    return context.getResources().getString(R.string.no_data_rate);
            }
        }
    }

    /**
     * Each constructor ends in initView, so the child views are inflated and bound whether the
     * view is created in code or from XML.
     */
    public NoDataLayout(Context context) {
        super(context);
        initView(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * khởi tạo giao diện
     */
    private void initView(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With this as root, the layout is attached as children of this view, and the returned
            // view is this view itself, which ButterKnife then searches for the bound ids.
            View rootView = inflater.inflate(R.layout.no_data_layout, this);
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            // A failure here is only reported, so the fields can stay null; a later setTypeNoData
            // call would then hit those nulls and be caught there too.
            MISACommon.handleException(e);
        }
    }


    /**
     * This is bound only to layoutTabDetail, which setTypeNoData hides in TYPE_MAIN mode, so in
     * that mode taps cannot reach the listener.
     */
    @OnClick({R.id.layoutTabDetail})
    public void onViewClicked() {
        try {
            // With no listener set, the tap is ignored.
            if (onClickAddListener != null) {
                onClickAddListener.onClickAdd();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }

    /**
     * thiết lập nội dung
     *
     * @param typeNoData loại dữ liệu
     * @param type       loại hiển thị
     */
    public void setTypeNoData(String typeNoData, int type) {
        try {
            // valueOf throws for an unknown name or for null, and the catch below takes it, so
            // nothing on screen changes. Example: "SEARCH" gives the search image and the
            // no_data_search text.
            ETypeNoData eTypeNoData = ETypeNoData.valueOf(typeNoData);
            ivNoData.setImageResource(eTypeNoData.getImageNoData());
            switch (type) {
                case TYPE_MAIN:
                    tvNoData.setVisibility(VISIBLE);
                    tvNoData.setText(eTypeNoData.getTextNoData(getContext()));
                    // Hiding the tab block also removes its click target.
                    layoutTabDetail.setVisibility(GONE);
                    break;
                case TYPE_TAB_DETAIL:
                    tvNoData.setVisibility(GONE);
                    layoutTabDetail.setVisibility(VISIBLE);
                    tvTitle.setText(eTypeNoData.getTextNoData(getContext()));
                    tvDescription.setText(eTypeNoData.getTextDescription(getContext()));
                    tvAdd.setText(eTypeNoData.getTextAdd(getContext()));
                    // The background colour is set only here, so a view switched back to TYPE_MAIN
                    // later keeps it.
                    rlNoData.setBackgroundColor(getResources().getColor(R.color.color_background));
                    break;
                default:
                    break;

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Called from onViewClicked when the tab-detail block is tapped, which runs on the UI thread
     * like any Android click.
     */
    public interface OnClickAddListener {
        void onClickAdd();
    }
}
