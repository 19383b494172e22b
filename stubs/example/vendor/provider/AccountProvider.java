// Stand-in for the companion app's account provider (content://provider.vendor.example/...), which
// LoginActivity's auto-login reads: that app is not here. It is in no manifest; a run that needs it
// registers it under the authority provider.vendor.example.
package example.vendor.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Holds the account the companion app is signed in with and answers any query with it: one row of
 * domain, user name and password, encrypted as the app decrypts them; no row when signed out.
 */
public class AccountProvider extends ContentProvider {

    private static String[] account;

    /** Signs the companion app in (plain values), or out with nulls. */
    public static synchronized void setAccount(String domain, String userName, String password) {
        account = domain == null ? null : new String[]{domain, userName, password};
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{
                getContext().getString(R.string.key_account_provider_domain),
                getContext().getString(R.string.key_account_provider_username),
                getContext().getString(R.string.key_account_provider_password)});
        if (account != null) {
            cursor.addRow(new Object[]{MISACommon.encrypt(account[0]), MISACommon.encrypt(account[1]), MISACommon.encrypt(account[2])});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
