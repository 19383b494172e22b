/*
 * Draws a horizontal row of process steps in a RecyclerView. Callers set the step count, the
 * current step and the enabled flag through chained setters, then call build. build turns these
 * into one ProcessModel per step and hands the list to ProcessViewAdapter. The setters alone
 * change nothing on screen; only build refreshes the adapter.
 */
package vn.com.cyretro.c.amisrecuitment.customview.processviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.customview.processviews.adapters.ProcessViewAdapter;

public class ProcessView extends LinearLayout {


    @BindView(R.id.rvProcess)
    public RecyclerView rvProcess;

    /**
     * build clears and refills this one list, and hands the same instance to the adapter each
     * time.
     */
    private ArrayList<ProcessModel> processSteps = new ArrayList<>();

    /**
     * If build runs before any setter, these defaults give one step that is current, not passed
     * and not enabled.
     */
    private int totalStep = 1;
    private int currentStep = 1;
    private boolean isEnable = false;
    private ProcessViewAdapter adapter;

    public ProcessView(Context context) {
        super(context);
        initViews(context);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_process_view, this);
        ButterKnife.bind(this, rootView);
        adapter = new ProcessViewAdapter(context);
        rvProcess.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvProcess.setHasFixedSize(true);
        rvProcess.setAdapter(adapter);
    }

    public void build() {
        processSteps.clear();
        // Steps are numbered from 1. Example: totalStep 4 and currentStep 3 give isPass for steps
        // 1 and 2, isCurrent for step 3, and neither for step 4; step 1 alone has no connecting
        // line. A totalStep below 1 gives an empty list.
        for (int i = 1; i <= totalStep; i++) {
            boolean isShowLine = true;
            if (i == 1) {
                isShowLine = false;
            }
            processSteps.add(new ProcessModel(isEnable, (i == currentStep), (i < currentStep), isShowLine));
        }
        adapter.setData(processSteps);
        // A full refresh, because both the count and the flags may have changed.
        adapter.notifyDataSetChanged();
    }

    public ProcessView setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    /**
     * This is not checked against totalStep: a value above it marks every step passed and none
     * current.
     */
    public ProcessView setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        return this;
    }

    public ProcessView setTotalStep(int totalStep) {
        this.totalStep = totalStep;
        return this;
    }
}
