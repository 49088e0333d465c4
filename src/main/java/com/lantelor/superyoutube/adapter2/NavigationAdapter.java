/*
 * Drawer menu adapter whose rows wrap NamedValue data. Type 10 is a header, type 12 is the sign-in
 * row, and the other listed types are selectable entries, highlighted when their name equals
 * selectedName. Clicking an entry records its name, redraws and asks the PlaylistHost to open it.
 * Clicking the sign-in row either starts sign-in or offers logout and a choice of account.
 * setLoader must run first, because it also supplies the PlaylistManager that the sign-in row,
 * clicks and onItemsLoaded use.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.BaseTask;
import com.lantelor.superyoutube.adapter.DrawerMenuTask;
import com.lantelor.superyoutube.fragment.PlaylistHost;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.service.PlaylistManager;

public class NavigationAdapter extends BaseItemAdapter {
    private PlaylistHost listener;
    private String selectedName;
    private Bitmap signInIcon;
    PlaylistManager accountService;

    public NavigationAdapter(Context context, String selectedName) {
        super(context);
        this.selectedName = selectedName;
        signInIcon = BitmapFactory.decodeResource(context.getResources(), DrawableIds.s_ic_drawer_login);
    }

    /**
     * State 2 offers logout and choose-account buttons; any state other than 0 or 2 does nothing.
     */
    private void toggleSignIn() {
        // state 0: not signed in, state 2: signed in
        if (accountService.getState() == 0) {
            accountService.refreshUi(new ParentActivityProvider(this));

        } else if (accountService.getState() == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(StringIds.logout).setMessage(StringIds.logout_msg);
            builder.setCancelable(true);
            builder.setPositiveButton(StringIds.logout, new LogoutClickListener(this));
            builder.setNegativeButton(StringIds.choose_account, new ChooseAccountClickListener(this));
            builder.show();
        }
    }

    @Override
    public View getItemView(ListItem item, View convertView, ViewGroup parent) {
        NamedValue value = (NamedValue) item.getData();
        int type = item.getType();
        if (convertView == null) {
            // Only type 10 uses the header layout. ListView recycles views by getItemViewType, so
            // a recycled view already has the layout for its type.
            if (type == 10) {
                convertView = inflater.inflate(LayoutIds.nav_header_item, null);
            } else {
                convertView = inflater.inflate(LayoutIds.nav_cate_item, null);
            }
        }
        ImageView icon = (ImageView) convertView.findViewById(ViewIds.icon);

        switch (type) {
            case 9:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                View view = convertView.findViewById(ViewIds.nav_item);
                // Level 2 marks the selected entry and level 1 the rest. Setting one level on
                // every bind keeps a recycled row from keeping an old highlight.
                if (value.name.equals(selectedName)) {
                    view.getBackground().setLevel(2);
                } else {
                    view.getBackground().setLevel(1);
                }
                // Type 20 carries a Channel in extra and shows its thumbnail over an avatar
                // background. The others use value.iconId as an image resource.
                if (type == 20) {
                    icon.setBackgroundResource(DrawableIds.s_img_avatar);
                    loadThumbnail(icon, ((Channel) value.extra).getThumbnailUrl(), null);
                } else {
                    icon.setBackgroundDrawable(null);
                    icon.setImageResource(value.iconId);
                }
                break;
            case 12:
                icon.setBackgroundDrawable(null);
                // The signed-in channel's avatar loads with signInIcon as its fallback. Without a
                // channel, the tag is set to a non-URL marker, so a later avatar URL differs from
                // it and gets loaded.
                if (accountService != null && accountService.getChannel() != null) {
                    loadThumbnail(icon, accountService.getChannel().avatar, signInIcon);
                } else {
                    icon.setTag(ViewIds.key_img_url, "signInIcon");
                    icon.setImageBitmap(signInIcon);
                }
                break;
        }
        TextView title = (TextView) convertView.findViewById(ViewIds.title);
        title.setText(value.name);
        return convertView;
    }

    @Override
    public void onItemClick(Activity activity, AdapterView parent, View view, int position) {
        // Ignores clicks made before a listener is set, and clicks on the trailing status row,
        // whose position is past the items.
        if (listener == null || items.size() <= position) {
            return;
        }
        ListItem item = (ListItem) items.get(position);
        if (item.getType() == 12) {
            toggleSignIn();
        } else if (item.getType() != 10) {
            NamedValue value = (NamedValue) item.getData();
            // Clicking the entry that is already selected does nothing.
            if (!value.name.equals(selectedName)) {
                selectedName = value.name;
                notifyDataSetChanged();
                listener.openItem(item, true);
            }

        }
    }

    @Override
    public void setLoader(BaseTask loader) {
        super.setLoader(loader);
        // Takes the account service from the loader; until this runs, accountService is null.
        accountService = loader.getService().getPlaylistManager();
    }

    public void setListener(PlaylistHost listener) {
        this.listener = listener;
    }

    public void setSelectedName(String menuItem) {
        // A null name always notifies, even when selectedName is already null.
        if (menuItem == null || !menuItem.equals(selectedName)) {
            selectedName = menuItem;
            notifyDataSetChanged();
        }
    }

    /**
     * After each page, opens the loader's recommended item if nothing is selected yet, which
     * requires the loader to be a DrawerMenuTask. If the user is not signed in, it then starts
     * login, using context as an Activity.
     */
    @Override
    protected void onItemsLoaded() {
        if (listener != null && selectedName == null) {
            ListItem item = ((DrawerMenuTask) loader).getRecommendedItem();
            if (item != null) {
                listener.openItem(item, false);
            }
        }
        if (accountService.getState() == 0) {
            accountService.login((Activity) context);
        }
    }

}
