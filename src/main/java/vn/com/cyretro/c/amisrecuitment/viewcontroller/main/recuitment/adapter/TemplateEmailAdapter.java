/*
 * Shows email templates through an Android BaseAdapter and lets the user pick one. Each
 * TemplateEmail carries its own chosen flag. A row tap calls chooseItem, which sets that flag on
 * the tapped item, clears it on the rest, refreshes the rows and reports the choice through
 * IClickScreen. getView draws the chosen row with a check mark, blue text and a light blue
 * background, and gives the first and last rows an extra top or bottom line.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.entity.TemplateEmail;

public class TemplateEmailAdapter extends BaseAdapter {

        /**
         * The caller's list is used directly: choosing an item changes the flags on its items, and
         * getLstHomeMenu returns this same list.
         */
        private List<TemplateEmail> lstHomeMenu;
        private LayoutInflater mInflater;
        private Context mContext;
        private IClickScreen mInteface;


        /**
         * Constructor for Adapter: TemplateEmailAdapter
         *
         * @param lstHomeMenu : parameter for lstHomeMenu
         * @param context     : parameter for context
         * @param mInteface   : parameter for mInteface
         */
        public TemplateEmailAdapter(List<TemplateEmail> lstHomeMenu, Context context, IClickScreen mInteface) {
            super();
            this.lstHomeMenu = lstHomeMenu;
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
            this.mInteface = mInteface;
        }

        /**
         * method chooseItem
         *
         * @param posititon : parameter for posititon
         * @param view      : parameter for view
         */
        private void chooseItem(int posititon, View view) {
            // Walks every item so that any earlier choice is cleared; with three items and
            // position 1, only item 1 ends up chosen.
            for (int i = 0; i < lstHomeMenu.size(); i++) {
                if (i == posititon) {
                    lstHomeMenu.get(posititon).setChoose(true);
                } else {
                    lstHomeMenu.get(i).setChoose(false);
                }
            }
            // Redraws all rows so the old choice loses its check mark before the caller hears of
            // the new one.
            notifyDataSetChanged();
            if (mInteface != null)
                mInteface.doClickSwitchScreen(lstHomeMenu.get(posititon));
        }

        @Override
        public int getCount() {
            return lstHomeMenu.size();
        }

        @Override
        public Object getItem(int position) {
            return lstHomeMenu.get(position);
        }

        public List<TemplateEmail> getLstHomeMenu() {
            return lstHomeMenu;
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ID, so the position serves as the ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps the look of the item it showed before, which is why both
            // branches below set the check, the text color and the background every time.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_popup_template_mail, parent, false);
            }
            TemplateEmail item = (TemplateEmail) getItem(position);

            // region set view
            TextView tvTemplateName = (TextView) convertView.findViewById(R.id.tvTemplateName);
            View lineUp = convertView.findViewById(R.id.lineUp);
            View lineDown = convertView.findViewById(R.id.lineDown);
            ImageView ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
            // endregion
            if (item != null) {
                tvTemplateName.setText(item.getEmailTemplateName() != null ? item.getEmailTemplateName() : "");
                if (item.isChoose()) {
                    ivCheck.setVisibility(View.VISIBLE);
                    tvTemplateName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    convertView.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
                } else {
                    ivCheck.setVisibility(View.GONE);
                    tvTemplateName.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
                    convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }

            // region setvisiblity
            lineUp.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // For a list of three, row 0 shows only lineUp, row 2 only lineDown and row 1 neither,
            // while a single row shows both; the click listener set next captures this row's
            // current position.
            lineDown.setVisibility(position == lstHomeMenu.size() - 1 ? View.VISIBLE : View.GONE);
            // endregion

            convertView.setOnClickListener(view -> chooseItem(position, view));

            return convertView;
        }

        /**
         * Interface IClickScreen : click on item to be display
         */
        public interface IClickScreen {
            /**
             * Receives the newly chosen template after the flags are updated and the rows
             * refreshed.
             */
            void doClickSwitchScreen(TemplateEmail item);
        }
    }
