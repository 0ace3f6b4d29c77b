/*
 * Feeds a list of menu items to a ListView: the count and items come straight from the list, and
 * each row shows the item's title and icon.
 */
package com.cysalor.narutosounds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Personalização do ListView (Menu)
 */
public class ListViewAdapter extends BaseAdapter{

    private final List<CustomMenuItem> menuItems;
    private final Activity act;

    public ListViewAdapter(List<CustomMenuItem> menuItems, Activity act) {
        this.menuItems = menuItems;
        this.act = act;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so row ids don't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The passed-in view is overwritten, so each call inflates a new row rather than reusing
        // the old one.
        view = act.getLayoutInflater().inflate(R.layout.drawer_list_layout, viewGroup, false);
        CustomMenuItem item = menuItems.get(position);

        TextView title = (TextView)view.findViewById(R.id.menu_item_title);
        ImageView icon = (ImageView)view.findViewById(R.id.menu_item_icon);

        title.setText(item.getTitle());
        icon.setImageDrawable(item.getIcon());

        return view;
    }
}
