/*
 * Supplies FileChooserActivity's grid with one cell per FileItem from a list it shares with the
 * activity, so the activity can clear and refill that list and then call notifyDataSetChanged.
 * getView recycles cells through the FileViewHolder stored in each view's tag, and picks an icon
 * and a label color from the item's type.
 */
package com.ralviza.typingtrain.filechooser;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralviza.typingtrain.R;

import java.util.ArrayList;

/**
 * 表示目录下的一组文件的Adapter类，继承自BaseAdapter类，实现从BaseAdapter类继承的抽象方法。
 */
public class FileAdapter extends BaseAdapter {

	/**
	 * 存放FileItem对象的列表
	 */
	private ArrayList items;
	
	/**
	 * 文件扩展名过滤器，包含要显示的Office文件扩展名
	 */
	private static ArrayList officeExtensions = new ArrayList();
	
	/**
	 * 文件扩展名过滤器，包含要显示的文本本文件扩展名
	 */
	static ArrayList textExtensions = new ArrayList();

	/**
	 * 初始化扩展名过滤器，设置要显示的去类型文件的扩展名
	 */
	static {
		officeExtensions.add(".ppt");
		officeExtensions.add(".pptx");
		// textExtensions is package-private because FileItem.isTextFile reads it; matching is
		// exact, so "notes.txt" counts as text but "NOTES.TXT" does not.
		textExtensions.add(".txt");
	}

	/**
	 * LayoutInflater对象，用于将XML布局文件转换为View对象
	 */
	private LayoutInflater inflater = null;

	/**
	 * 构造函数，需要两个参数，一个是Context对象，另一个是存放FileItem对象的ArrayList对象。
	 * 
	 * @param context 当前的Context对象，一般为调用本构造函数的Activity或其它Context子类的对象
	 * @param items 存放本目录下文件列表的FileItem对象的ArrayList集合对象
	 */
	public FileAdapter(Context context, ArrayList items) {
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 根据指定的位置，获得指定位置的FileItem对象
	 * 
	 * @param position  指定对象在ArrayList集合中的位置
	 * @return  指定对象在ArrayList集合中的位置上的FileItem对象
	 */
	public FileItem getFileItem(int position) {
		// Throws ClassCastException if the list holds anything other than FileItem objects.
		return (FileItem)this.items.get(position);
	}
	
	/**
	 * 重载BaseAdapter类的 getCount() 方法，获得ArrayList对象中元素的个数
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}

	/**
	 * 重载BaseAdapter类的 getItem() 方法，获得ArrayList对象中指定位置上的元素
	 */
	@Override
	public Object getItem(int position) {
		return getFileItem(position);
	}

	/**
	 * 重载BaseAdapter类的 getItemId() 方法，获得ArrayList对象中指定位置上的元素的Id，
	 * 本方法直接返回0。
	 */
	@Override
	public long getItemId(int position) {
		// All items share id 0; FileItemClickListener works from the position.
		return 0;
	}

	/**
	 * 重载BaseAdapter类的 getView() 方法，用于将指定位置上的列表项显示为指定的外观。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder viewHolder;

		// 将layout文件转换成View对象
		
		if (convertView == null || convertView.getTag() == null) {
			// An untagged convert view is not one of this adapter's cells, so a fresh cell and
			// holder are made.
			convertView = inflater.inflate(R.layout.file_item, null);
			viewHolder = new FileViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FileViewHolder)convertView.getTag();
		}

		// 获得列表中指定位置上的FileItem对象
		FileItem item = getFileItem(position);
		
		// 设置此列表项上的文本
		viewHolder.label.setText(item.getFileName());

		// 根据文件类型，显示不同的图标
		if (item.isDirectory()) {
			viewHolder.icon.setImageResource(R.drawable.package_icon);
			viewHolder.label.setTextColor(Color.GRAY);
		} else if (item.isTextFile()) {
			// Only files whose extension is in textExtensions get red text, which marks the ones
			// FileItemClickListener will accept.
			viewHolder.icon.setImageResource(R.drawable.doc_icon);
			viewHolder.label.setTextColor(Color.RED);
		} else {
			// Any other file, including one with no dot in its name, gets the unknown icon.
			viewHolder.icon.setImageResource(R.drawable.unknown_icon);
			viewHolder.label.setTextColor(Color.GRAY);
		}

		return convertView;
	}
}
