/*
 * Lets a signed-in user pick which tenant company to continue with, then logs in to it. The login
 * response arrives as an intent extra, and its tenant list feeds a RecyclerView through
 * ChooseCompanyAdapter. The adapter's click callback moves the single selection flag and records
 * tenantPosition. Tapping Continue sends the token, MISAID and chosen tenant ID through
 * LoginModel, caches the tenant's details on success, then checks the license subscription. That
 * check either shows a license alert dialog or clears the task and opens MainActivity.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.login;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.c.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;
import vn.com.cyretro.c.amisrecuitment.customview.dialog.DialogMessageAlertLicense;
import vn.com.cyretro.c.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.c.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.c.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.c.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.c.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.login.adapter.ChooseCompanyAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;

public class TernantCompanyActivity extends BaseActivity<ILoginPresenter> implements ILoginView {

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    @BindView(R.id.btnContinue)
    public TextView btnContinue;

    /**
     * Tenant list taken from the login response. The adapter is given this same reference, and
     * onContinue indexes it with tenantPosition.
     */
    private List<ListTenantItem> lstTenant;
    private LoginResponse loginResponse;
    private ChooseCompanyAdapter adapter;
    /**
     * Index of the chosen tenant. It starts at 0, so the first tenant is used if the user never
     * taps a row; the click callback updates it.
     */
    private int tenantPosition = 0;

    private void  bindListTernant(){
        try {
            lstTenant  = loginResponse.getData().getListTenant();
            // For a non-empty list the first tenant ends up marked selected, which matches the
            // starting tenantPosition of 0. An empty or null list still reaches initRecyclerView
            // and shows no rows.
            if (lstTenant != null && lstTenant.size() >0){
                for (int i=0;i< lstTenant.size();i++){
                    lstTenant.get(0).setSelect(true);
                }
            }
            initRecyclerView();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * khoi tao recycler view
     */
    private void initRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(this));
            rcvData.setHasFixedSize(true);
            // The adapter reports row taps to the onItemClick callback below.
            adapter = new ChooseCompanyAdapter(this,onItemClick);
            adapter.setData(lstTenant);
            rcvData.setAdapter(adapter);

        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    /**
     * hàm được click
     */
    private ChooseCompanyAdapter.OnItemClick onItemClick = (item, position) -> {
        try {
            for (ListTenantItem i :adapter.getData()) {
                i.setSelect(false);
            }
            item.setSelect(true);
            tenantPosition = position;
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    };

    /**
     * tiến hành đăng nhập
     */
    private void onContinue() {
        try {
            // Throws when the list is empty or null. The catch below swallows it, so no request is
            // sent and no loading dialog is shown.
            ListTenantItem tenantItem = lstTenant.get(tenantPosition);
            if (tenantItem != null){
                showDiloagLoading();
                // The request pairs the token and MISAID from the first login with the chosen
                // tenant's ID.
                LoginModel.loginWithTenant(this, new RequestTenantLogin(loginResponse.getData().getAccessToken().getToken(),
                        loginResponse.getData().getMISAID(),tenantItem.getTenantID()), new LoginModel.ILoginCallback() {
                    @Override
                    public void loginSuccess(boolean isSuccess, LoginResponse loginResponse) {
                        hideDialogLoading();
                        MISACache.getInstance().putString("COMPANY_CODE", tenantItem.getTenantCode());
                        MISACache.getInstance().putString("COMPANY_NAME", tenantItem.getTenantName());
                        MISACache.getInstance().putString("TENANT_ID", tenantItem.getTenantID());
                        MISACache.getInstance().putString("COMPANY_TAX_CODE", tenantItem.getTax());
                        // The cache is filled before the license check, so screens opened
                        // afterwards can read the tenant. A failed check still continues to
                        // MainActivity.
                        MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
                            @Override
                            public void checkLicenseSuccess(LicenseEntity entity) {
                                TernantCompanyActivity.this.checkLicenseSuccess(entity);
                            }

                            @Override
                            public void checkLicenseFailed() {
                                directToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void loginError(String error) {
                        try {
                            hideDialogLoading();
                            // A blank message dismisses the dialog without showing a toast.
                            if(!error.isEmpty()) {
                                ContextCommon.showToastError(getApplicationContext(), error, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void hideDialog() {
                        LoginModel.ILoginCallback.super.hideDialog();
                    }

                    @Override
                    public void navigateTwoFactor() {
                        LoginModel.ILoginCallback.super.navigateTwoFactor();
                    }
                });
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Kiểm tra các hàm từ subscription trả về khi check license
     *
     * @param licenseEntity
     */
    public void checkLicenseSuccess(LicenseEntity licenseEntity) {
        try {
            // A missing entity, body or title means there is nothing to show, so navigation goes
            // straight to MainActivity.
            if (licenseEntity == null || licenseEntity.getBody() == null || licenseEntity.getTitle() == null){
                directToMainActivity();
                return;
            }
            int type = licenseEntity.getType();
            // Only these five type codes show the license dialog, and in that branch this screen
            // does not navigate. Every other type opens MainActivity.
            if(type == 2 || type == 3
                    || type == 8 || type == 9 || type == 7) {
                DialogMessageAlertLicense.newInstance(licenseEntity,null).show(getSupportFragmentManager());
            } else {
                directToMainActivity();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void activityGettingStarted() {
        try {
            Window window = this.getWindow();
            // Clearing translucent status and letting the window draw the bar background is what
            // lets setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            initView();
            // initView must run first, because bindListTernant uses rcvData, which ButterKnife
            // sets. Without the RESPONSE_LOGIN extra, no adapter is attached and onContinue has no
            // list to read.
            loginResponse = (LoginResponse) getIntent().getSerializableExtra("RESPONSE_LOGIN");
            if (loginResponse != null) {
                bindListTernant();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khoi tao view
     */
    private void initView() {
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog still open from a pending login, so it does not outlive the
        // activity.
        hideDialogLoading();
    }

    @OnClick({R.id.btnContinue, R.id.ivBack})
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btnContinue:
                    onContinue();
                    break;
                case R.id.ivBack:
                    finish();
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public ILoginPresenter getPresenter() {
        return new LoginPresenter(this, compositeDisposable);
    }

    @Override
    public void directToMainActivity() {
        try {
            hideDialogLoading();
            Intent i = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity does not
            // return to the login screens.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideDialog() {
        try {
            hideDialogLoading();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.activity_ternant_company;
    }

    @Override
    public String getTrackName() {
        return null;
    }
}
