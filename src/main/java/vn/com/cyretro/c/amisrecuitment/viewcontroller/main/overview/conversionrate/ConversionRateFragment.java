/*
 * Hosts one RecyclerView of conversion-rate rows, shown either as percentages or as quantities
 * depending on the flag passed to newInstance. newInstance stores the flag and the initial list on
 * the new fragment. fragmentGettingStarted then calls initRecyclerView, which builds only the
 * matching adapter and fills it with that list. Later, setNewData replaces the rows of whichever
 * adapter exists, and setMax rescales the quantity bars. The fragment stays registered with the
 * default EventBus from onAttach until onDestroy.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.c.amisrecuitment.event.NewEvaluateEvent;

public class ConversionRateFragment extends BaseFragment<ConversionRatePresenter> implements IConversionRateContract.IConversionRateView {
    //region binding view
    @BindView(R.id.rvConversionRate)
    public RecyclerView rvConversionRate;
    //endregion

    //region Fields
    private boolean isPercentAdapter = true;
    /**
     * Only one of these two adapters is ever created, chosen by isPercentAdapter in
     * initRecyclerView; the other stays null.
     */
    private ConversionRatePercentAdapter adapterPercent;
    private ConversionRateAdapter adapterQuantity;
    private ArrayList<ConversionRateEntity> listItem;
    //endregion

    private void initRecyclerView() {
        // Setup failures go to MISACommon.handleException rather than out of the fragment's
        // start-up callback.
        try {
            rvConversionRate.setLayoutManager(new LinearLayoutManager(getContext()));
            rvConversionRate.setHasFixedSize(true);
            if (isPercentAdapter) {
                adapterPercent = new ConversionRatePercentAdapter(getContext());
                adapterPercent.setNewData(listItem);
                rvConversionRate.setAdapter(adapterPercent);
            } else {
                adapterQuantity = new ConversionRateAdapter(getContext());
                adapterQuantity.setNewData(listItem);
                rvConversionRate.setAdapter(adapterQuantity);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    //region Constructor
    public ConversionRateFragment() {
    }

    public static ConversionRateFragment newInstance(Boolean isPercentAdapter, ArrayList<ConversionRateEntity> list) {
        ConversionRateFragment conversionRateFragment = new ConversionRateFragment();
        // Both values are set as plain fields on the new instance and are read later by
        // initRecyclerView.
        conversionRateFragment.isPercentAdapter = isPercentAdapter;
        conversionRateFragment.listItem = list;
        return conversionRateFragment;
    }
    //endregion

    //region Override Methods
    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_conversion_rate;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        //Init RecyclerView
        initRecyclerView();
    }

    @Override
    public ConversionRatePresenter getPresenter() {
        // The presenter receives this fragment as its view, together with the fragment's
        // compositeDisposable.
        return new ConversionRatePresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDestroy keeps the subscription open from attach
        // to destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reloadData() {
    }
    //endregion

    //region Event Bus
    @Subscribe
    public void onReloadEvent(NewEvaluateEvent event) {
    }
    //endregion

    //region Methods
    public void setMax(int max) {
        // This call goes to adapterQuantity, which exists only when the fragment was created in
        // quantity mode and initRecyclerView has already run.
        adapterQuantity.setMax(max);
    }

    public void setNewData(DataConversion data) {
        try {
            // This relies on initRecyclerView having created the adapter for the current mode, and
            // data.getData() supplies the replacement rows. Any exception, such as one from a null
            // data argument, goes to MISACommon.handleException.
            if (isPercentAdapter)
                adapterPercent.setNewData(data.getData());
            else
                adapterQuantity.setNewData(data.getData());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    //endregion
}
