package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description: class lưu trữ dữ liệu trả về khi đăng nhập vào app
 */
public class ResponseLogin implements Serializable {
    // access token
    private AccessToken AccessToken;
    // misa id
    private String MISAID;
    // User login
    private User User;
    // Có phải là đăng nhập nhiều tenant hay khong
    private boolean IsMultiTenants;
    // Danh sách tenant
    private List<Tenant> ListTenant;


    /**
     *
     * Mô tả: get
     */
    public vn.com.cyretro.c.amisrecuitment.entity.AccessToken getAccessToken() {
        // Return types are fully qualified. They name the entity classes, not the same-named
        // fields.
        return AccessToken;
    }

    /**
     *
     * Mô tả: get
     */
    public String getMISAID() {
        return MISAID;
    }


    /**
     * Null until set or filled from the login response data.
     */
    public vn.com.cyretro.c.amisrecuitment.entity.User getUser() {
        return User;
    }

    /**
     *
     * Mô tả: get
     */
    public boolean isMultiTenants() {
        // False unless set. The setter for this flag drops the "Is" prefix.
        return IsMultiTenants;
    }

    /**
     *
     * Mô tả: get
     */
    public List<vn.com.cyretro.c.amisrecuitment.entity.Tenant> getListTenant() {
        // May be null until set. It is not replaced with an empty list.
        return ListTenant;
    }

    /**
     *
     * Mô tả: set
     */
    public void setAccessToken(vn.com.cyretro.c.amisrecuitment.entity.AccessToken accessToken) {
        AccessToken = accessToken;
    }

    /**
     *
     * Mô tả: set
     */
    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    /**
     *
     * Mô tả: set
     */
    public void setListTenant(List<vn.com.cyretro.c.amisrecuitment.entity.Tenant> listTenant) {
        ListTenant = listTenant;
    }

    /**
     *
     * Mô tả: set
     */
    public void setMultiTenants(boolean multiTenants) {
        IsMultiTenants = multiTenants;
    }

    /**
     *
     * Mô tả: set
     */
    public void setUser(vn.com.cyretro.c.amisrecuitment.entity.User user) {
        User = user;
    }
}
