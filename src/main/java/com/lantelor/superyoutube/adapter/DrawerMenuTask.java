/*
 * Builds the navigation drawer's ListItems from string and drawable resources plus the playlist
 * manager's sign-in state, channel and subscriptions. Rows come in a fixed order: the account
 * heading and account row, the signed-in playlist rows, local playlist and search, a subscription
 * section of up to 121 channels, then the recommended row and one type-9 row per category. load
 * delivers the whole list to a listener in one step. getMenuItems returns a freshly built list,
 * and getRecommendedItem returns the recommended row from the last build.
 */
package com.lantelor.superyoutube.adapter;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.util.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the navigation drawer rows in display order. Type 10 rows have no icon and are ignored by
 * MainActivity.openItem, so they act as section headings.
 */
public class DrawerMenuTask extends BaseTask {

  private ListItem recommendedItem;
  /**
   * Used for every label and for the category icon array. The category names are read through
   * UiUtils with the service instead.
   */
  private Resources resources;
  public DrawerMenuTask(Resources resources, PlayerService service) {
    super(service);
    this.resources = resources;
  }

  /**
   * Builds a new list on every call and replaces recommendedItem, so getRecommendedItem returns
   * the item from the most recent build.
   */
  private List buildMenu() {
    List list = new ArrayList();
    // Each NamedValue pairs a label with a drawable id, and 0 is given where a row has no icon.
    NamedValue nv = new NamedValue(resources.getString(StringIds.menu_account), 0);
    list.add(new ListItem(10, nv));

    // The manager is read on every build, so the menu reflects the sign-in state at the moment of
    // the call.
    PlaylistManager manager = service.getPlaylistManager();
    AuthorInfo channel = manager.getChannel();
    String account;
    // State 2 with a channel shows the channel's display name, falling back to the account name
    // when it is null or empty. State 1 shows the loading text; any other state shows the sign-in
    // prompt.
    if(manager.getState() == 2 && channel !=null) {
      account = channel.name;
      if (account == null || account.length() == 0) {
        account = manager.getAccountName();
      }
    } else if (manager.getState() == 1) {
      account = resources.getString(StringIds.loading_dot);
    } else {
      account = resources.getString(StringIds.menu_sign_in);
    }
    nv = new NamedValue(account, DrawableIds.s_ic_drawer_login);
    // The account row is always present, whatever the state. Only its label changes.
    list.add(new ListItem(12, nv));

    // Same condition as the account row above; keep the two in step so signed-in entries never
    // appear next to a sign-in prompt.
    if (manager.getState() == 2 && channel !=null) {
      nv = new NamedValue(resources.getString(StringIds.youtube_playlist), DrawableIds.s_ic_drawer_youtube_playlist);
      list.add(new ListItem(15, nv));
      nv = new NamedValue(resources.getString(StringIds.menu_favorite), DrawableIds.s_ic_drawer_favorite);
      list.add(new ListItem(13, nv));
      nv = new NamedValue(resources.getString(StringIds.menu_watch_later), DrawableIds.s_ic_drawer_watch_later);
      list.add(new ListItem(14, nv));
      nv = new NamedValue(resources.getString(StringIds.menu_history), DrawableIds.s_ic_drawer_history);
      list.add(new ListItem(21, nv));
    }

    // The local playlist and search rows appear in every state.
    nv = new NamedValue(resources.getString(StringIds.local_playlist), DrawableIds.s_ic_drawer_local_playlist);
    list.add(new ListItem(11, nv));

    nv = new NamedValue(resources.getString(StringIds.menu_search), DrawableIds.s_ic_drawer_search);
    list.add(new ListItem(17, nv));

    if(manager.getState() == 2 && channel !=null) {
      nv = new NamedValue(resources.getString(StringIds.menu_subscription), 0);
      list.add(new ListItem(10, nv));
      nv = new NamedValue(resources.getString(StringIds.menu_what_to_watch), DrawableIds.s_ic_drawer_what_to_watch);
      list.add(new ListItem(18, nv));
      nv = new NamedValue(resources.getString(StringIds.menu_subscription), DrawableIds.s_ic_drawer_subscription);
      list.add(new ListItem(19, nv));

      // Subscriptions are listed in the order the manager returns them. Each becomes a type-20 row
      // with the default avatar icon and carries the Channel as the NamedValue's third argument.
      List subs = manager.getSubscriptions();
      int i = 0;
      // at most 121 subscriptions are listed
      for (Iterator iterator = subs.iterator(); iterator.hasNext(); i++) {
        Channel sub = (Channel) iterator.next();
        nv = new NamedValue(sub.author, DrawableIds.s_img_avatar, sub);
        list.add(new ListItem(20, nv));
        // The check runs after the add, so indexes 0 through 120 are listed.
        if(i>=120) {
          break;
        }
      }
    }

    // The YouTube heading, the recommended row and the category rows are added whatever the
    // sign-in state.
    nv = new NamedValue(resources.getString(StringIds.youtube), 0);
    list.add(new ListItem(10, nv));

    nv = new NamedValue(resources.getString(StringIds.menu_recommended), DrawableIds.s_ic_drawer_recommend);
    ListItem recommended = new ListItem(16, nv);
    // Kept so callers can reach this row later; it is null until buildMenu has run once.
    recommendedItem = recommended;
    list.add(recommendedItem);

    // Category names come from a string array read through UiUtils, with the service as the
    // context.
    String[] categoryList = UiUtils.getStringArray(service, StringResources.category_list);
    // Names and icons are paired by index: icon j belongs to category name j, and a non-resource
    // entry gives icon 0.
    TypedArray categoryIconList = resources.obtainTypedArray(StringResources.category_icon_list);
    for (int j = 0; j < categoryList.length; j++) {
      String item = categoryList[j];
      nv = new NamedValue(item, categoryIconList.getResourceId(j, 0));
      list.add(new ListItem(9, nv));
    }
    // Released after the loop; the TypedArray must not be read after this.
    categoryIconList.recycle();

    // Each call returns a new list. The only part this class keeps is the recommended row.
    return list;
  }

  @Override
  public void load(ItemListener callback) {
    // The menu is built synchronously and delivered with true, the flag the search tasks pass when
    // no further page remains.
    callback.showLoading(this);
    // showLoading and addItems are called back to back on the caller's thread, with no handler
    // involved.
    callback.addItems(buildMenu(), true, this);
  }

  /**
   * Intentionally empty; the menu is only rebuilt through load or getMenuItems.
   */
  @Override
  public void refresh(ItemListener callback) {
  }

  /**
   * Builds a fresh list without going through a listener. Like load, it also replaces
   * recommendedItem.
   */
  public List getMenuItems() {
    return buildMenu();
  }

  /**
   * Returns the same row object that was placed in the most recently built list.
   */
  public ListItem getRecommendedItem() {
    return recommendedItem;
  }
}
