/*
 * Wraps a search text field with a clear icon and a filter icon inside a LinearLayout. Every
 * constructor inflates and binds the views through initViews. Typing toggles the clear icon and,
 * after a delay, passes the text to the text-change listener. The keyboard's search action and the
 * clear icon both pass a query to the search listener. Listeners are set through chained setters
 * that return the view, and a composite disposable holds pending work so it can be cleared on
 * detach.
 */
package vn.com.cyretro.c.amisrecuitment.customview.searchview;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.c.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class SearchView extends LinearLayout {
    @BindView(R.id.edtSearch)
    public TextView edtSearch;
    @BindView(R.id.ivClear)
    public AppCompatImageView ivClear;
    @BindView(R.id.lnRootView)
    public LinearLayout lnRootView;
    @BindView(R.id.ivFilter)
    public AppCompatImageView ivFilter;
    /**
     * Both String listeners may stay null; each place that invokes them checks for null first.
     */
    private IEventCallbackCustomize<String> onSearchConsumer;
    private IEventCallbackCustomize<String> onTextChangeConsumer;
    private IEventCallbackNormal onFilterConsumer;
    /**
     * Holds the focus subscriptions made by onClickClear; onDetachedFromWindow clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SearchView(Context context) {
        super(context);
        initViews(context);

    }

    /**
     * Only the search field loses focus; super.clearFocus is not called on this layout.
     */
    @Override
    public void clearFocus() {
        edtSearch.clearFocus();
    }

    public String getQuery() {
        return edtSearch.getText().toString();
    }

    /**
     * Inflates view_search_v2 with this view as root, so its views become children of this layout,
     * then binds them. The bound fields stay null until this has run.
     */
    public void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_search_v2, this);
        ButterKnife.bind(this, rootView);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Show/Hide clear button
                final String content = s.toString();
                // The clear icon shows only while there is text, so setting empty text hides it.
                ivClear.setVisibility(MISACommon.isNullOrEmpty(content) ? GONE : VISIBLE);
                // Each change posts its own notification 300 ms later on a new Handler, and
                // earlier posts are not cancelled. Typing "a" then "b" quickly delivers "a" and
                // then "ab", each carrying the text captured at that change.
                new Handler().postDelayed(() -> notifyTextChanged(content), 300);
            }

            private void notifyTextChanged(String content) {
                if (onTextChangeConsumer != null) {
                    onTextChangeConsumer.eventCallback(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other actions return
                // false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hide keyboard
                    ContextCommon.hideKeyBoard(context);

                    // Check callback
                    if (onSearchConsumer != null) {
                        onSearchConsumer.eventCallback(getQuery());
                    }
                    return true;
                }

                return false;
            }
        });
    }

    @OnClick(R.id.ivClear)
    public void onClickClear() {
        // Setting empty text also fires the watcher above, which hides the clear icon and
        // schedules a text-change callback with "".
        edtSearch.setText("");
        ContextCommon.setFocusNoDelay(getContext(), edtSearch);

        // The returned disposable is kept in mCompositeDisposable so onDetachedFromWindow can
        // clear it.
        mCompositeDisposable.add(ContextCommon.getDisposableFromSubscribeWith(0L, null, new IEventCallbackNormal() {
            @Override
            public void eventCallback() {
                edtSearch.requestFocus();
            }
        }));

        // Unlike text changes, the search listener gets the cleared query "" at once, with no
        // delay.
        if (onSearchConsumer != null) {
            onSearchConsumer.eventCallback("");
        }
    }

    @OnClick(R.id.ivFilter)
    public void onClickFillter() {
    }

    /**
     * Clearing disposes the held subscriptions but keeps the composite usable after reattach.
     */
    @Override
    public void onDetachedFromWindow() {
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        super.onDetachedFromWindow();
    }

    public void setBackgroundView(int colorRes) {
        lnRootView.setBackgroundColor(colorRes);
    }

    public void setHint(String text) {
        edtSearch.setHint(text);
    }

    /**
     * The setters store the listener and return this, so calls can be chained.
     */
    public SearchView setOnFilterConsumer(IEventCallbackNormal onFilterConsumer) {
        this.onFilterConsumer = onFilterConsumer;
        return this;
    }

    public SearchView setOnSearchConsumer(IEventCallbackCustomize<String> onSearchConsumer) {
        this.onSearchConsumer = onSearchConsumer;
        return this;
    }

    public SearchView setOnTextChangeConsumer(IEventCallbackCustomize<String> onTextChangeConsumer) {
        this.onTextChangeConsumer = onTextChangeConsumer;
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden filter icon takes up no space.
     */
    public SearchView setVisibleFilter(boolean state) {
        ivFilter.setVisibility(state ? VISIBLE : GONE);
        return this;
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
