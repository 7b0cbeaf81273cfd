/*
 * Supplies TrainItem rows to an AdapterView. Each row comes from the gameitem layout, keeps a
 * ViewHolder in its tag so it can be reused, and is filled with the item's title, icon and text
 * color.
 */
package com.ralviza.typingtrain.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralviza.typingtrain.R;

import java.util.ArrayList;

public class TrainTypeAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	/**
	 * Raw list whose elements getItemAt casts to TrainItem, so any other element type fails with
	 * ClassCastException when its row is bound.
	 */
	private ArrayList items;
	public TrainTypeAdapter(Context context, ArrayList items) {

		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public TrainItem getItemAt(int position) {
		return (TrainItem) this.items.get(position);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		// An untagged convertView is not reused; a new row is inflated and tagged instead.
		if (convertView != null && convertView.getTag() != null) {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();

		} else {
			view = inflater.inflate(R.layout.gameitem, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}

		TrainItem item = this.getItemAt(position);
		holder.label.setText(item.getTitle());
		holder.icon.setImageResource(item.getIconRes());
		holder.label.setTextColor(item.getTextColor());
		return view;
	}
}
