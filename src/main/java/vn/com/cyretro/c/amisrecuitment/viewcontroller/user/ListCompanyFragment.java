/*
 * Fragment that lists the companies (tenants) from the cached login data and switches the user to
 * the one tapped. A tap first logs in again with the cached credentials through LoginModel.login,
 * then logs into the chosen tenant in loginTenant, then checks the license. A usable license saves
 * the tenant and restarts the app at MainActivity. A failure restores the saved COOKIE and marks
 * the current tenant again. When the account needs two-factor authentication,
 * TwoFactorAuthActivity is opened for a result, and a cancel counts as a failed switch.
 * itemSelected and originCookie carry state across these asynchronous callbacks.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.c.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.c.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.c.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.c.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.c.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.LoginModel;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.twoverification.TwoFactorAuthActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainModel;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.user.adapter.CompanyListAdapter;

public class ListCompanyFragment extends BaseFragment {
    /**
     * Request code for TwoFactorAuthActivity, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CHANGE_COMPANY_SCREEN = 5000;

    // region view
    @BindView(R.id.toolbar)
    public CustomToolbar toolbar;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    private CompanyListAdapter adapter;
    /**
     * Parsed from the cached LOGIN_DATA JSON in initData. It supplies the tenant list, the MISAID
     * for the tenant request and the payload sent to two-factor authentication.
     */
    private LoginData loginData;
    public Unbinder unbinder;

    /**
     * Tenant whose tenant login succeeded. It is set before the license check and cleared by
     * changeCompanyWorkingFailed, so directToMainActivity saves it only when the switch got that
     * far.
     */
    private ListTenantItem itemSelected;
    /**
     * COOKIE value saved before the re-login; changeCompanyWorkingFailed writes it back to undo a
     * failed switch.
     */
    private String originCookie;

    // endregion

    // region override
    @Override
    public int getFormID() {
        return R.layout.fragment_list_company;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {

            // đóng dữ liệu lên view
            unbinder = ButterKnife.bind(this, view);
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    popFragment();
                }

                @Override
                public void actionClickRight() {

                }

                @Override
                public void actionClickTextRight() {

                }

                @Override
                public void actionClickCircle() {

                }
            });
            // The adapter must exist before initData gives it the tenant list, hence this order.
            initDataRecyclerView();
            initData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reloadData() {

    }

    //endregion


    //region function

    /**
     * Khởi tạo dữ liệu recycle view
     */

    private void initDataRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            adapter = new CompanyListAdapter(getContext(), clickItemListener);
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm bắt sự kiện click item
     */

    private CompanyListAdapter.OnClickItemListener clickItemListener = new CompanyListAdapter.OnClickItemListener() {
        @Override
        public void clickItemListener(ListTenantItem tenantItem, int position) {
            try {
                // Every tap starts a full switch, including a tap on the tenant that is already
                // selected.
                loginWithTenant(tenantItem);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Hàm đẩy dữ liệu lên recycle view
     */

    private void initData() {
        try {
            String loginDataCache = MISACache.getInstance().getString("LOGIN_DATA");
            // Any failure while reading or parsing is caught below, and setData is then skipped.
            loginData = MISACommon.convertJsonToObject(loginDataCache, LoginData.class);
            List<ListTenantItem> listTenant = loginData.getListTenant();
            // Marks the current tenant before the list is shown.
            setItemCompanySelected(listTenant);
            adapter.setData(listTenant);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * đọc tenant công ty
     *
     * @param companyItem là item công ty muốn chuyển đổi
     */

    public void loginWithTenant(ListTenantItem companyItem) {
        try {
            // Saved before any login call, so a later rollback has the value to restore.
            originCookie = MISACache.getInstance().getString("COOKIE");
            String misaId = MISACache.getInstance().getStringDecrypt("CACHE_MISA_ID");
            String password = MISACache.getInstance().getStringDecrypt("CACHE_PASSWORD");
            // Returns with no login attempt and no loading dialog when checkNetworkWithToast
            // reports no connection.
            if (!ContextCommon.checkNetworkWithToast(activity)) {
                return;
            }
            // This dialog is hidden on loginError below, or later by the license callbacks or
            // changeCompanyWorkingFailed.
            showDiloagLoading();
            LoginModel.login(activity, new ObjectLogin(misaId, password), new LoginModel.ILoginCallback() {
                @Override
                public void loginSuccess(boolean isSaveLogin, LoginResponse result) {
                    // The re-login result itself is not used; it only gates the tenant login.
                    loginTenant(companyItem);
                }

                @Override
                public void loginError(String messageError) {
                    hideDialogLoading();
                    ContextCommon.showToastError(activity, messageError, 0);
                }

                @Override
                public void navigateTwoFactor() {
                    // Two-factor path: the loading dialog is not hidden here, and the outcome
                    // comes back through onActivityResult with REQUEST_CODE_CHANGE_COMPANY_SCREEN.
                    Intent intent = new Intent(activity, TwoFactorAuthActivity.class);
                    intent.putExtra("BUNDLE_LOGIN", MISACommon.convertObjectToJsonString(loginData));
                    intent.putExtra("IS_FROM_LOGIN_SCREEN", false);
                    intent.putExtra("ITEM_TENANT_COMPANY", MISACommon.convertObjectToJson(companyItem));
                    startActivityForResult(intent, REQUEST_CODE_CHANGE_COMPANY_SCREEN);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public static ListCompanyFragment newInstance() {
        return new ListCompanyFragment();
    }


    /**
     * đăng nhập tenant
     *
     * @param companyItem là item công ty muốn chuyển đổi
     */


    private void loginTenant(ListTenantItem companyItem) {
        try {
            String cacheToken = MISACache.getInstance().getStringDecrypt("CACHE_TOKEN");
            // The tenant request combines the decrypted CACHE_TOKEN, the account's MISAID from
            // loginData and the chosen tenant's id.
            RequestTenantLogin request = new RequestTenantLogin(cacheToken, loginData.getMISAID(), companyItem.getTenantID());
            LoginModel.loginWithTenant(activity, request, new LoginModel.ILoginCallback() {
                @Override
                public void loginSuccess(boolean isSaveLogin, LoginResponse result) {
                    // itemSelected is set only here, so a failure before the tenant login never
                    // marks a tenant as chosen.
                    itemSelected = companyItem;
                    showDiloagLoading();
                    MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                        @Override
                        public void checkLicenseSuccess(LicenseEntity licenseEntity) {
                            hideDialogLoading();
                            ListCompanyFragment.this.checkLicenseSuccess(licenseEntity);
                        }

                        @Override
                        public void checkLicenseFailed() {
                            hideDialogLoading();
                            // A failed license check does not block the switch; it continues to
                            // MainActivity as if no restriction applied.
                            directToMainActivity();
                        }
                    });
                }

                @Override
                public void loginError(String messageError) {
                    try {
                        // An empty message skips the toast but still rolls the switch back.
                        if (!messageError.isEmpty()) {
                            ContextCommon.showToastError(activity, messageError, 0);
                        }
                        changeCompanyWorkingFailed();
                    } catch (Exception exception) {
                        MISACommon.handleException(exception);
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);

        }

    }

    /**
     * khi đổi tenant thất bại dispose progress, reset cookie và dữ liệu list company
     */

    private void changeCompanyWorkingFailed() {
        // Rollback: forget the chosen tenant, close the dialog, restore the saved cookie, then
        // mark the current tenant in the list again.
        itemSelected = null;
        hideDialogLoading();
        MISACache.getInstance().putString("COOKIE", originCookie);
        resetListCompany();
    }

    /**
     * reset list công ty
     */

    private void resetListCompany() {
        try {
            // Reuses the adapter's current list and marks again the tenant whose id is stored
            // under TENANT_ID.
            List<ListTenantItem> listTenant = adapter.getData();
            setItemCompanySelected(listTenant);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set select  item tenant
     *
     * @param listTenant danh sách tenant
     */
    private void setItemCompanySelected(List<ListTenantItem> listTenant) {
        try {
            // A null TENANT_ID matches nothing, because equalsIgnoreCase returns false for null,
            // so every item is then deselected.
            String tenantId = MISACache.getInstance().getString("TENANT_ID");
            for (ListTenantItem item : listTenant) {

                // The id comparison ignores case, so "ABC" and "abc" count as the same tenant.
                if (item.getTenantID().equalsIgnoreCase(tenantId)) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled two-factor screen is handled; any other result code does nothing here.
        if (requestCode == REQUEST_CODE_CHANGE_COMPANY_SCREEN && resultCode == Activity.RESULT_CANCELED) {
            changeCompanyWorkingFailed();
        }
    }

    public void checkLicenseSuccess(LicenseEntity licenseEntity) {
        try {
            // Missing license data counts as no restriction and continues to MainActivity.
            if (licenseEntity == null || licenseEntity.getBody() == null || licenseEntity.getTitle() == null) {
                directToMainActivity();
                return;
            }
            // Types 2, 3, 7, 8 and 9 each roll back the switch and show the license alert; any
            // other type, for example 1, continues to MainActivity.
            switch (licenseEntity.getType()) {
                case 2: {
                    changeCompanyWorkingFailed();
                    DialogMessageAlertLicense dialogMessageAlertLicense = DialogMessageAlertLicense.newInstance(licenseEntity, null);
                    dialogMessageAlertLicense.show(getFragmentManager());
                    break;
                }
                case 3: {
                    changeCompanyWorkingFailed();
                    DialogMessageAlertLicense dialogMessageAlertLicense = DialogMessageAlertLicense.newInstance(licenseEntity, null);
                    dialogMessageAlertLicense.show(getFragmentManager());
                    break;
                }
                case 8: {
                    changeCompanyWorkingFailed();
                    DialogMessageAlertLicense dialogMessageAlertLicense = DialogMessageAlertLicense.newInstance(licenseEntity, null);
                    dialogMessageAlertLicense.show(getFragmentManager());
                    break;
                }
                case 9: {
                    changeCompanyWorkingFailed();
                    DialogMessageAlertLicense dialogMessageAlertLicense = DialogMessageAlertLicense.newInstance(licenseEntity, null);
                    dialogMessageAlertLicense.show(getFragmentManager());
                    break;
                }
                case 7: {
                    changeCompanyWorkingFailed();
                    DialogMessageAlertLicense dialogMessageAlertLicense = DialogMessageAlertLicense.newInstance(licenseEntity, null);
                    dialogMessageAlertLicense.show(getFragmentManager());
                    break;
                }
                default:
                    directToMainActivity();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đăng nhập thành công chuyển sang màn main
     */

    private void directToMainActivity() {
        // The device removal runs asynchronously, and navigation below does not wait for it.
        removeDevice();
        // Stores the chosen tenant's id, name, code and tax code, so the restarted MainActivity
        // and later setItemCompanySelected see the new company.
        if (itemSelected != null) {
            MISACache.getInstance().putString("TENANT_ID", itemSelected.getTenantID());
            MISACache.getInstance().putString("COMPANY_NAME", itemSelected.getTenantName());
            MISACache.getInstance().putString("COMPANY_CODE", itemSelected.getTenantCode());
            MISACache.getInstance().putString("COMPANY_TAX_CODE", itemSelected.getTax());
        }
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Clears the task so the user cannot go back to the list after switching.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /**
     * remove device
     */
    private void removeDevice() {
        // KEY_NEED_REGISTER_DEVICE is set to true before the removal request and reset to false
        // only if the request fails; a success leaves it true.
        String token = FirebaseInstanceId.getInstance().getToken();
        ParamRegisterDevice device = new ParamRegisterDevice(token);
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        new MainModel().removeDevice(compositeDisposable, device, new ICallbackResponse<Boolean>() {
            @Override
            public void iCallbackResponse(Boolean result) {

            }

            @Override
            public void iCallbackFail() {
                MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
            }
        });
    }
    //endregion
}
