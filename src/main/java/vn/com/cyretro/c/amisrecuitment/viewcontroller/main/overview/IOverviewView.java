/*
 * Callbacks through which overview loading reports back to the screen, one or more per dashboard
 * section. The new-candidate, efficiency and conversion-rate callbacks carry their data. The
 * channel section signals success or empty without a payload. getDataFailure covers failures in
 * general.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.c.amisrecuitment.event.IBaseView;

public interface IOverviewView extends IBaseView {
    void onSuccessNewCandidate(NewCandidateEntity data);

    void onSuccessEfficiency(List<EfficiencyEntity> effs);

    void noDataChannel();

    /**
     * Unlike the other success callbacks, this one takes no data, so the implementer must get the
     * channel figures some other way.
     */
    void onSuccessChannel();

    void noDataConversionRate();

    void onSuccessConversionRate(DataConversion dataConversion);

    void getOverviewSuccess(OverViewItem overViewItem);

    /**
     * Takes no argument, so the implementer is not told which section failed.
     */
    void getDataFailure();
}
